/*
 * Shows one stored memory: its title, description, date, a horizontal strip of its media and a
 * horizontal strip of the people linked to it. onCreateView looks the memory up in the "Memories"
 * Realm by the static MemoryView.memoryId, wires the views and adapters, then calls showMemory to
 * fill them; if no memory has that ID, the hosting activity is finished instead. The edit button
 * starts AddMemoryActivity with request code 1004, and onActivityResult reloads the same ID and
 * redraws. Each view is also logged to Parse Analytics.
 */
package gr.gartevan.myhistory.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gc.materialdesign.views.ButtonFloat;
import com.parse.ParseAnalytics;

import gr.gartevan.myhistory.Model.Media;
import gr.gartevan.myhistory.Model.Memory;
import gr.gartevan.myhistory.Model.Person;
import gr.gartevan.myhistory.Model.RealmString;
import gr.gartevan.myhistory.R;
import gr.gartevan.myhistory.adapter.MemoryImagesAdapter;
import gr.gartevan.myhistory.adapter.MemoryPeopleAdapter;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

public class MemoryViewFragment extends android.support.v4.app.Fragment {

    TextView titleView, descriptionView, dateView;
    RecyclerView mediaRecycler, personRecycler;

    private MemoryImagesAdapter mediaAdapter;
    private MemoryPeopleAdapter personAdapter;

    /**
     * Set from the same ID query in both onCreateView and onActivityResult.
     */
    private Memory memory;

    /**
     * Needs both adapters to exist first, so it is only called after onCreateView creates them.
     * Each strip is hidden when its list is empty. Otherwise the adapter's list is cleared and
     * refilled, so a reload after editing keeps no old entries.
     */
    private void showMemory(){
        titleView.setText(memory.getTitle());
        descriptionView.setText(memory.getDescription());
        org.joda.time.DateTime dt = new org.joda.time.DateTime(memory.getDate());
        // The Joda pattern d/M/Y prints day and month without zero padding, separated by slashes,
        // then the year.
        dateView.setText(dt.toString("d/M/Y"));

        if(memory.getMedia().isEmpty()){
            mediaRecycler.setVisibility(View.GONE);
        }else {
            mediaRecycler.setVisibility(View.VISIBLE);
            mediaAdapter.images.clear();
            for (Media m :memory.getMedia()){
                mediaAdapter.images.add(m);
            }
            mediaAdapter.notifyDataSetChanged();
        }

        if (memory.getPersons().isEmpty()){
            personRecycler.setVisibility(View.GONE);
        }else{
            // Memory persons are RealmString entries whose filepath holds a person ID, so each one
            // is resolved against the separate "People" Realm.
            Realm myRealm = Realm.getInstance(getActivity(), "People");
            personRecycler.setVisibility(View.VISIBLE);
            personAdapter.people.clear();
            for (RealmString pStr :memory.getPersons()){
                Person p = myRealm.where(Person.class).equalTo("ID",pStr.getFilepath()).findFirst();
                personAdapter.people.add(p);
            }
            personAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_memory_view, container, false);

        Realm myRealm = Realm.getInstance(getActivity(), "Memories");
        memory = myRealm.where(Memory.class).equalTo("ID", MemoryView.memoryId).findFirst();

        // With no matching memory the activity is finished, but the inflated view is still
        // returned and the analytics event is still sent.
        if (memory == null ) getActivity().finish();
        else {
            titleView = (TextView) view.findViewById(R.id.memoryView_title_textView);
            descriptionView = (TextView) view.findViewById(R.id.memoryView_desc_textView);
            dateView = (TextView) view.findViewById(R.id.memoryView_date_textView);

            ButtonFloat bf = (ButtonFloat) view.findViewById(R.id.memoryView_edit_button);
            bf.setBackgroundColor(getResources().getColor(R.color.Blue_600));
            bf.setOnClickListener(new EditMemoryClickListener(this));

            // Images
            mediaRecycler = (RecyclerView) view.findViewById(R.id.memoryView_images_recyclerView);
            LinearLayoutManager llm = new LinearLayoutManager(getActivity());
            llm.setOrientation(LinearLayoutManager.HORIZONTAL);

            llm.scrollToPosition(0);
            mediaRecycler.setLayoutManager(llm);

            // Tells RecyclerView that the strip's size does not depend on the adapter's contents,
            // so updates need no relayout of the strip itself.
            mediaRecycler.setHasFixedSize(true);
            mediaAdapter = new MemoryImagesAdapter(getActivity(), MemoryView.memoryId);
            mediaRecycler.setAdapter(mediaAdapter);

            // People
            personRecycler = (RecyclerView) view.findViewById(R.id.memoryView_people_recyclerView);
            LinearLayoutManager llm2 = new LinearLayoutManager(getActivity());
            llm2.setOrientation(LinearLayoutManager.HORIZONTAL);

            llm2.scrollToPosition(0);
            personRecycler.setLayoutManager(llm2);

            personRecycler.setHasFixedSize(true);
            personAdapter = new MemoryPeopleAdapter();
            personRecycler.setAdapter(personAdapter);

            showMemory();
        }

        Map<String, String> dimensions = new HashMap<String, String>();
        dimensions.put("view", "Memory View");
        ParseAnalytics.trackEventInBackground("Views", dimensions);

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1004) {
                // Only a successful edit reloads. The memory is queried again by ID, and RESULT_OK
                // is passed on to this activity's caller. If the ID is no longer found, the
                // activity closes.
                Realm myRealm = Realm.getInstance(getActivity(), "Memories");
                memory = myRealm.where(Memory.class).equalTo("ID", MemoryView.memoryId).findFirst();
                getActivity().setResult(Activity.RESULT_OK);
                if (memory == null ) getActivity().finish();
                else {
                    showMemory();
                }
            }
        }
    }

}
