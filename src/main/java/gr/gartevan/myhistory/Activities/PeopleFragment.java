/*
 * Lists people through PeopleListAdapter, whose static people list backs the rows. The add button
 * opens AddPeopleActivity, and a successful return reloads the list. Tapping a person calls
 * handleIndex, which remembers the position and opens ProfileView with that person's ID. If
 * ProfileView returns RESULT_OK, the shared MainActivity.mainFragment replaces this fragment with
 * the person's ID and position as arguments; any other result reloads the list. selectedPosition
 * indexes the static list at both ends, so that list must not change while ProfileView is open.
 */
package gr.gartevan.myhistory.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gc.materialdesign.views.ButtonFloat;
import com.parse.ParseAnalytics;

import gr.gartevan.myhistory.R;
import gr.gartevan.myhistory.adapter.PeopleListAdapter;
import gr.gartevan.myhistory.image.DividerItemDecoration;
import gr.gartevan.myhistory.listeners.IndexListener;

import java.util.HashMap;
import java.util.Map;

public class PeopleFragment extends android.support.v4.app.Fragment implements IndexListener {
    PeopleListAdapter peopleAdapter;
    /**
     * Set by handleIndex and read when ProfileView returns, because the result itself carries no
     * position.
     */
    private int selectedPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflate the layout
        View rootView = inflater.inflate(R.layout.fragment_people, container, false);
        // Display title in the Toolbar
        getActivity().setTitle(R.string.PEOPLE);
        //set up list view
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.people_listView);
        // use a linear layout manager
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        peopleAdapter = new PeopleListAdapter(getActivity(), this);
        recyclerView.setAdapter(peopleAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getResources()
                .getDrawable(R.drawable.transparent_line_small_divider)));

        // adding the button
        ButtonFloat bf = (ButtonFloat) rootView.findViewById(R.id.people_add_button);
        bf.setBackgroundColor(getResources().getColor(R.color.Blue_600));
        bf.setVisibility(View.VISIBLE);
        bf.setOnClickListener(new PeopleAddClickListener(this));

        // analytics event
        Map<String, String> dimens = new HashMap<>();
        dimens.put("view", "People");
        ParseAnalytics.trackEventInBackground("Views", dimens);

        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == 1002) {
            peopleAdapter.reloadPeople();
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1007) {
            // MainActivity.mainFragment is shared, so an existing instance is reused and a new
            // MemoriesFragment is created only when none exists.
            if (MainActivity.mainFragment == null)
                MainActivity.mainFragment = new MemoriesFragment();
            Bundle bundle = new Bundle();
            // The person's ID goes under "ID" and the tapped position under "POS", for example
            // "POS" = 2 after tapping the third row.
            bundle.putString("ID", PeopleListAdapter.people.get(selectedPosition).getID());
            bundle.putInt("POS", selectedPosition);
            MainActivity.mainFragment.setArguments(bundle);
            // switch to memory fragment
            getFragmentManager().beginTransaction().replace(R.id.main_container, MainActivity.mainFragment, "MP")
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).commit();
        } else if (resultCode != Activity.RESULT_OK && requestCode == 1007) {
            // Any result other than RESULT_OK from the profile screen still reloads the list.
            peopleAdapter.reloadPeople();
        }
    }

    @Override
    public void handleIndex(int position) {
        // Stored before starting the activity, because onActivityResult needs it to find the same
        // person again.
        selectedPosition = position;
        Intent intent = new Intent(getActivity(), ProfileView.class);
        intent.putExtra("ID", PeopleListAdapter.people.get(position).getID());
        startActivityForResult(intent, 1007);
    }
}
