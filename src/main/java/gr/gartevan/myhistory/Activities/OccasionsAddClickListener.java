/*
 * Opens AddOccasionActivity with request code 1005, which OccasionsFragment answers by reloading
 * its list when the result is RESULT_OK.
 */
package gr.gartevan.myhistory.Activities;

import android.content.Intent;
import android.view.View;

class OccasionsAddClickListener implements View.OnClickListener {
    final OccasionsFragment owner;

    OccasionsAddClickListener(OccasionsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.getActivity(), AddOccasionActivity.class);
        owner.startActivityForResult(intent, 1005);
    }
}
