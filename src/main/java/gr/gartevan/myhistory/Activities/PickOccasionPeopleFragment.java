/*
 * Lets the user pick people for the occasion in a vertical list, shown in place of
 * AddOccasionFragment in the activity's container. On creation it pre-marks the people already in
 * AddOccasionActivity.selectedPeople. Picks are reported to the host activity through
 * PersonListener, which it passes to PickPeopleAdapter.
 */
package gr.gartevan.myhistory.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import gr.gartevan.myhistory.Model.Person;
import gr.gartevan.myhistory.R;
import gr.gartevan.myhistory.adapter.PickPeopleAdapter;
import gr.gartevan.myhistory.listeners.PersonListener;

public class PickOccasionPeopleFragment extends Fragment {
	/**
	 * Set in onAttach before onCreateView runs, so the adapter never gets it as null.
	 */
	private PersonListener pickCallback;
	private PickPeopleAdapter pickAdapter;

	public PickOccasionPeopleFragment(){}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(
				R.layout.fragment_pick_people, container, false);
				setHasOptionsMenu(true);

		RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.pick_people_recyclerView);
    	LinearLayoutManager llm = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
    	recyclerView.setLayoutManager(llm);
    	recyclerView.setHasFixedSize(true);
    	pickAdapter = new PickPeopleAdapter(getActivity(),pickCallback);
    	recyclerView.setAdapter(pickAdapter);
		// Mark the people already chosen for the occasion
		for(Person a : AddOccasionActivity.selectedPeople)
		{
			// Marks a row as selected when its ID equals that of an already chosen person. The
			// check runs over every pair of the two lists.
			for(Person b : PickPeopleAdapter.items)
            {
                if (b.getID().equals(a.getID()))
                    b.setSelected(true);
            }
		}

		return rootView;
	}
	@Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
		// The host activity must implement PersonListener; otherwise this cast throws
		// ClassCastException.
		pickCallback = (PersonListener) activity;
    }
	@Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes the add-occasion save and delete actions from the shared menu while this list is
        // shown.
        menu.removeItem(R.id.action_save_occasion);
        menu.removeItem(R.id.action_delete_occasion);
        inflater.inflate(R.menu.menu_pick_people, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		int id = item.getItemId();
		if (id == R.id.action_pick_done) {
			// Returns to AddOccasionFragment, which PickPeopleClickListener left on the back
			// stack.
			getFragmentManager().popBackStack();
		}

		return super.onOptionsItemSelected(item);
	}
	
}
