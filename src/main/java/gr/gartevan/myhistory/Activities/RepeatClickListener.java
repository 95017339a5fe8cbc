/*
 * Opens the fragment's repeat dialog when the repeat label is tapped.
 */
package gr.gartevan.myhistory.Activities;

import android.view.View;

class RepeatClickListener implements View.OnClickListener {
    final AddOccasionFragment activity;

    RepeatClickListener(AddOccasionFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showRepeatDialog();
    }
}
