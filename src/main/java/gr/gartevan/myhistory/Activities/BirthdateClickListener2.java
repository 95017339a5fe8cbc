package gr.gartevan.myhistory.Activities;

import android.view.View;

/**
 * Opens the date picker when the birthdate field is tapped.
 */
class BirthdateClickListener2 implements View.OnClickListener{

    final SignupFragment fragment;

    BirthdateClickListener2(SignupFragment signupElements)
    {
        this.fragment=signupElements;
    }
    @Override
    public void onClick(View v)
    {
        fragment.showDatePicker();
    }
}
