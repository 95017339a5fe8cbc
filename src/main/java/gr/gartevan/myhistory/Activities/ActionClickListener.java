/*
 * Forwards clicks on whatever view it is attached to into the fragment's showDatePicker, using the
 * fragment passed at construction.
 */
package gr.gartevan.myhistory.Activities;

import android.view.View;

class ActionClickListener implements View.OnClickListener {

    final AddMemoryFragment activity;

    ActionClickListener(AddMemoryFragment targetActivity) {

        activity = targetActivity;

    }

    @Override
    public void onClick(View v) {

        activity.showDatePicker();

    }
}
