/*
 * Runs the main screen: a toolbar whose home button drives a navigation drawer, six drawer entries
 * each given a click listener built with this activity, and a container that starts on the
 * memories fragment. Section fragments live in static fields, which are looked up again by tag
 * after recreation. A fresh start may open registration once, and every creation schedules a
 * reminder broadcast to AlarmReceiver.
 */
package gr.gartevan.myhistory.Activities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import gr.gartevan.myhistory.AlarmReceiver;
import gr.gartevan.myhistory.AppState;
import gr.gartevan.myhistory.Model.Profile;
import gr.gartevan.myhistory.R;

import io.realm.Realm;

public class MainActivity extends android.support.v7.app.AppCompatActivity {

    /**
     * Static so other code in the package can reach the current fragments; after recreation each
     * is looked up by tag and is null if that fragment is not in the manager.
     */
    static MemoriesFragment mainFragment;
    static PeopleFragment peopleFragment;
    static ProfileFragment profileFragment;
    static OccasionsFragment occasionsFragment;
    private static Toolbar toolbar;
    DrawerLayout drawerLayout;
    private android.support.v7.app.ActionBarDrawerToggle drawerToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Read on every creation, so AppState.smallScreen follows the current configuration's
        // resource value.
        AppState.smallScreen = getResources().getBoolean(R.bool.small);

        // Initialize toolbar needed features
        toolbar = (Toolbar) findViewById(R.id.main_toolBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_action_list_top);
        toolbar.setTitleTextAppearance(this, R.style.ToolbarTitle);

        // Initialize components related to drawer layout
        drawerLayout = (DrawerLayout) findViewById(R.id.main_drawer_layout);
        drawerToggle = new android.support.v7.app.ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.app_name, R.string.app_name);
        // The toggle is both the drawer listener and the home-button handler in
        // onOptionsItemSelected, which keeps the icon in step with the drawer.
        drawerLayout.setDrawerListener(drawerToggle);

        if(savedInstanceState == null) {
            // Initialize and set mainFragment (main memories page) to container and animate its appearance
            mainFragment = new MemoriesFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.main_container, mainFragment, "MP").setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).commit();

            // If no profile is stored yet and this is the first run, open the registration activity
            Realm r = Realm.getInstance(this, "Profile");
            Profile p = r.where(Profile.class).findFirst();
            if(p== null && AppState.firstRun){
                Intent i = new Intent(this, RegistrationActivity.class);
                startActivity(i);
                AppState.firstRun = false;
            }
            r.close();
        }else{
            // Initialize all the main activity's fragments and store them into the corresponding static variables
            mainFragment = (MemoriesFragment) getSupportFragmentManager().findFragmentByTag("MP");
            // These tags must match the ones used when the section fragments are added to
            // main_container.
            peopleFragment = (PeopleFragment) getSupportFragmentManager().findFragmentByTag("PLT");
            profileFragment = (ProfileFragment) getSupportFragmentManager().findFragmentByTag("PT");
            occasionsFragment = (OccasionsFragment) getSupportFragmentManager().findFragmentByTag("OT");
        }

        // Initialize and set onClicks on drawer's layout components
        TextView t = (TextView) findViewById(R.id.drawer_profile_textView);
        t.setOnClickListener(new ProfileClickListener(this));
        t = (TextView) findViewById(R.id.drawer_people_textView);
        t.setOnClickListener(new PeopleClickListener(this));
        t = (TextView) findViewById(R.id.drawer_memories_textView);
        t.setOnClickListener(new MemoriesClickListener(this));
        t = (TextView) findViewById(R.id.drawer_occasions_textView);
        t.setOnClickListener(new OccasionsClickListener(this));
        t = (TextView) findViewById(R.id.drawer_settings_textView);
        t.setOnClickListener(new SettingsClickListener(this));
        t = (TextView) findViewById(R.id.drawer_help_textView);
        t.setOnClickListener(new HelpClickListener(this));

        // Call scheduleAlarm method to schedule timed notification
        scheduleAlarm();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Pass the event to the drawer toggle, if it returns true, then it has handled the app icon touch event
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back takes the default path only while the memories fragment is shown; from any other
        // section it swaps memories back in, so back from people shows memories and a further back
        // goes through the default handling.
        if(getSupportFragmentManager().findFragmentByTag("MP") != null) {
            super.onBackPressed();
        }else{
            mainFragment = new MemoriesFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.main_container, mainFragment, "MP").commit();
        }
    }

    private void scheduleAlarm() {
        int defaultDays = 7;
        Intent intent = new Intent(this, AlarmReceiver.class);
        // The check and the set use the same request code 1919 and intent, so set replaces an
        // earlier alarm for that PendingIntent instead of adding a second.
        if (PendingIntent.getBroadcast(this, 1919, intent, 0) != null) {
            // Fire the notification at 12:00 some days ahead (7 days when the computed difference is 0)
            int difference = org.joda.time.Days.daysBetween(org.joda.time.DateTime.now(), org.joda.time.DateTime.now().withDayOfWeek(7)).getDays();
            int day = difference != 0 ? difference : defaultDays;
            long time = org.joda.time.DateTime.now().plusDays(day).withHourOfDay(12).withMinuteOfHour(0).withSecondOfMinute(0).getMillis();

            AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // RTC_WAKEUP takes wall-clock milliseconds and wakes the device when that time
            // arrives.
            am.set(AlarmManager.RTC_WAKEUP, time, PendingIntent.getBroadcast(this, 1919, intent, 0));
        }
    }
}
