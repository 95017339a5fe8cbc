/*
 * Drives the add-memory screen end to end under Robolectric. start() opens it from the main
 * screen's memories add button, and pick() feeds media in through the picker's result. Each test
 * then checks the lists on screen, the stored Memory and Occasion rows, the calendar inserts and
 * the files in the MyHistory folder. The nested Device provider is registered for both the media
 * and the calendar authorities, so picker lookups and calendar inserts share its static state,
 * which start() resets. Most helpers drain the main looper so posted work has run before anything
 * is asserted.
 */
package gr.gartevan.myhistory.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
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
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.doomonafireball.betterpickers.datepicker.DatePickerDialogFragment;

import gr.gartevan.myhistory.AppState;
import gr.gartevan.myhistory.Model.Memory;
import gr.gartevan.myhistory.Model.Occasion;
import gr.gartevan.myhistory.Model.Person;
import gr.gartevan.myhistory.R;

import io.realm.Realm;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The add-memory screen, opened by the memories page's add button. */
@RunWith(RobolectricTestRunner.class)
public class AddMemoryTest {

    /** The device's media (files of the cache folder, taken 14/7/2015) and calendar (keeps the inserts, or refuses them). */
    public static class Device extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instances itself and start() registers
         * the class twice; both instances and the tests see this one list. Each accepted insert is
         * appended, so its position plus one is the id handed back.
         */
        static final List<ContentValues> inserts = new ArrayList<>();
        /**
         * When true, insert answers null, like a calendar that takes no event. start() clears it,
         * so a test must set it after start().
         */
        static boolean refuse;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            // A uri whose file item() never wrote yields null, which the gone.png test expects to
            // be reported as an item that could not be added.
            if (!file(uri).exists()) {
                return null;
            }
            // One row per query. The mime type depends only on how the name ends, so b.mp4 is a
            // PNG file offered as video/mp4. Every item reports the same date taken, which the
            // first test expects to see as 14/7/2015.
            MatrixCursor cursor = new MatrixCursor(new String[] {"mime_type", "datetaken"});
            cursor.addRow(new Object[] {uri.getPath().endsWith("png") ? "image/png" : "video/mp4",
                    String.valueOf(new DateTime(2015, 7, 14, 12, 0).getMillis())});
            return cursor;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Serves the same cache file that query() checked, read-only.
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public Uri insert(Uri uri, ContentValues values) {
            if (refuse) {
                return null;
            }
            inserts.add(values);
            // Ids count from 1. The first insert, the event, gets .../1 and the second gets .../2.
            // The first test expects the occasion's calendar id to be 1 and the second insert to
            // carry event_id 1.
            return Uri.withAppendedPath(uri, String.valueOf(inserts.size()));
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        static File file(Uri uri) {
            return new File(RuntimeEnvironment.getApplication().getCacheDir(), uri.getLastPathSegment());
        }
    }

    /**
     * The screen under test; start() replaces it and some tests swap in a rebuilt instance.
     */
    private AddMemoryActivity add;

    /**
     * Clears the first-run flag and the provider state left by earlier tests. It then opens the
     * screen with the very intent the main screen started for a result, so the screen gets the
     * extras a real tap would give it.
     */
    private void start() {
        AppState.firstRun = false;
        Device.inserts.clear();
        Device.refuse = false;
        Robolectric.setupContentProvider(Device.class, "media");
        Robolectric.setupContentProvider(Device.class, "com.android.calendar");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.memories_add_button).performClick();
        add = Robolectric.buildActivity(AddMemoryActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
    }

    /** A 200x100 PNG file for the picker, offered as a video unless its name ends in png. */
    private static Uri item(String name) throws IOException {
        // Written under the cache dir so that Device.file() and query() find it.
        Uri uri = Uri.parse("content://media/external/" + name);
        FileOutputStream out = new FileOutputStream(Device.file(uri));
        // PNG ignores the quality argument; the 200 px width is what later size checks compare
        // against.
        Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return uri;
    }

