/*
 * Opens the start-time picker as soon as the time field gains focus, as with the date field.
 */
package gr.gartevan.myhistory.Activities;

import android.view.View;

class StartTimeFocusListener implements View.OnFocusChangeListener {

    final AddOccasionFragment activity;

    StartTimeFocusListener(AddOccasionFragment activity) {
        this.activity = activity;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus) {activity.pickStartTime();}
    }
}
