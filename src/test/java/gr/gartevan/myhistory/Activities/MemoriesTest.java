/*
 * Seeds the "People" and "Memories" Realm databases directly, then starts MainActivity and reads
 * the memories RecyclerView after forcing a layout pass. Rows are checked for their order, newest
 * date first, and for the picture slots, play marks and people strip that a memory's media and
 * people produce. A tap on a row starts MemoryView with the memory's ID in the "ID" extra. The
 * filter menu items either open dialogs, whose items are returned so their content and order can
 * be asserted, or report by toast that there is nothing to filter.
 */
package gr.gartevan.myhistory.Activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import gr.gartevan.myhistory.AppState;
import gr.gartevan.myhistory.Model.Media;
import gr.gartevan.myhistory.Model.Memory;
import gr.gartevan.myhistory.Model.Person;
import gr.gartevan.myhistory.Model.RealmString;
import gr.gartevan.myhistory.R;

import io.realm.Realm;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The memories page, MainActivity's first page: its rows, its filters and a tap on a row. */
@RunWith(RobolectricTestRunner.class)
public class MemoriesTest {

    private MainActivity main;

    /** A memory of 14/7 of the year, with media of the types given (0 image, 1 video) and people. */
    private static void memory(String title, int year, int[] types, String... people) {
        // The same named database the page reads, as the rows it shows prove.
        Realm realm = Realm.getInstance(RuntimeEnvironment.getApplication(), "Memories");
        realm.beginTransaction();
        Memory m = realm.createObject(Memory.class);
        // The title doubles as the ID, so a test can match the "ID" extra against a title.
        m.setID(title);
        m.setTitle(title);
        m.setDescription("");
        // Only the year differs between memories, and that alone fixes their order on the page.
        m.setDate(new DateTime(year, 7, 14, 12, 0).toDate());
        for (int type : types) {
            Media media = realm.createObject(Media.class);
            media.setType(type);
            media.setPath("file:///sdcard/MyHistory/none.media");
            m.getMedia().add(media);
        }
        for (String id : people) {
            RealmString s = realm.createObject(RealmString.class);
            // A RealmString's filepath holds a person's ID; the page links it to the Person with
            // that ID in the "People" database.
            s.setFilepath(id);
            m.getPersons().add(s);
        }
        realm.commitTransaction();
    }

    private static void person(String id, String first, String last) {
        Realm realm = Realm.getInstance(RuntimeEnvironment.getApplication(), "People");
        realm.beginTransaction();
        Person p = realm.createObject(Person.class);
        p.setID(id);
        p.setFirstname(first);
        p.setLastname(last);
        p.setPhoto("");
        realm.commitTransaction();
    }

