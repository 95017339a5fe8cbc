package gr.gartevan.myhistory.Activities;

import com.doomonafireball.betterpickers.calendardatepicker.CalendarDatePickerDialog;

/**
 * Stores the picked day at the chosen start time as both start and end, and sets the end an hour
 * after that time.
 */
class StartDateSetListener implements CalendarDatePickerDialog.OnDateSetListener {
    final AddOccasionFragment activity;
    StartDateSetListener(AddOccasionFragment activity) {
this.activity = activity;
    }
    @Override
    public void onDateSet(CalendarDatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is zero-based, hence monthOfYear + 1.
        final org.joda.time.DateTime g = new org.joda.time.DateTime(year, monthOfYear + 1, dayOfMonth,activity.startHour,activity.startMinute);
        activity.startMillis = g.getMillis();
        activity.startDateEditText.setText(g.toString("d/M/Y"));

        activity.endMillis = g.getMillis();
        activity.startHour = g.getHourOfDay();
        activity.endHour = g.plusHours(1).getHourOfDay();
        activity.endMinute = g.plusHours(1).getMinuteOfHour();
    }
}
