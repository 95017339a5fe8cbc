package gr.gartevan.myhistory.Activities;

import com.doomonafireball.betterpickers.radialtimepicker.RadialTimePickerDialog;

/**
 * Records the picked time for the save step. The end hour and minute are taken from g.b(1), not
 * chosen separately.
 */
class StartTimeSetListener implements RadialTimePickerDialog.OnTimeSetListener {
    final AddOccasionFragment activity;

    StartTimeSetListener(AddOccasionFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(RadialTimePickerDialog dialog, int hourOfDay, int minute) {
        final org.a.a.b g = new org.a.a.b().d(hourOfDay).e(minute);

        activity.startHour = hourOfDay;
        activity.startMinute = minute;

        activity.startTimeEditText.setText(g.a("HH:mm"));

        activity.endHour = g.b(1).j();
        activity.endMinute = g.b(1).k();
    }
}
