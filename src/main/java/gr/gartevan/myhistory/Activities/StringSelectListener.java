/*
 * When the person filter dialog is confirmed, filters the shared memories adapter by the name at
 * the stored personFilterIndex; an index of -1 leaves the list unfiltered.
 */
package gr.gartevan.myhistory.Activities;

import android.content.DialogInterface;

import java.util.List;

class StringSelectListener implements DialogInterface.OnClickListener {
    final MemoriesFragment owner;
    final List names;

    StringSelectListener(MemoriesFragment owner, List names) {
        this.owner = owner;
        this.names = names;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (owner.personFilterIndex != -1) {
            // filter by person
            MemoriesFragment.memoriesAdapter.filterByPerson((String) names.get(owner.personFilterIndex));
        }
    }
}
