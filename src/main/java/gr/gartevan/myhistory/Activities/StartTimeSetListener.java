package gr.gartevan.myhistory.Activities;

import com.doomonafireball.betterpickers.radialtimepicker.RadialTimePickerDialog;

/**
 * Records the picked time for the save step. The end hour and minute are taken from g.plusHours(1), not
 * chosen separately.
 */
class StartTimeSetListener implements RadialTimePickerDialog.OnTimeSetListener {
    final AddOccasionFragment activity;

    StartTimeSetListener(AddOccasionFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(RadialTimePickerDialog dialog, int hourOfDay, int minute) {
        final org.joda.time.DateTime g = new org.joda.time.DateTime().withHourOfDay(hourOfDay).withMinuteOfHour(minute);

        activity.startHour = hourOfDay;
        activity.startMinute = minute;

        activity.startTimeEditText.setText(g.toString("HH:mm"));

        activity.endHour = g.plusHours(1).getHourOfDay();
        activity.endMinute = g.plusHours(1).getMinuteOfHour();
    }
}
