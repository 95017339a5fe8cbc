/*
 * Stores the checked choice of the person filter dialog in the fragment's personFilterIndex, which
 * StringSelectListener later reads.
 */
package gr.gartevan.myhistory.Activities;

import android.content.DialogInterface;

class ChoiceIndexListener implements DialogInterface.OnClickListener {
    final MemoriesFragment owner;

    ChoiceIndexListener(MemoriesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.personFilterIndex = which;
    }
}
