/*
 * Opens the birthdate picker when the birthdate field gains focus, so focus alone brings up the
 * picker.
 */
package gr.gartevan.myhistory.Activities;

import android.view.View;

class BirthdateFocusListener implements View.OnFocusChangeListener {
    final AddPeopleFragment fragment;
    BirthdateFocusListener(AddPeopleFragment fragment) { this.fragment = fragment; }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus does nothing.
                if (hasFocus) {
                    fragment.showBirthdatePicker();
                }
            }
        }
