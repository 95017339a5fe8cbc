/*
 * Copies the checked state of the attached toggle into the fragment's addOccasion field on every
 * change, so the fragment reads the current choice there.
 */
package gr.gartevan.myhistory.Activities;

import android.widget.CompoundButton;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final AddMemoryFragment activity;
    CheckedChangeListener(AddMemoryFragment targetActivity) {

        activity = targetActivity;

    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        activity.addOccasion = isChecked;

    }
}
