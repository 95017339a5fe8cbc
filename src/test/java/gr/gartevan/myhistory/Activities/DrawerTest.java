/*
 * Checks MainActivity's navigation drawer. Each page entry swaps the fragment in the main
 * container and sets the activity title, while the settings and help entries start other
 * activities. Back from People returns to Memories, and a second back finishes the activity.
 */
package gr.gartevan.myhistory.Activities;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;

import gr.gartevan.myhistory.AppState;
import gr.gartevan.myhistory.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        // The page fragments are static fields on MainActivity, so they are nulled here; otherwise
        // a fragment from an earlier test's activity could be reused.
        AppState.firstRun = false;
        MainActivity.profileFragment = null;
        MainActivity.peopleFragment = null;
        MainActivity.occasionsFragment = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void entriesShowPagesAndOpenSettingsAndHelp() {
        choose(R.id.drawer_profile_textView);
        assertPage(ProfileFragment.class, "Profile");
        choose(R.id.drawer_people_textView);
        assertPage(PeopleFragment.class, "People");
        choose(R.id.drawer_occasions_textView);
        assertPage(OccasionsFragment.class, "Occasions");
        choose(R.id.drawer_memories_textView);
        assertPage(MemoriesFragment.class, "Memories");
        // After a page entry is chosen the drawer has closed.
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));

        choose(R.id.drawer_settings_textView);
        // The started intent's component class tells which activity the entry would launch.
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        choose(R.id.drawer_help_textView);
        assertEquals(HelpActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backReturnsToMemoriesThenLeaves() {
        choose(R.id.drawer_people_textView);
        activity.onBackPressed();
        // The back press pops a fragment change that only takes effect once the looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertPage(MemoriesFragment.class, "Memories");
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private void choose(int entry) {
        // The drawer is opened first as a user would do it. The looper is idled after the opening
        // and again after the click, so any fragment change committed by the click has run before
        // the page is checked.
        activity.drawerLayout.openDrawer(GravityCompat.START);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertPage(Class<? extends Fragment> page, String title) {
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertEquals(page, shown.getClass());
        // isShown is true only if the view and all its ancestors are visible, so the page is
        // actually on screen.
        assertTrue(shown.getView().isShown());
        assertEquals(title, activity.getTitle().toString());
    }
}
