/*
 * Opens the fragment's date picker when the attached view gains focus; losing focus does nothing.
 */
package gr.gartevan.myhistory.Activities;

import android.view.View;

class FocusActionListener implements View.OnFocusChangeListener {

    final AddMemoryFragment activity;

    FocusActionListener(AddMemoryFragment targetActivity) {

        activity = targetActivity;

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus) {
            activity.showDatePicker();
        }

    }
}
