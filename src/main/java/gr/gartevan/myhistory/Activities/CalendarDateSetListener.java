/*
 * Takes the day picked in the calendar dialog, stores it on the fragment as midnight epoch
 * milliseconds and shows it in the date field.
 */
package gr.gartevan.myhistory.Activities;

class CalendarDateSetListener implements com.doomonafireball.betterpickers.calendardatepicker.CalendarDatePickerDialog.OnDateSetListener {

    final AddMemoryFragment activity;
    CalendarDateSetListener(AddMemoryFragment targetActivity) {

        activity = targetActivity;

    }


    @Override
    public void onDateSet(com.doomonafireball.betterpickers.calendardatepicker.CalendarDatePickerDialog dialog, int year, int month, int day) {

        // Joda months run 1 to 12 while the picker passes a zero-based month, so a picker value of
        // 0 becomes month 1.
        org.joda.time.DateTime date = new org.joda.time.DateTime(year, month + 1, day, 0, 0);
        activity.dateMillis = date.getMillis();
        activity.dateEditText.setText(date.toString("d/M/Y"));

    }
}