    /** Picks the items in the picker the add button opens; waits for the progress dialog to close. */
    private void pick(Uri... uris) throws InterruptedException {
        add.findViewById(R.id.imagesaddbutton).performClick();
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        // Every picked uri travels in the ClipData, the multi-select form of a picker result.
        ClipData clip = ClipData.newRawUri("", uris[0]);
        for (int i = 1; i < uris.length; i++) {
            clip.addItem(new ClipData.Item(uris[i]));
        }
        Intent result = new Intent();
        result.setClipData(clip);
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, result);
        // The progress dialog must already be up right after the result arrives, before any
        // idling.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals("Please wait…", shadowOf(progress).getTitle());
        // Polls at most 1000 times, sleeping 10 ms and draining the main looper each round (about
        // 10 s), so work that finishes later and posts to the main thread can close the dialog. If
        // it never closes, the assertFalse below fails.
        for (int i = 0; i < 1000 && progress.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(progress.isShowing());
    }

    private void type(int id, String text) {
        ((EditText) add.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((EditText) add.findViewById(id)).getText().toString();
    }

    private RecyclerView list(int id) {
        // Drains pending adapter updates, then measures the list and lays it out on a 2000x400
        // area. RecyclerView creates child views only during layout, so getChildCount counts just
        // the items that fit.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) add.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 2000, 400);
        return list;
    }

    /**
     * Presses the positive button and runs whatever it posted.
     */
    private static void ok(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Memory stored() {
        // findFirst gives null when no memory was saved, which the required-fields test relies on.
        return Realm.getInstance(add, "Memories").where(Memory.class).findFirst();
    }

    private static File[] savedMedia() {
        // The folder where the screen copies picked media; tests count its files.
        return new File(Environment.getExternalStorageDirectory(), "MyHistory").listFiles();
    }

    private static void storeAnn() {
        // Stored in the People realm before start(), so the person picker has one row to show.
        Realm people = Realm.getInstance(RuntimeEnvironment.getApplication(), "People");
        people.beginTransaction();
        Person ann = people.createObject(Person.class);
        ann.setID("ann");
        ann.setFirstname("Ann");
        ann.setLastname("Lee");
        ann.setPhoto("");
        people.commitTransaction();
    }

    /** Picks the first person in the picker the add-person button opens. */
    private void pickFirstPerson() {
        add.findViewById(R.id.contactsaddbutton).performClick();
        // Child 0 exists only because list() has laid the picker out.
        list(R.id.pick_people_recyclerView).getChildAt(0).findViewById(R.id.pick_people_checkBox).performClick();
        shadowOf(add).clickMenuItem(R.id.action_pick_done);
    }

    @Test
    public void savesPickedMediaPeopleAndYearlyOccasion() throws Exception {
        storeAnn();
        start();
        type(R.id.memory_title_editText, "Beach");
        pick(item("a.png"), item("b.mp4"));
        assertEquals(2, list(R.id.memory_images_recyclerView).getChildCount());
        // Filled in from the date taken that the provider reports, before the user touches the
        // date field.
        assertEquals("14/7/2015", text(R.id.memory_date_editText));
        add.findViewById(R.id.memory_date_editText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so (2014, 6, 20) is 20 July 2014. It shows as 20/7/2014
        // and is expected as midnight of that day in the saved memory.
        picker.updateDate(2014, 6, 20);
        ok(picker);
        assertEquals("20/7/2014", text(R.id.memory_date_editText));
        pickFirstPerson();
        assertEquals(1, list(R.id.memory_people_recyclerView).getChildCount());
        // Ticking this box is what leads to the Occasion and the two calendar inserts checked
        // below.
        add.findViewById(R.id.memory_occasion_checkbox).performClick();
        shadowOf(add).clickMenuItem(R.id.action_addmemory_done);

        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        Memory memory = stored();
        assertEquals("Beach", memory.getTitle());
        assertEquals(new DateTime(2014, 7, 20, 0, 0).toDate(), memory.getDate());
        // Item 1 is b.mp4, the one offered as video/mp4.
        assertEquals(1, memory.getMedia().get(1).getType());
        // The stored path is a uri string. The image was 200 px wide when picked and is expected
        // to be 1000 px wide with IMAGES_KEY left at its default.
        Bitmap image = BitmapFactory.decodeFile(Uri.parse(memory.getMedia().get(0).getPath()).getPath());
        assertEquals(1000, image.getWidth());
        // People are linked by the stored person ID, held in the RealmString's filepath.
        assertEquals("ann", memory.getPersons().get(0).getFilepath());
        Occasion occasion = Realm.getInstance(add, "Occasions").where(Occasion.class).findFirst();
        assertEquals(occasion.getID(), memory.getOccasionID());
        assertEquals(Occasion.YEARLY, occasion.getRRULE());
        assertEquals(1, occasion.getCalendarID());
        // Insert 0 is the event, with the people's full names as its description; insert 1 points
        // back at it through the id 1 that Device returned.
        assertEquals("Ann Lee", Device.inserts.get(0).getAsString("description"));
        assertEquals("FREQ=YEARLY", Device.inserts.get(0).getAsString("rrule"));
        assertEquals(1, (int) Device.inserts.get(1).getAsInteger("event_id"));
    }

    @Test
    public void occasionIsKeptWhenNoCalendarTakesItsEvent() throws Exception {
        start();
        // Set after start(), which would otherwise clear it.
        Device.refuse = true;
        type(R.id.memory_title_editText, "Party");
        pick(item("h.png"));
        add.findViewById(R.id.memory_occasion_checkbox).performClick();
        shadowOf(add).clickMenuItem(R.id.action_addmemory_done);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        Occasion occasion = Realm.getInstance(add, "Occasions").where(Occasion.class).findFirst();
        assertEquals(occasion.getID(), stored().getOccasionID());
        // With Device refusing, no id comes back, and the occasion is still saved with 0 as its
        // calendar id.
        assertEquals(0, occasion.getCalendarID());
    }

    @Test
    public void peopleArePickedAfterTheProcessWasKilledInTheBackground() {
        storeAnn();
        start();
        Bundle saved = new Bundle();
        // A throwaway instance writes its state into the bundle; only the bundle is used
        // afterwards.
        Robolectric.buildActivity(AddMemoryActivity.class, add.getIntent()).setup().saveInstanceState(saved);
        // A new process: the static lists are gone, the fragment comes back from the saved state.
        AddMemoryActivity.selectedPeople = null;
        AddMemoryActivity.mediaList = null;
        // Rebuilt from the bundle while the static lists are null, as after the process was
        // killed.
        add = Robolectric.buildActivity(AddMemoryActivity.class, add.getIntent()).setup(saved).get();
        pickFirstPerson();
        assertEquals(1, list(R.id.memory_people_recyclerView).getChildCount());
    }

    @Test
    public void anEditRecreatedKeepsEachPersonOnce() throws Exception {
        storeAnn();
        start();
        type(R.id.memory_title_editText, "Tagged");
        pick(item("k.png"));
        pickFirstPerson();
        shadowOf(add).clickMenuItem(R.id.action_addmemory_done);
        ActivityController<AddMemoryActivity> edit = Robolectric.buildActivity(AddMemoryActivity.class,
                new Intent(add, AddMemoryActivity.class).putExtra("ID", stored().getID())).setup();
        // Recreating runs the screen's setup a second time over the same memory; the save that
        // follows must not add the person again.
        edit.recreate();
        shadowOf(edit.get()).clickMenuItem(R.id.action_addmemory_done);
        assertEquals(1, stored().getPersons().size());
    }

    @Test
    public void titleAndDateAreRequired() {
        start();
        // The first save has nothing entered and the second has a title but no date. Each must
        // show a toast, and neither may store anything or finish the screen.
        shadowOf(add).clickMenuItem(R.id.action_addmemory_done);
        type(R.id.memory_title_editText, "No date");
        shadowOf(add).clickMenuItem(R.id.action_addmemory_done);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Please enter a title and a date.", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertNull(stored());
    }

    @Test
    @Config(qualifiers = "small")
    public void smallScreensGetTheNumericDatePicker() {
        start();
        add.findViewById(R.id.memory_date_editText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment numeric = (DialogFragment) add.getSupportFragmentManager().findFragmentByTag("date_dialog");
        assertTrue(numeric instanceof DatePickerDialogFragment);
        DatePickerDialog picker = (DatePickerDialog) numeric.getDialog();
        // Month 0 is January, so (2013, 0, 2) reads 2/1/2013.
        picker.updateDate(2013, 0, 2);
        ok(picker);
        assertEquals("2/1/2013", text(R.id.memory_date_editText));
    }

    @Test
    public void imagesKeepTheirSizeWithResizeOffAndUnreadableItemsAreReported() throws Exception {
        // Set before start(), so the setting holds from the first pick.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("IMAGES_KEY", false).commit();
        start();
        // gone.png was never written, so Device.query() returns null for it, while c.png is
        // readable. The failure is reported in a toast and only c.png is listed.
        pick(Uri.parse("content://media/external/gone.png"), item("c.png"));
        assertEquals("Some items could not be added. Items that are only online must be saved to the device first.",
                ShadowToast.getTextOfLatestToast());
        assertEquals(1, list(R.id.memory_images_recyclerView).getChildCount());
        // With resizing off, the copy keeps the 200 px width that item() wrote.
        assertEquals(200, BitmapFactory.decodeFile(savedMedia()[0].getPath()).getWidth());
    }

    @Test
    public void longPressRemovesAnItemWhoseFileGoesOnSave() throws Exception {
        start();
        type(R.id.memory_title_editText, "One left");
        pick(item("d.png"), item("e.mp4"));
        // The copied file's uri, taken before removal so its deletion can be checked after the
        // save.
        String removed = AddMemoryActivity.mediaList.get(0).getPath();
        list(R.id.memory_images_recyclerView).getChildAt(0).findViewById(R.id.memory_image_imageView).performLongClick();
        assertEquals("Remove item", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        ok(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(1, list(R.id.memory_images_recyclerView).getChildCount());
        // Removing an item from the list leaves both copies on disk; only saving deletes the
        // removed one.
        assertEquals(2, savedMedia().length);
        shadowOf(add).clickMenuItem(R.id.action_addmemory_done);
        assertFalse(new File(Uri.parse(removed).getPath()).exists());
        assertEquals(1, stored().getMedia().size());
    }

    @Test
    public void deleteDropsAnUnsavedMemorysFilesOrAStoredMemoryAfterConfirming() throws Exception {
        start();
        pick(item("f.png"));
        // An unsaved memory is dropped at once, with no confirmation, and its copied file goes
        // with it.
        shadowOf(add).clickMenuItem(R.id.action_deletememory);
        assertTrue(add.isFinishing());
        assertEquals(0, savedMedia().length);

        // A second start() resets the providers and opens a fresh screen for the stored-memory
        // case.
        start();
        type(R.id.memory_title_editText, "Stored");
        pick(item("g.png"));
        shadowOf(add).clickMenuItem(R.id.action_addmemory_done);
        // Opened by its ID, the screen edits the stored memory, so delete now asks before acting.
        add = Robolectric.buildActivity(AddMemoryActivity.class,
                new Intent(add, AddMemoryActivity.class).putExtra("ID", stored().getID())).setup().get();
        shadowOf(add).clickMenuItem(R.id.action_deletememory);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to delete this memory?", shadowOf(confirm).getMessage());
        ok(confirm);
        assertNull(stored());
        assertEquals(0, savedMedia().length);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
    }
}
