/*
 * Checks the People page of MainActivity under Robolectric: list order, row photos, the call,
 * message and mail buttons, and the divider drawn between rows. Each test writes people to the
 * "People" Realm with store, opens the page with openPeople, which also lays out the list at 480
 * by 800 so its rows exist, and then acts on row views. handle registers an app for one intent so
 * a row button finds something to start; without it the buttons report that the action is
 * unsupported.
 */
package gr.gartevan.myhistory.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import gr.gartevan.myhistory.AppState;
import gr.gartevan.myhistory.R;
import gr.gartevan.myhistory.Model.Person;
import gr.gartevan.myhistory.image.DividerItemDecoration;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PeopleTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void listsPeopleInOrderAndOpensTheirPage() throws Exception {
        File photo = new File(app.getFilesDir(), "ann.jpg");
        FileOutputStream out = new FileOutputStream(photo);
        // Writes a real 400 by 300 JPEG so the row has an image file to decode.
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // Bob is stored first but has order 1, so the list sorts by order rather than by
        // insertion.
        store(1, "Bob", "Lee", "", "", "");
        store(0, "Ann", "Kay", "555", "ann@example.com", Uri.fromFile(photo).toString());
        MainActivity main = openPeople();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.people_listView);

        assertEquals("Ann Kay", name(list, 0));
        assertEquals("Bob Lee", name(list, 1));
        ImageView photoView = (ImageView) list.getChildAt(0).findViewById(R.id.peoplelist_roundedimageview);
        // The photo loads off the main thread; the loop sleeps and advances the looper until the
        // drawable is 200 wide, giving up after 200 rounds.
        for (int i = 0; i < 200 && photoView.getDrawable().getIntrinsicWidth() != 200; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
        }
        assertEquals(200, photoView.getDrawable().getIntrinsicWidth());

        list.getChildAt(1).performClick();
        // A row opens ProfileView for a result, passing the person's ID, which store builds as
        // first name plus last name.
        Intent page = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ProfileView.class.getName(), page.getComponent().getClassName());
        assertEquals("BobLee", page.getStringExtra("ID"));
    }

    @Test
    public void buttonsOpenDialerMessagingAndMail() {
        store(0, "Ann", "Kay", "555", "ann@example.com", "");
        MainActivity main = openPeople();
        View row = ((RecyclerView) main.findViewById(R.id.people_listView)).getChildAt(0);
        // Each intent gets a resolving app so the buttons can start it instead of showing the
        // unsupported toast.
        handle(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:555")));
        handle(new Intent(Intent.ACTION_VIEW, Uri.parse("smsto:555")));
        // The mail intent carries only the mailto: scheme; the address goes in EXTRA_EMAIL.
        handle(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));

        row.findViewById(R.id.peoplelist_callimageView).performClick();
        assertEquals("tel:555", shadowOf(main).getNextStartedActivity().getDataString());
        row.findViewById(R.id.peoplelist_smsimageView).performClick();
        assertEquals("smsto:555", shadowOf(main).getNextStartedActivity().getDataString());
        row.findViewById(R.id.peoplelist_mailimageView).performClick();
        assertEquals("ann@example.com", shadowOf(main).getNextStartedActivity()
                .getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void buttonsSayWhatIsMissing() {
        // Bob has order 0 and no phone or mail, so he is row 0; Ann has both but no app is
        // registered for them.
        store(0, "Bob", "Lee", "", "", "");
        store(1, "Ann", "Kay", "555", "ann@example.com", "");
        MainActivity main = openPeople();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.people_listView);

        list.getChildAt(0).findViewById(R.id.peoplelist_callimageView).performClick();
        assertEquals(app.getString(R.string.NO_PHONE), ShadowToast.getTextOfLatestToast());
        list.getChildAt(0).findViewById(R.id.peoplelist_smsimageView).performClick();
        assertEquals(app.getString(R.string.NO_PHONE), ShadowToast.getTextOfLatestToast());
        list.getChildAt(0).findViewById(R.id.peoplelist_mailimageView).performClick();
        assertEquals(app.getString(R.string.NO_MAIL), ShadowToast.getTextOfLatestToast());
        for (int id : new int[]{R.id.peoplelist_callimageView, R.id.peoplelist_smsimageView,
                R.id.peoplelist_mailimageView}) {
            // Cleared each round so the assertion sees only this click's toast.
            ShadowToast.reset();
            list.getChildAt(1).findViewById(id).performClick();
            assertEquals(app.getString(R.string.TOAST_NO_SUPPORTED_ACTION), ShadowToast.getTextOfLatestToast());
        }
        // None of the clicks started an activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void dividerFillsTheGapAboveEachRow() {
        store(0, "Ann", "Kay", "", "", "");
        store(1, "Bob", "Lee", "", "", "");
        RecyclerView list = (RecyclerView) openPeople().findViewById(R.id.people_listView);
        // The page's divider is one pixel high; this one draws where the page's would.
        ColorDrawable divider = new ColorDrawable() {
            @Override
            public int getIntrinsicHeight() {
                return 1;
            }
        };
        // The decoration sets the drawable's bounds for the rows it draws over; only the last
        // bounds remain, which with two rows span the gap between row 0 and row 1 across the
        // list's 480 width.
        new DividerItemDecoration(divider).onDrawOver(new Canvas(), list, null);
        assertEquals(new Rect(0, list.getChildAt(0).getBottom(), 480, list.getChildAt(1).getTop()), divider.getBounds());
    }

    private void store(int order, String first, String last, String phone, String email, String photo) {
        Realm realm = Realm.getInstance(app, "People");
        realm.beginTransaction();
        Person person = realm.createObject(Person.class);
        // The ID is first name plus last name, for example BobLee.
        person.setID(first + last);
        person.setOrder(order);
        person.setFirstname(first);
        person.setLastname(last);
        person.setPhone(phone);
        person.setEmail(email);
        person.setPhoto(photo);
        realm.commitTransaction();
    }

    private MainActivity openPeople() {
        // Static app state outlives a test, so it is reset before each launch.
        AppState.firstRun = false;
        MainActivity.peopleFragment = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.drawer_people_textView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View list = main.findViewById(R.id.people_listView);
        // Measures and lays out the list at a fixed 480 by 800 so the RecyclerView places its
        // rows; the tests reach them with getChildAt and the divider test relies on the 480 width.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return main;
    }

    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.peoplelist_nametextview)).getText().toString();
    }

    private void handle(Intent intent) {
        // A ResolveInfo with made-up package and class names is enough for the package manager to
        // report a match for exactly this intent.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "app";
        info.activityInfo.name = "App";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
    }
}
