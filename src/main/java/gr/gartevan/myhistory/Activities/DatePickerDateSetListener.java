/*
 * Receives the date chosen in the picker dialog handler, stores it on the fragment as midnight
 * epoch milliseconds and writes it to the date field, shifting the zero-based month by one for
 * Joda.
 */
package gr.gartevan.myhistory.Activities;

class DatePickerDateSetListener implements com.doomonafireball.betterpickers.datepicker.DatePickerDialogFragment.DatePickerDialogHandler {

    final AddMemoryFragment activity;

    DatePickerDateSetListener(AddMemoryFragment targetActivity) {

        activity = targetActivity;

    }


    @Override
    public void onDialogDateSet(int reference, int year, int month, int day) {

        org.joda.time.DateTime date = new org.joda.time.DateTime(year, month + 1, day, 0, 0);
        activity.dateMillis = date.getMillis();
        activity.dateEditText.setText(date.toString("d/M/Y"));

    }
}
