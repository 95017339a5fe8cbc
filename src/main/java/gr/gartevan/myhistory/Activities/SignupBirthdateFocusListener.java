/*
 * Opens the signup fragment's date picker whenever the watched view gains focus, so the birthdate
 * can be set by moving focus as well as by tapping.
 */
package gr.gartevan.myhistory.Activities;

import android.view.View;

class SignupBirthdateFocusListener implements View.OnFocusChangeListener{

    final SignupFragment fragment;

    SignupBirthdateFocusListener(SignupFragment signupElements)
    {
        this.fragment=signupElements;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // Reacts only to gaining focus. Losing focus opens nothing.
        if (hasFocus) {
            fragment.showDatePicker();
        }
    }
}
