/*
 * Ends the splash screen: it leaves fullscreen mode, starts MainActivity and then calls the splash
 * activity's closeSplash.
 */
package gr.gartevan.myhistory.Activities;

import android.content.Intent;
import android.view.WindowManager;

class SplashOpenMainRunnable implements Runnable {

    final SplashActivity activity;

    SplashOpenMainRunnable(SplashActivity targetActivity) {

        activity = targetActivity;

    }

    @Override
    public void run() {

        // The flag and the mask are both FORCE_NOT_FULLSCREEN, so only that bit is set and the
        // other window flags stay as they are.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        Intent mainIntent = new Intent(activity.getApplicationContext(), MainActivity.class);
        activity.startActivity(mainIntent);
        activity.closeSplash();

    }
}
