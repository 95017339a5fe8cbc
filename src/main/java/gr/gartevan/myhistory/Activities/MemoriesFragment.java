/*
 * Shows the memories in a vertical RecyclerView backed by a MemoriesAdapter held in a static
 * field, and lets the user narrow the list by year or by person from the options menu. Each filter
 * queries the "Memories" Realm, and the person filter also queries "People", to build a dialog of
 * choices. The chosen value is handed to listener classes together with a parallel list of values.
 * Adding a memory and opening one both use request code 1004, and any result for that code reloads
 * the whole list. Two index fields remember each dialog's checked row, and opening one dialog
 * clears the other's index.
 */
package gr.gartevan.myhistory.Activities;

import android.app.AlertDialog;
import android.content.Intent;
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
import android.widget.Toast;

import com.gc.materialdesign.views.ButtonFloat;
import com.parse.ParseAnalytics;

import gr.gartevan.myhistory.Model.Memory;
import gr.gartevan.myhistory.Model.Person;
import gr.gartevan.myhistory.Model.RealmString;
import gr.gartevan.myhistory.R;
import gr.gartevan.myhistory.adapter.MemoriesAdapter;
import gr.gartevan.myhistory.image.DividerItemDecoration;
import gr.gartevan.myhistory.listeners.NameListener;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemoriesFragment extends Fragment implements NameListener {
    /**
     * Static and reassigned on every onCreateView, so it refers to the adapter of the most
     * recently created view.
     */
    static MemoriesAdapter memoriesAdapter;
    /**
     * Checked row of the year dialog; -1 means no row is checked when passed to
     * setSingleChoiceItems.
     */
    int yearFilterIndex = -1;
    /**
     * Checked row of the person dialog; -1 means none, and it can be preset from the "POS"
     * argument.
     */
    int personFilterIndex = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_memories, container, false);
        getActivity().setTitle(R.string.MEMORIES);
        setHasOptionsMenu(true);
        // A retained instance keeps its fields, including both filter indexes, across
        // configuration changes.
        setRetainInstance(true);

        memoriesAdapter = new MemoriesAdapter(getActivity(),this);

        // A fresh creation starts unfiltered, while a recreation with saved state keeps the
        // retained indexes.
        if (savedInstanceState == null) {
            yearFilterIndex = -1;
            personFilterIndex = -1;
        }

        RecyclerView memory_recyclerView = (RecyclerView) view.findViewById(R.id.memory_images_recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.scrollToPosition(0);
        memory_recyclerView.setLayoutManager(manager);
        memory_recyclerView.setHasFixedSize(false);
        memory_recyclerView.addItemDecoration(new DividerItemDecoration(getResources().getDrawable(R.drawable.transparent_line_divider)));
        memory_recyclerView.setAdapter(memoriesAdapter);

        ButtonFloat add_memory = (ButtonFloat) view.findViewById(R.id.memories_add_button);
        add_memory.setBackgroundColor(getResources().getColor(R.color.Blue_600));
        add_memory.setOnClickListener(new AddMemoryClickListener(this));


        // When the arguments carry "ID", the list opens already filtered to that person, and "POS"
        // sets which row the person dialog shows as checked.
        if ( getArguments() != null){
            if (getArguments().containsKey("ID")){
                memoriesAdapter.filterByPerson(getArguments().getString("ID"));
                personFilterIndex = getArguments().getInt("POS");
            }
        }

        // Logs a "Views" event with view=Memories in the background every time the view is
        // created.
        Map<String, String> dimensions = new HashMap<>();
        dimensions.put("view", "Memories");
        ParseAnalytics.trackEventInBackground("Views", dimensions);

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code and data are ignored, so returning from either screen launched with
        // 1004, even after cancelling, reloads every memory.
        if (requestCode == 1004) {
            memoriesAdapter.reloadAll();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_memories, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void handleName(String id) {
        // Opens the memory with the given id, reusing request code 1004 so coming back refreshes
        // the list.
        Intent intent = new Intent(getActivity(), MemoryView.class);
        intent.putExtra("ID", id);
        startActivityForResult(intent, 1004);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // "All" reloads every memory and forgets both checked rows; no other branch below matches
        // this id.
        if (id == R.id.action_filter_all) {
            memoriesAdapter.reloadAll();
            yearFilterIndex = -1;
            personFilterIndex = -1;
        }

        if (id == R.id.action_filter_year) {
            AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
            Realm memoriesRealm = Realm.getInstance(getActivity(), "Memories");
            // Sorted newest first, so each year or person is first met at its newest memory.
            RealmResults<Memory> memoryRealmResults = memoriesRealm.where(Memory.class).findAllSorted("date", false);
            // The Realm is closed before the early return, and no dialog is shown.
            if (memoryRealmResults.isEmpty()) {
                Toast.makeText(getActivity(), "There are no Memories", Toast.LENGTH_SHORT).show();
                memoriesRealm.close();
                return super.onOptionsItemSelected(item);
            }

            List<String> displayList = new ArrayList<>();
            // Kept parallel to displayList, so a dialog row index picks the matching entry: the
            // date of the newest memory in that row's year.
            List valList = new ArrayList<>();

            for (Memory memory : memoryRealmResults) {
                // The year text is the deduplication key. For example, two memories in one year
                // and one in an earlier year give two rows, each paired with the newest date of
                // its year.
                String year = new org.joda.time.DateTime(memory.getDate()).toString("Y");
                if (!displayList.contains(year)) {
                    displayList.add(year);
                    valList.add(memory.getDate());
                }
            }
            memoriesRealm.close();
            // The dialog opens with yearFilterIndex checked, taps go to DateIndexListener, and OK
            // passes the parallel date list to DateSelectListener.
            alert.setSingleChoiceItems(displayList.toArray(new String[displayList.size()]), yearFilterIndex, new DateIndexListener(this));
            alert.setPositiveButton(R.string.OK, new DateSelectListener(this,valList));
            alert.setTitle(R.string.FILTER_YEAR);
            alert.setNegativeButton(R.string.CANCEL, null);
            alert.show();
            // Cleared as soon as the year dialog opens, even if it is later cancelled.
            personFilterIndex = -1;
        } else if (id == R.id.action_filter_person) {
            Realm memoriesRealm = Realm.getInstance(getActivity(), "Memories");
            // Both Realms are open at once, and every exit path below closes both.
            Realm peopleRealm = Realm.getInstance(getActivity(), "People");
            RealmResults<Memory> memoryRealmResults = memoriesRealm.where(Memory.class).findAllSorted("date", false);
            if (memoryRealmResults.isEmpty()) {
                Toast.makeText(getActivity(), "There are no Memories", Toast.LENGTH_SHORT).show();
                memoriesRealm.close();
                peopleRealm.close();
                return super.onOptionsItemSelected(item);
            }

            List<String> displayList = new ArrayList<>();
            List<String> valList = new ArrayList<>();

            for (Memory memory : memoryRealmResults) {
                if (!memory.getPersons().isEmpty()) {
                    for (RealmString realmPerson : memory.getPersons()) {
                        // Each RealmString's getFilepath value serves as the person ID looked up
                        // in the People Realm.
                        Person person = peopleRealm.where(Person.class).equalTo("ID",realmPerson.getFilepath()).findFirst();
                        // Deduplicates by ID while keeping both lists parallel. For example,
                        // persons [A,B] then [B,C] in newest-first memories give valList [A,B,C]
                        // and three names.
                        if (!valList.contains(person.getID())) {
                            valList.add(person.getID());
                            displayList.add(person.getFirstname()+" "+person.getLastname());
                        }
                    }
                }
            }
            memoriesRealm.close();
            peopleRealm.close();
            // Memories exist but none references a person, so only a message is shown.
            if (displayList.isEmpty()) {
                Toast.makeText(getActivity(), "There are no People related with these Memories", Toast.LENGTH_SHORT).show();
                return super.onOptionsItemSelected(item);
            }

            AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
            // The dialog opens with personFilterIndex checked, taps go to ChoiceIndexListener, and
            // OK passes the parallel ID list to StringSelectListener.
            alert.setSingleChoiceItems(displayList.toArray(new String[displayList.size()]), personFilterIndex , new ChoiceIndexListener(this));
            alert.setPositiveButton(R.string.OK, new StringSelectListener(this, valList));
            alert.setTitle(R.string.FILTER_PERSON);
            alert.setNegativeButton(R.string.CANCEL, null);
            alert.show();
            // Cleared as soon as the person dialog opens, even if it is later cancelled.
            yearFilterIndex = -1;
        }

        return super.onOptionsItemSelected(item);
    }
}
