package gr.gartevan.myhistory.Activities;

import android.view.View;

class BirthdateFocusListener2 implements View.OnFocusChangeListener{

    final SignupFragment fragment;

    BirthdateFocusListener2(SignupFragment signupElements)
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
