/*
 * Opens the start-time picker when the time field is tapped.
 */
package gr.gartevan.myhistory.Activities;

import android.view.View;

class StartTimeClickListener implements View.OnClickListener {

    final AddOccasionFragment activity;

    StartTimeClickListener(AddOccasionFragment activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.pickStartTime();
    }
}
