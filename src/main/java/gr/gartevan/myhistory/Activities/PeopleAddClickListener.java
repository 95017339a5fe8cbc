/*
 * Starts AddPeopleActivity with request code 1002; PeopleFragment reloads its list when that
 * request returns RESULT_OK.
 */
package gr.gartevan.myhistory.Activities;

import android.content.Intent;
import android.view.View;

class PeopleAddClickListener implements View.OnClickListener {
    final PeopleFragment owner;

    PeopleAddClickListener(PeopleFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.getActivity(), AddPeopleActivity.class);
        owner.startActivityForResult(intent, 1002);
    }
}
