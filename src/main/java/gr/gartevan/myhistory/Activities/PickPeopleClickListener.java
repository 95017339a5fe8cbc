/*
 * Swaps AddOccasionFragment for PickOccasionPeopleFragment in R.id.container and adds the swap to
 * the back stack, so popping it returns to the form.
 */
package gr.gartevan.myhistory.Activities;

import android.view.View;

import gr.gartevan.myhistory.R;

class PickPeopleClickListener implements View.OnClickListener {
    final AddOccasionFragment activity;

    PickPeopleClickListener(AddOccasionFragment activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container,new PickOccasionPeopleFragment()).addToBackStack("test").commit();
    }
}
