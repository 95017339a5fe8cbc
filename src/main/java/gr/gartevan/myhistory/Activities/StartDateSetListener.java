package gr.gartevan.myhistory.Activities;

import com.doomonafireball.betterpickers.calendardatepicker.CalendarDatePickerDialog;

/**
 * Stores the picked day at 00:00 as both start and end. It overwrites startHour, endHour and
 * endMinute, so picking a date after a time resets them.
 */
class StartDateSetListener implements CalendarDatePickerDialog.OnDateSetListener {
    final AddOccasionFragment activity;
    StartDateSetListener(AddOccasionFragment activity) {
this.activity = activity;
    }
    @Override
    public void onDateSet(CalendarDatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is zero-based, hence monthOfYear + 1.
        final org.a.a.b g = new org.a.a.b(year, monthOfYear + 1, dayOfMonth,0,0);
        activity.startMillis = g.c();
        activity.startDateEditText.setText(g.a("d/M/Y"));

        activity.endMillis = g.c();
        activity.startHour = g.j();
        activity.endHour = g.b(1).j();
        activity.endMinute = g.b(1).k();
    }
}
