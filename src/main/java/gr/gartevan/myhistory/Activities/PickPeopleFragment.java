/*
 * Lists people in a RecyclerView so the user can pick who belongs to the memory being added. Its
 * adapter gets the hosting activity as a PersonListener, which onAttach captures. Before the list
 * is drawn, the people already in AddMemoryActivity.selectedPeople are flagged as selected in the
 * shared PickPeopleAdapter.items. The menu swaps the form's done and delete actions for its own
 * done action, which pops this fragment off the back stack.
 */
package gr.gartevan.myhistory.Activities;

import android.app.Activity;
import android.os.Bundle;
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

public class PickPeopleFragment extends android.support.v4.app.Fragment {

    private PersonListener listener;
    private PickPeopleAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_pick_people, container, false);
        setHasOptionsMenu(true);

        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.pick_people_recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // listener is set in onAttach(Activity). If that has not run yet, the adapter receives null.
        adapter = new PickPeopleAdapter(getActivity(), listener);
        recyclerView.setAdapter(adapter);

        // Mark the people already chosen for the memory as selected
        for (Person person : AddMemoryActivity.selectedPeople) {

            for (Person p : PickPeopleAdapter.items) {

                // People are matched by ID rather than by object identity, and this loop only ever
                // sets flags to true.
                if (p.getID().equals(person.getID())) {

                    p.setSelected(true);

                }
            }
        }

        // Refreshes the list once after all flags are set, not once per match.
        adapter.notifyDataSetChanged();

        return rootView;

    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);
        // A host that does not implement PersonListener causes a ClassCastException here.
        listener = (PersonListener) activity;

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // The host's items are removed before this menu is inflated, so the form's done and delete
        // actions are hidden while picking.
        menu.removeItem(R.id.action_addmemory_done);
        menu.removeItem(R.id.action_deletememory);
        inflater.inflate(R.menu.menu_pick_people, menu);
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_pick_done) {

            getFragmentManager().popBackStack();

        }
        return super.onOptionsItemSelected(item);

    }


}
