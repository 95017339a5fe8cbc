/*
 * On click, shows the people picker above the memory form.
 */
package gr.gartevan.myhistory.Activities;

import android.view.View;

import gr.gartevan.myhistory.R;

class FragmentOpenClickListener implements View.OnClickListener {

    final AddMemoryFragment activity;
    FragmentOpenClickListener(AddMemoryFragment targetActivity) {

        activity = targetActivity;

    }


    @Override
    public void onClick(View v) {

        // Using add keeps the form fragment underneath, and the back stack entry lets the back key
        // or popBackStack return to it.
        gr.gartevan.myhistory.Activities.PickPeopleFragment pickPeople = new gr.gartevan.myhistory.Activities.PickPeopleFragment();
        activity.getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.addMemory_container, pickPeople)
                .addToBackStack("test")
                .commit();

    }
}
