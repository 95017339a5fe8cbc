/*
 * Opens the add-memory screen when clicked. It launches from the owning memories fragment with
 * request code 1004, so that fragment's onActivityResult reloads the list afterwards.
 */
package gr.gartevan.myhistory.Activities;

import android.content.Intent;
import android.view.View;

class AddMemoryClickListener implements View.OnClickListener {
    final MemoriesFragment memoriesFragment;

    AddMemoryClickListener(MemoriesFragment memoriesFragment) {
        this.memoriesFragment = memoriesFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.memoriesFragment.getActivity(), AddMemoryActivity.class);
        this.memoriesFragment.startActivityForResult(intent, 1004);
    }
}
