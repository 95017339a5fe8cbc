package gr.gartevan.myhistory.Activities;

class DatePickerListener implements com.doomonafireball.betterpickers.datepicker.h{

    final SignupFragment fragment;

    DatePickerListener(SignupFragment signupElements)
    {
        this.fragment=signupElements;
    }

    @Override
    public void a(int reference, int year, int monthOfYear, int dayOfMonth) {

        // Picker months count from 0, hence the +1: March arrives as 2 and is built as 3. Time is
        // midnight.
        org.a.a.b_2 birthdate = new org.a.a.b_2(year, monthOfYear + 1, dayOfMonth, 0, 0);
        fragment.birthdateMillis = birthdate.c();
        fragment.birthdateEditText.setText(birthdate.a("d/M/Y"));

    }

}
