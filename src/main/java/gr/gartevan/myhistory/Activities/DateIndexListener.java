/*
 * Stores the checked choice of the date filter dialog in the fragment's yearFilterIndex, which
 * DateSelectListener later reads.
 */
package gr.gartevan.myhistory.Activities;

import android.content.DialogInterface;

class DateIndexListener implements DialogInterface.OnClickListener {
    final MemoriesFragment owner;

    DateIndexListener(MemoriesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.yearFilterIndex = which;
    }
}
