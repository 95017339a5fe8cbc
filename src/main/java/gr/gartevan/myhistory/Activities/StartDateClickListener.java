/*
 * Opens the start-date picker when the date field is tapped.
 */
package gr.gartevan.myhistory.Activities;

import android.view.View;

class StartDateClickListener implements View.OnClickListener {
    final AddOccasionFragment activity;

    StartDateClickListener(AddOccasionFragment activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.pickStartDate();
    }
}
