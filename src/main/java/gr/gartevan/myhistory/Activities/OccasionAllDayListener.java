package gr.gartevan.myhistory.Activities;

import android.view.View;

import com.gc.materialdesign.views.k;

/**
 * Keeps allDay in step with the switch and hides the start time field while the switch is on.
 */
class OccasionAllDayListener implements k {
    final AddOccasionFragment activity;

    OccasionAllDayListener(AddOccasionFragment activity) {

        this.activity = activity;
    }

    @Override
    public void a(boolean checked) {
        activity.allDay = checked;
        if (checked)
            activity.startTimeEditText.setVisibility(View.GONE);
        else
            activity.startTimeEditText.setVisibility(View.VISIBLE);
    }
}
