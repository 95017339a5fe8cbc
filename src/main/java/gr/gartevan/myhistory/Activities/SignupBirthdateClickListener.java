/*
 * Forwards a tap on the birthdate field to the signup fragment, which opens a date picker chosen
 * by screen size.
 */
package gr.gartevan.myhistory.Activities;

import android.view.View;

class SignupBirthdateClickListener implements View.OnClickListener{

    final SignupFragment fragment;

    SignupBirthdateClickListener(SignupFragment signupElements)
    {
        this.fragment=signupElements;
    }
    @Override
    public void onClick(View v)
    {
        fragment.showDatePicker();
    }
}
