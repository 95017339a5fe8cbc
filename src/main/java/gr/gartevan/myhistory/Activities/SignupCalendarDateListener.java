/*
 * Takes the date from the larger-screen calendar picker and, like DatePickerListener, stores local
 * midnight on the signup fragment and shows it as d/M/Y.
 */
package gr.gartevan.myhistory.Activities;

class SignupCalendarDateListener implements com.doomonafireball.betterpickers.calendardatepicker.CalendarDatePickerDialog.OnDateSetListener
{
    final SignupFragment fragment;

    SignupCalendarDateListener(SignupFragment signupElements)
    {
        this.fragment=signupElements;
    }
    @Override
    public void onDateSet(com.doomonafireball.betterpickers.calendardatepicker.CalendarDatePickerDialog calendarDatePickerDialog, int year, int monthOfYear, int dayOfMonth)
    {
        // Zero-based month: 2000, 0, 31 becomes 31 January 2000, shown as 31/1/2000.
        org.joda.time.DateTime birthdate = new org.joda.time.DateTime(year, monthOfYear + 1, dayOfMonth, 0, 0);
        fragment.birthdateMillis = birthdate.getMillis();
        fragment.birthdateEditText.setText(birthdate.toString("d/M/Y"));
    }
}
