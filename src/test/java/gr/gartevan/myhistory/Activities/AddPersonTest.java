/*
 * Exercises the add-person form through Robolectric. Each test fills the fields and answers the
 * activities the form starts (gallery, camera, crop or phone book) through deliver(). It then
 * saves and checks the Person and Occasion realms, the calendar rows and the photo file in the
 * MyHistory folder. The nested providers play the device's calendar, contacts and media store.
 * Calendar numbers its inserts from 41, and the other providers extend it for its do-nothing
 * methods. deliver() writes any file an answer names before handing the answer over, then waits
 * until the fragment's photo bitmap is replaced.
 */
package gr.gartevan.myhistory.Activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import gr.gartevan.myhistory.AppState;
import gr.gartevan.myhistory.Model.Occasion;
import gr.gartevan.myhistory.Model.Person;
import gr.gartevan.myhistory.R;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddPersonTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Where saved photos are expected; its file uri is the prefix checked on stored photo paths.
     */
    private final File myHistory = new File(Environment.getExternalStorageDirectory(), "MyHistory");

    /** The device's calendar: keeps what is inserted (events, then reminders) and numbers it. */
    public static class Calendar extends ContentProvider {
        /**
         * Per instance, because setupContentProvider returns the registered instance, so a test
         * reads the rows of its own provider.
         */
        final List<ContentValues> rows = new ArrayList<>();

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // The first insert, the event, gets id 41 and the second gets 42. The birthday test
            // expects calendar id 41 and a second row whose event_id is 41.
            return ContentUris.withAppendedId(uri, 40 + rows.size());
        }

        @Override
        public boolean onCreate() { return true; }
        @Override
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override
        public String getType(Uri uri) { return null; }
        @Override
        public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** A device whose calendars take no event. */
    public static class NoCalendar extends Calendar {
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Null from insert means no event was made; the form must still save the person and
            // finish.
            return null;
        }
    }

    /** The device's contacts: Ann Kay with a phone, a mail, a birthday and a photo. */
    public static class Contacts extends Calendar {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes whatever projection the form asks for, so each row below must match
            // that projection's length and order.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Chooses by uri path alone: the emails path gives the address, the data path gives
            // the birthday row, and any other path gives the contact row with key, name, number
            // and photo uri.
            if (uri.getPath().equals("/data/emails")) {
                cursor.addRow(new Object[]{"ann@example.com"});
            } else if (uri.getPath().equals("/data")) {
                // The first selection argument is echoed back as the third value; the date string
                // 1990-03-15 is what the form is expected to show as 15/3/1990.
                cursor.addRow(new Object[]{"1990-03-15", 3, args[0]});
            } else {
                cursor.addRow(new Object[]{"ann-key", "Ann Kay", "555", "content://com.android.contacts/display_photo/1"});
            }
            return cursor;
        }
    }

    /** The device's media store, as it scans the file the camera is to write for an app of target 23. */
    public static class Media extends Calendar {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle scanned = new Bundle();
            scanned.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/file/3"));
            return scanned;
        }
    }

    @Test
    public void savesPersonWithBirthdayAndGalleryPhoto() throws Exception {
        Calendar calendar = Robolectric.setupContentProvider(Calendar.class, "com.android.calendar");
        ContentValues entry = new ContentValues();
        entry.put(MediaStore.Images.Media.DISPLAY_NAME, "picked.jpg");
        entry.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Registers a gallery entry through the platform media store; holds() then makes its uri
        // serve a real JPEG.
        Uri image = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, entry);
        holds(image, "picked.jpg");
        AppState.firstRun = false;
        // Cleared so the people page is built anew for this main screen instead of being kept from
        // an earlier test.
        MainActivity.peopleFragment = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.drawer_people_textView).performClick();
        idle();
        main.findViewById(R.id.people_add_button).performClick();
        // The form is started with the main screen's own intent, so its result can be fed back
        // below.
        Intent add = shadowOf(main).getNextStartedActivityForResult().intent;
        AddPeopleActivity form = Robolectric.buildActivity(AddPeopleActivity.class, add).setup().get();

        type(form, R.id.addpeople_firstnameEditText, "Ann");
        type(form, R.id.addpeople_lastnameEditText, "Kay");
        pickBirthdate(form);
        assertEquals("15/3/1990", text(form, R.id.addpeople_birthdateEditText));
        form.findViewById(R.id.addpeople_roundedimageview).performClick();
        // Item 0 of the photo dialog is the gallery; later tests use 1 for the camera and 2 for
        // cropping.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        deliver(form, image, new Intent().setData(image));
        shadowOf(form).clickMenuItem(R.id.action_save_person);

        Person ann = Realm.getInstance(app, "People").where(Person.class).equalTo("firstname", "Ann").findFirst();
        assertEquals("Kay", ann.getLastname());
        // The photo is copied into MyHistory under a name ending in .media and stored as a file
        // uri.
        assertTrue(ann.getPhoto().startsWith(Uri.fromFile(myHistory) + "/") && ann.getPhoto().endsWith(".media"));
        Occasion birthday = Realm.getInstance(app, "Occasions").where(Occasion.class).findFirst();
        // The title is the full name, then a space and 's birthday.
        assertEquals("Ann Kay 's birthday", birthday.getTitle());
        assertEquals(ann.getBirthdate(), birthday.getStart_date());
        assertTrue(birthday.isAllDay());
        assertEquals("FREQ=YEARLY", birthday.getRRULE());
        // 41 is the id Calendar returned for its first insert, the event.
        assertEquals(41, birthday.getCalendarID());
        assertEquals("FREQ=YEARLY", calendar.rows.get(0).getAsString(CalendarContract.Events.RRULE));
        assertEquals(41L, (long) calendar.rows.get(1).getAsLong(CalendarContract.Reminders.EVENT_ID));

        assertTrue(form.isFinishing());
        // Feeds the form's result code back to the main screen, so the people list is expected to
        // hold the one saved person.
        shadowOf(main).receiveResult(add, shadowOf(form).getResultCode(), null);
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.people_listView)).getAdapter().getItemCount());
    }

    @Test
    public void firstAndLastNamesAreRequired() {
        AddPeopleActivity form = Robolectric.buildActivity(AddPeopleActivity.class).setup().get();
        type(form, R.id.addpeople_firstnameEditText, "Ann");
        shadowOf(form).clickMenuItem(R.id.action_save_person);

        // With only a first name, saving must show the missing-info toast, keep the form open and
        // store nobody.
        assertEquals(app.getString(R.string.ADD_PERSON_MISSING_INFO), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertNull(Realm.getInstance(app, "People").where(Person.class).findFirst());
    }

    @Test
    public void noBirthdayWhenTheSettingIsOff() {
        Calendar calendar = Robolectric.setupContentProvider(Calendar.class, "com.android.calendar");
        // With BIRTHDAY_KEY off, the birthdate is still stored but no Occasion or calendar row is
        // made.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("BIRTHDAY_KEY", false).commit();
        AddPeopleActivity form = Robolectric.buildActivity(AddPeopleActivity.class).setup().get();
        type(form, R.id.addpeople_firstnameEditText, "Ann");
        type(form, R.id.addpeople_lastnameEditText, "Kay");
        pickBirthdate(form);
        shadowOf(form).clickMenuItem(R.id.action_save_person);

        assertTrue(Realm.getInstance(app, "People").where(Person.class).findFirst().getBirthdate() != 0);
        assertNull(Realm.getInstance(app, "Occasions").where(Occasion.class).findFirst());
        assertTrue(calendar.rows.isEmpty());
    }

    @Test
    public void birthdayIsKeptWhenNoCalendarTakesItsEvent() {
        Robolectric.setupContentProvider(NoCalendar.class, "com.android.calendar");
        AddPeopleActivity form = Robolectric.buildActivity(AddPeopleActivity.class).setup().get();
        type(form, R.id.addpeople_firstnameEditText, "Ann");
        type(form, R.id.addpeople_lastnameEditText, "Kay");
        pickBirthdate(form);
        shadowOf(form).clickMenuItem(R.id.action_save_person);

        assertTrue(form.isFinishing());
        // No id came back from the calendar, so the birthday occasion keeps 0 as its calendar id.
        assertEquals(0, Realm.getInstance(app, "Occasions").where(Occasion.class).findFirst().getCalendarID());
    }

    @Test
    public void cameraPhotoThenCrop() throws Exception {
        Robolectric.setupContentProvider(Media.class, "media");
        AddPeopleActivity form = Robolectric.buildActivity(AddPeopleActivity.class).setup().get();
        type(form, R.id.addpeople_firstnameEditText, "Ann");
        type(form, R.id.addpeople_lastnameEditText, "Kay");
        // The camera's output file; the test expects it to be gone once the person is saved.
        File temp = new File(myHistory, "temp");

        form.findViewById(R.id.addpeople_roundedimageview).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(form).peekNextStartedActivityForResult().intent.getAction());
        // The camera answers with no data; deliver() writes the JPEG into temp before the result
        // arrives.
        deliver(form, Uri.fromFile(temp), null);
        form.findViewById(R.id.addpeople_roundedimageview).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        // Cropping is started on the camera's file; peek leaves the intent for deliver() to
        // consume.
        assertEquals(Uri.fromFile(temp), shadowOf(form).peekNextStartedActivityForResult().intent.getData());
        // The crop's output is written back over temp.
        deliver(form, Uri.fromFile(temp), new Intent().putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(temp)));
        shadowOf(form).clickMenuItem(R.id.action_save_person);

        String photo = Realm.getInstance(app, "People").where(Person.class).findFirst().getPhoto();
        assertTrue(photo.startsWith(Uri.fromFile(myHistory) + "/") && photo.endsWith(".media"));
        // The saved copy must hold bytes, and temp must have been deleted.
        assertTrue(new File(Uri.parse(photo).getPath()).length() > 0);
        assertFalse(temp.exists());
    }

    @Test
    public void galleryPhotoThenCropBeforeTheFolderExists() throws Exception {
        AddPeopleActivity form = Robolectric.buildActivity(AddPeopleActivity.class).setup().get();
        type(form, R.id.addpeople_firstnameEditText, "Ann");
        type(form, R.id.addpeople_lastnameEditText, "Kay");
        // A file uri, so deliver() writes a 300x200 JPEG there. It lies under the files dir, so
        // MyHistory is still absent after the pick.
        Uri picked = Uri.fromFile(new File(app.getFilesDir(), "picked.jpg"));
        form.findViewById(R.id.addpeople_roundedimageview).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        deliver(form, picked, new Intent().setData(picked));
        assertFalse(myHistory.exists());

        form.findViewById(R.id.addpeople_roundedimageview).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        // The crop output uri the form chose, read without consuming the started intent.
        Uri output = shadowOf(form).peekNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop screen writes its square only where the folder is there, and answers OK either way.
        if (myHistory.exists()) {
            FileOutputStream out = new FileOutputStream(output.getPath());
            Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        }
        // No photo argument is passed: the test wrote the output itself, or wrote nothing when the
        // folder was missing.
        deliver(form, null, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
        // Either way, the form's photo must end up square even though the source was 300x200.
        assertEquals(fragment(form).photo.getWidth(), fragment(form).photo.getHeight());
        shadowOf(form).clickMenuItem(R.id.action_save_person);

        String photo = Realm.getInstance(app, "People").where(Person.class).findFirst().getPhoto();
        // The saved file must decode to a square as well.
        Bitmap saved = BitmapFactory.decodeFile(Uri.parse(photo).getPath());
        assertEquals(saved.getWidth(), saved.getHeight());
    }

    @Test
    public void phoneBookFillsTheForm() throws Exception {
        // The contact's display-photo uri serves a JPEG, so the phone-book answer also replaces
        // the fragment's photo, which deliver() waits on.
        holds(Uri.parse("content://com.android.contacts/display_photo/1"), "contact.jpg");
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        AddPeopleActivity form = Robolectric.buildActivity(AddPeopleActivity.class).setup().get();
        shadowOf(form).clickMenuItem(R.id.action_phonebook);
        // The phone book is opened on phone entries.
        assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE,
                shadowOf(form).peekNextStartedActivityForResult().intent.getType());
        // The answer names data row 5; Contacts serves any path the same way, whatever the number.
        deliver(form, null, new Intent().setData(Uri.parse("content://com.android.contacts/data/5")));

        assertEquals("Ann", text(form, R.id.addpeople_firstnameEditText));
        assertEquals("Kay", text(form, R.id.addpeople_lastnameEditText));
        assertEquals("555", text(form, R.id.addpeople_phoneEditText));
        assertEquals("ann@example.com", text(form, R.id.addpeople_mailEditText));
        assertEquals("15/3/1990", text(form, R.id.addpeople_birthdateEditText));
    }

    /** Answers the last started activity as the system would, after the photo it names is there. */
    private void deliver(AddPeopleActivity form, Uri photo, Intent data) throws Exception {
        // Consumes the pending started activity, which the tests had only peeked at.
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        // Only file uris get a JPEG written here; content uris are served by holds() or by a
        // provider.
        if (photo != null && "file".equals(photo.getScheme())) {
            jpeg(new File(photo.getPath()));
        }
        shadowOf(form).receiveResult(started.intent, Activity.RESULT_OK, data);
        AddPeopleFragment fragment = fragment(form);
        Bitmap before = fragment.photo;
        // Polls up to 200 times, sleeping 50 ms and advancing the main looper by 250 ms each
        // round, until the fragment holds a different bitmap object. The assertion fails if the
        // bitmap never changes, so every answer given here must lead to a new photo.
        for (int i = 0; i < 200 && fragment.photo == before; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertTrue(fragment.photo != before);
    }

    /** Picks 15 March 1990 in the date picker of a normal screen. */
    private static void pickBirthdate(AddPeopleActivity form) {
        // Forced off so the date field opens a DatePickerDialog, which the cast below needs.
        AppState.smallScreen = false;
        form.findViewById(R.id.addpeople_birthdateEditText).performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 2 is March, since DatePicker months start at 0.
        picker.updateDate(1990, 2, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static AddPeopleFragment fragment(AddPeopleActivity form) {
        // APT is the tag the form's fragment is found by.
        return (AddPeopleFragment) form.getSupportFragmentManager().findFragmentByTag("APT");
    }

    private static File jpeg(File file) throws IOException {
        // Creates the parent folder, so writing a file into MyHistory also creates that folder.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        // The picture is 300x200 and not square, so the square checks in the crop test cannot pass
        // on the source alone.
        Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return file;
    }

    /** The provider of the uri serves a picture, as a stream. */
    private void holds(Uri uri, String name) throws IOException {
        final File file = jpeg(new File(app.getFilesDir(), name));
        // Each open gets a fresh stream over the file. The supplier cannot throw IOException, so
        // the error is rethrown unchecked.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        // The TextView cast covers the EditTexts as well.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
