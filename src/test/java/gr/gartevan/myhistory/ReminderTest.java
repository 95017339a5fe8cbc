/*
 * Fires the alarm that MainActivity schedules and checks the notification that follows: its title,
 * a body taken from the six NOTIFICATION strings and repeated as big text, and a tap action that
 * opens MainActivity.
 */
package gr.gartevan.myhistory;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Looper;

import gr.gartevan.myhistory.Activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    @Test
    public void alarmPostsReminderThatOpensMain() {
        Application app = RuntimeEnvironment.getApplication();
        // With firstRun off, MainActivity starts no registration, so building it only matters here
        // for the alarm it schedules.
        AppState.firstRun = false;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
        // peek leaves the alarm in the shadow's list, and firing it delivers its PendingIntent.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();

        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(0);
        assertEquals("My History", shadowOf(n).getContentTitle());
        String text = shadowOf(n).getContentText().toString();
        // The body may be any of the six messages; the text itself is the failure message, so a
        // miss shows what was posted.
        assertTrue(text, Arrays.asList(
                app.getString(R.string.NOTIFICATION1), app.getString(R.string.NOTIFICATION2),
                app.getString(R.string.NOTIFICATION3), app.getString(R.string.NOTIFICATION4),
                app.getString(R.string.NOTIFICATION5), app.getString(R.string.NOTIFICATION6)).contains(text));
        // The expanded style shows the same text as the collapsed one.
        assertEquals(text, shadowOf(n).getBigText().toString());

        PendingIntent tap = n.contentIntent;
        // The tap must start an activity, not send a broadcast or start a service.
        assertTrue(shadowOf(tap).isActivity());
        assertEquals(MainActivity.class.getName(), shadowOf(tap).getSavedIntent().getComponent().getClassName());
    }
}
