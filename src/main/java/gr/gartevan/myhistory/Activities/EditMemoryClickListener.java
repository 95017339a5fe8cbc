/*
 * Opens AddMemoryActivity for the memory whose ID is in the shared static MemoryView.memoryId,
 * using request code 1004 so MemoryViewFragment reloads it on success.
 */
package gr.gartevan.myhistory.Activities;

import android.content.Intent;
import android.view.View;

class EditMemoryClickListener implements View.OnClickListener{
    final MemoryViewFragment fragment;

    EditMemoryClickListener(MemoryViewFragment f){
        fragment=f;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(fragment.getActivity(), AddMemoryActivity.class);
        i.putExtra("ID", MemoryView.memoryId);
        fragment.startActivityForResult(i, 1004);
    }
}
