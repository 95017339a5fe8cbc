/*
 * Checks how the app starts. The splash hands over to MainActivity after its delay, a first run
 * sends MainActivity on to registration, and a stored profile skips it. MainActivity also
 * schedules a reminder alarm for the coming Sunday at noon. The Joda clock is fixed per test to
 * choose the weekday and restored afterwards. AppState.firstRun is static, so it is set before
 * each test.
 */
package gr.gartevan.myhistory.Activities;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import gr.gartevan.myhistory.AlarmReceiver;
import gr.gartevan.myhistory.AppState;
import gr.gartevan.myhistory.Model.Profile;
import gr.gartevan.myhistory.R;

import io.realm.Realm;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppState.firstRun = true;
    }

    @After
    public void tearDown() {
        // The fixed clock is global to Joda, so it goes back to the system clock, or later tests
        // in the same process would see the fixed time.
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void splashOpensMainWhichOpensRegistrationAndSetsSundayNoonAlarm() {
        // Wednesday 10 June 2015, 09:30
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2015, 6, 10, 9, 30).getMillis());
        // The launch intent is resolved from the manifest, so this starts whichever activity is
        // declared as the launcher, which the test expects to be the splash.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertTrue(splash.findViewById(R.id.splash_imageview).isShown());

        // At 3.9 s of looper time nothing has started; the next 100 ms reach 4 s, when
        // MainActivity is started and the splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertEquals(RegistrationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // From a Wednesday at 09:30, the alarm lands four days on, on Sunday at 12:00.
        assertEquals(new DateTime(2015, 6, 14, 12, 0).getMillis(), alarmTime(activity));

        // Only the first run opens it
        MainActivity again = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Nothing resets AppState.firstRun between the two builds, so whatever the first build
        // changed there carries over, and this build opens nothing.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void onSundayAlarmIsSevenDaysAhead() {
        // Sunday at 18:00 is past noon, so the next Sunday noon is seven days away.
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2015, 6, 14, 18, 0).getMillis());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(new DateTime(2015, 6, 21, 12, 0).getMillis(), alarmTime(activity));
    }

    @Test
    public void storedProfileSkipsRegistration() {
        Realm realm = Realm.getInstance(app, "Profile");
        realm.beginTransaction();
        realm.createObject(Profile.class).setFirstname("Anna");
        realm.commitTransaction();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A stored profile skips registration without changing the first-run flag.
        assertTrue(AppState.firstRun);
    }

    private static long alarmTime(MainActivity activity) {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        // The alarm's PendingIntent must name the receiver's component; the trigger time is
        // returned in epoch milliseconds for comparison with Joda's.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        return alarm.triggerAtTime;
    }
}
