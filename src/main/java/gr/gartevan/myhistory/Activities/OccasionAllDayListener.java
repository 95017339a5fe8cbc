/*
 * Keeps the fragment's allDay flag in step with the switch, hiding the start-time field while
 * all-day is on and showing it when off.
 */
package gr.gartevan.myhistory.Activities;

import android.view.View;

import com.gc.materialdesign.views.Switch;

class OccasionAllDayListener implements Switch.OnCheckListener {
    final AddOccasionFragment activity;

    OccasionAllDayListener(AddOccasionFragment activity) {

        this.activity = activity;
    }

    @Override
    public void onCheck(boolean checked) {
        activity.allDay = checked;
        if (checked)
            activity.startTimeEditText.setVisibility(View.GONE);
        else
            activity.startTimeEditText.setVisibility(View.VISIBLE);
    }
}
