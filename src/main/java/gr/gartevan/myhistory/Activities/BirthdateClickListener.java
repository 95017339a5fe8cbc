/*
 * Opens the birthdate picker when the birthdate field is tapped; the picker type depends on the
 * screen size.
 */
package gr.gartevan.myhistory.Activities;

import android.view.View;

class BirthdateClickListener implements View.OnClickListener {
    final AddPeopleFragment fragment;
    BirthdateClickListener(AddPeopleFragment fragment) { this.fragment = fragment; }
    @Override
    public void onClick(View v) {
                fragment.showBirthdatePicker();
            }
        }
