/*
 * When the date filter dialog is confirmed, filters the shared memories adapter by the date at the
 * stored yearFilterIndex; an index of -1 leaves the list unfiltered.
 */
package gr.gartevan.myhistory.Activities;

import android.content.DialogInterface;

import java.util.Date;
import java.util.List;

class DateSelectListener implements DialogInterface.OnClickListener {
    final MemoriesFragment owner;
    final List dates;

    DateSelectListener(MemoriesFragment owner, List dates) {
        this.owner = owner;
        this.dates = dates;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (owner.yearFilterIndex != -1) {
            // filter by date
            MemoriesFragment.memoriesAdapter.filterByDate((Date) dates.get(owner.yearFilterIndex));
        }
    }
}
