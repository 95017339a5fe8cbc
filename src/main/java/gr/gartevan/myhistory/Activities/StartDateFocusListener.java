/*
 * Opens the start-date picker as soon as the date field gains focus, not only when it is tapped.
 */
package gr.gartevan.myhistory.Activities;

import android.view.View;

class StartDateFocusListener implements View.OnFocusChangeListener {

    final AddOccasionFragment activity;

    StartDateFocusListener(AddOccasionFragment activity) {
this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus)
        { activity.pickStartDate();}
    }
}
