/*
 * Records the tapped repeat option's index in the fragment. The rule itself changes only when DONE
 * runs RepeatDoneListener.
 */
package gr.gartevan.myhistory.Activities;

import android.content.DialogInterface;

class RepeatChoiceListener implements DialogInterface.OnClickListener {
final AddOccasionFragment addOccasionFragment;

    RepeatChoiceListener(AddOccasionFragment addOccasionFragment) {
        this.addOccasionFragment = addOccasionFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int choice) {
        addOccasionFragment.repeatChoice=choice;
    }
}
