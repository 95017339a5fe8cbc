/*
 * Handles the scheduled reminder broadcast by posting one notification whose text is picked at
 * random from six string resources. API 16 and later build it with the framework builder, older
 * versions with the support builder. Both set the same sound, lights, vibration and auto-cancel,
 * and a tap opens MainActivity with its parent back stack.
 */
package gr.gartevan.myhistory;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import gr.gartevan.myhistory.Activities.MainActivity;

import java.util.Random;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // nextInt(6) returns 0 to 5, so one of the six cases always runs and the text is never
        // left unset.
        Random generator = new Random();

        // The framework BigTextStyle needs API 16, so older devices take the NotificationCompat
        // branch.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){

            Notification.Builder builder = new Notification.Builder(context);
            builder.setSmallIcon(R.drawable.ic_stat_myhistory_white);
            // setColor exists only from API 21; below that the builder keeps its default color.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.setColor(context.getResources().getColor(R.color.Blue_600));
            }
            builder.setContentTitle("My History");
            // Big text and content text get the same string: content text shows when collapsed,
            // big text when expanded.
            Notification.BigTextStyle notifStyle = new Notification.BigTextStyle();

            // Pick one of the notification texts at random
            switch (generator.nextInt(6)) {
                case 0:
                    notifStyle.bigText(context.getString(R.string.NOTIFICATION1));
                    builder.setContentText(context.getString(R.string.NOTIFICATION1));
                    break;
                case 1:
                    notifStyle.bigText(context.getString(R.string.NOTIFICATION2));
                    builder.setContentText(context.getString(R.string.NOTIFICATION2));
                    break;
                case 2:
                    notifStyle.bigText(context.getString(R.string.NOTIFICATION3));
                    builder.setContentText(context.getString(R.string.NOTIFICATION3));
                    break;
                case 3:
                    notifStyle.bigText(context.getString(R.string.NOTIFICATION4));
                    builder.setContentText(context.getString(R.string.NOTIFICATION4));
                    break;
                case 4:
                    notifStyle.bigText(context.getString(R.string.NOTIFICATION5));
                    builder.setContentText(context.getString(R.string.NOTIFICATION5));
                    break;
                case 5:
                    notifStyle.bigText(context.getString(R.string.NOTIFICATION6));
                    builder.setContentText(context.getString(R.string.NOTIFICATION6));
                    break;

            }

            builder.setStyle(notifStyle);
            builder.setAutoCancel(true);
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            // Light blinks 4000 ms on and 1000 ms off on devices with a notification light.
            builder.setLights(Color.argb(143, 93, 137, 199), 4000, 1000);
            // Defaults add only vibration; sound and lights are set explicitly above.
            builder.setDefaults(Notification.DEFAULT_VIBRATE);
            Intent intentBack = new Intent(context, MainActivity.class);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            // addParentStack adds any parents declared for MainActivity, so back from the opened
            // activity follows that chain.
            stackBuilder.addParentStack(MainActivity.class);
            stackBuilder.addNextIntent(intentBack);
            // FLAG_ONE_SHOT lets this PendingIntent fire only once.
            PendingIntent notifyPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_ONE_SHOT);
            builder.setContentIntent(notifyPendingIntent);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The id is always 0, so a new reminder replaces one still showing instead of adding
            // another.
            notificationManager.notify(0, builder.build());

        }else{

            NotificationCompat.Builder builderPreL = new NotificationCompat.Builder(context);
            // Same steps as the branch above through NotificationCompat; this branch uses the
            // launcher icon and sets no color.
            builderPreL.setSmallIcon(R.drawable.ic_launcher);
            builderPreL.setContentTitle("My History");
            NotificationCompat.BigTextStyle notifStylePreL = new NotificationCompat.BigTextStyle();

            switch (generator.nextInt(6)) {
                case 0:
                    notifStylePreL.bigText(context.getString(R.string.NOTIFICATION1));
                    builderPreL.setContentText(context.getString(R.string.NOTIFICATION1));
                    break;
                case 1:
                    notifStylePreL.bigText(context.getString(R.string.NOTIFICATION2));
                    builderPreL.setContentText(context.getString(R.string.NOTIFICATION2));
                    break;
                case 2:
                    notifStylePreL.bigText(context.getString(R.string.NOTIFICATION3));
                    builderPreL.setContentText(context.getString(R.string.NOTIFICATION3));
                    break;
                case 3:
                    notifStylePreL.bigText(context.getString(R.string.NOTIFICATION4));
                    builderPreL.setContentText(context.getString(R.string.NOTIFICATION4));
                    break;
                case 4:
                    notifStylePreL.bigText(context.getString(R.string.NOTIFICATION5));
                    builderPreL.setContentText(context.getString(R.string.NOTIFICATION5));
                    break;
                case 5:
                    notifStylePreL.bigText(context.getString(R.string.NOTIFICATION6));
                    builderPreL.setContentText(context.getString(R.string.NOTIFICATION6));
                    break;
            }

            builderPreL.setStyle(notifStylePreL);
            builderPreL.setAutoCancel(true);
            builderPreL.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            builderPreL.setLights(Color.argb(143, 93, 137, 199), 4000, 1000);
            builderPreL.setDefaults(Notification.DEFAULT_VIBRATE);
            Intent intentBackPreL = new Intent(context, MainActivity.class);
            TaskStackBuilder stackBuilderPreL = TaskStackBuilder.create(context);
            stackBuilderPreL.addParentStack(MainActivity.class);
            stackBuilderPreL.addNextIntent(intentBackPreL);
            PendingIntent notifyPendingIntentPreL = stackBuilderPreL.getPendingIntent(0, PendingIntent.FLAG_ONE_SHOT);
            builderPreL.setContentIntent(notifyPendingIntentPreL);
            NotificationManager notificationManagerPreL = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManagerPreL.notify(0, builderPreL.build());
        }
    }

}