    /**
     * Builds the page after seeding; the last test adds a memory later and the person filter still
     * sees it, so filters read the data at the time they are chosen.
     */
    private void start() {
        AppState.firstRun = false;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private RecyclerView list() {
        RecyclerView list = (RecyclerView) main.findViewById(R.id.memory_images_recyclerView);
        // Without a measure and layout pass the RecyclerView has no children under Robolectric;
        // 4000 pixels is tall enough for every row in these tests, so child i is row i.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    private String[] titles() {
        RecyclerView list = list();
        // Titles come out in child order, top to bottom.
        String[] titles = new String[list.getChildCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = ((TextView) list.getChildAt(i).findViewById(R.id.memories_title_textView)).getText().toString();
        }
        return titles;
    }

    private static int visibility(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    /** Chooses the menu item, then the dialog's row and OK; returns the dialog's rows, or null with no dialog. */
    private CharSequence[] filter(int item, int row) {
        // Resetting first means a dialog left by an earlier call can't be mistaken for this
        // item's, so null really means this item opened none.
        ShadowAlertDialog.reset();
        shadowOf(main).clickMenuItem(item);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog == null) {
            return null;
        }
        shadowOf(dialog).clickOnItem(row);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the list update posted by OK before the caller reads the rows.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(dialog).getItems();
    }

    private static void touch(View view, int action, float x) {
        // Arguments are down time, event time, action, x, y and meta state; only x changes between
        // calls, so a sequence of events describes a horizontal drag or a tap in place.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10, 0));
    }

    @Test
    public void rowsNewestFirstWithPicturesPlayMarksAndPeople_tapOpensMemory() {
        person("p1", "Ann", "Lee");
        memory("Old", 2001, new int[] {0});
        memory("Newest", 2017, new int[] {0, 1}, "p1");
        memory("Middle", 2010, new int[] {1, 0, 1, 0});
        start();

        // Dated 2017, 2010 and 2001, giving this order.
        assertArrayEquals(new String[] {"Newest", "Middle", "Old"}, titles());
        RecyclerView list = list();
        View two = list.getChildAt(0), three = list.getChildAt(1), one = list.getChildAt(2);
        // The play marks follow the position of each video in the media list. Newest has image
        // then video, so mark 2 shows; Middle has video, image, video, image, so marks 1 and 3
        // show.
        assertEquals(View.VISIBLE, visibility(two, R.id.listmemories_play2_imageview));
        // findViewById returning null means the row's layout has no such slot, so the layout
        // depends on how many media the memory has.
        assertEquals(null, two.findViewById(R.id.listmemories_smallPicture2_imageView));
        // One tagged person gives a strip with one item.
        assertEquals(1, ((RecyclerView) two.findViewById(R.id.listmemories_people_recyclerView)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, visibility(three, R.id.listmemories_play_imageview));
        assertEquals(View.VISIBLE, visibility(three, R.id.listmemories_play3_imageview));
        // With no people tagged, the strip is removed from the row.
        assertEquals(View.GONE, visibility(three, R.id.listmemories_people_recyclerView));
        assertEquals(null, one.findViewById(R.id.listmemories_smallPicture1_imageView));

        three.performClick();
        // MemoryView is started for a result, so the page can be told when the memory changes.
        android.content.Intent opened = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MemoryView.class.getName(), opened.getComponent().getClassName());
        assertEquals("Middle", opened.getStringExtra("ID"));
    }

    @Test
    public void tapOnThePeopleStripOpensTheMemoryAndAScrollDoesNot() {
        person("p1", "Ann", "Lee");
        memory("Picnic", 2016, new int[0], "p1");
        start();
        RecyclerView strip = (RecyclerView) list().getChildAt(0).findViewById(R.id.listmemories_people_recyclerView);

        // A 290-pixel drag along the strip counts as a scroll and opens nothing; a down and up at
        // the same x counts as a tap and opens the memory.
        touch(strip, MotionEvent.ACTION_DOWN, 10);
        touch(strip, MotionEvent.ACTION_MOVE, 300);
        touch(strip, MotionEvent.ACTION_UP, 300);
        // Null means nothing was started by the drag.
        assertNull(shadowOf(main).getNextStartedActivity());
        touch(strip, MotionEvent.ACTION_DOWN, 10);
        touch(strip, MotionEvent.ACTION_UP, 10);
        assertEquals("Picnic", shadowOf(main).getNextStartedActivityForResult().intent.getStringExtra("ID"));
    }

    @Test
    public void filtersByYearByPersonAndAll() {
        person("p2", "Bob", "Ray");
        memory("Summer", 2015, new int[0], "p2");
        memory("Later", 2017, new int[0]);
        memory("Winter", 2015, new int[0]);
        start();

        // Years are listed newest first, each only once although two memories share 2015; row 1
        // picks 2015.
        assertEquals(Arrays.asList("2017", "2015"), Arrays.asList(filter(R.id.action_filter_year, 1)));
        // Summer stays ahead of Winter on the same date, the order they were added in.
        assertEquals(Arrays.asList("Summer", "Winter"), Arrays.asList(titles()));
        // Only people tagged in some memory are listed, shown as first and last name.
        assertEquals(Arrays.asList("Bob Ray"), Arrays.asList(filter(R.id.action_filter_person, 0)));
        assertArrayEquals(new String[] {"Summer"}, titles());
        // The row argument plays no part here; the all filter brings every memory back in date
        // order.
        filter(R.id.action_filter_all, 0);
        assertArrayEquals(new String[] {"Later", "Summer", "Winter"}, titles());
    }

    @Test
    public void filtersSayWhenThereIsNothingToFilter() {
        start();
        // With no memories, no dialog opens and a toast explains why.
        assertEquals(null, filter(R.id.action_filter_year, 0));
        assertEquals("There are no Memories", ShadowToast.getTextOfLatestToast());
        // Clearing the toast makes sure the next assertion sees a new toast, not the one left from
        // before.
        ShadowToast.reset();
        assertEquals(null, filter(R.id.action_filter_person, 0));
        assertEquals("There are no Memories", ShadowToast.getTextOfLatestToast());

        memory("Alone", 2016, new int[0]);
        // A memory with no people still leaves the person filter empty, and a different toast
        // reports it.
        assertEquals(null, filter(R.id.action_filter_person, 0));
        assertEquals("There are no People related with these Memories", ShadowToast.getTextOfLatestToast());
    }
}
