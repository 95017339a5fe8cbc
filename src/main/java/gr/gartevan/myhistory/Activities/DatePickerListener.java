/*
 * Writes the date chosen in the small-screen picker into the signup fragment as epoch milliseconds
 * and as field text.
 */
package gr.gartevan.myhistory.Activities;

class DatePickerListener implements com.doomonafireball.betterpickers.datepicker.DatePickerDialogFragment.DatePickerDialogHandler{

    final SignupFragment fragment;

    DatePickerListener(SignupFragment signupElements)
    {
        this.fragment=signupElements;
    }

    @Override
    public void onDialogDateSet(int reference, int year, int monthOfYear, int dayOfMonth) {

        // Month arrives zero-based: 1990, 4, 12 gives local midnight of 12 May 1990, shown as
        // 12/5/1990.
        org.joda.time.DateTime birthdate = new org.joda.time.DateTime(year, monthOfYear + 1, dayOfMonth, 0, 0);
        fragment.birthdateMillis = birthdate.getMillis();
        fragment.birthdateEditText.setText(birthdate.toString("d/M/Y"));

    }

}
