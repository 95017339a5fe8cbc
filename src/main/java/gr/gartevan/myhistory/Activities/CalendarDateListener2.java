package gr.gartevan.myhistory.Activities;

class CalendarDateListener2 implements com.doomonafireball.betterpickers.calendardatepicker.e
{
    final SignupFragment fragment;

    CalendarDateListener2(SignupFragment signupElements)
    {
        this.fragment=signupElements;
    }
    @Override
    public void a(com.doomonafireball.betterpickers.calendardatepicker.b_2 calendarDatePickerDialog, int year, int monthOfYear, int dayOfMonth)
    {
        // The calendar picker counts months from 0, hence the +1: December arrives as 11 and is
        // built as 12. Time is midnight.
        org.a.a.b_2 birthdate = new org.a.a.b_2(year, monthOfYear + 1, dayOfMonth, 0, 0);
        fragment.birthdateMillis = birthdate.c();
        fragment.birthdateEditText.setText(birthdate.a("d/M/Y"));
    }
}
