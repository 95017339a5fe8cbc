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

/**
 * Read-only view of one memory with its title, description, date, and horizontal strips of its
 * media and tagged people. The memory is chosen by the static MemoryView.memoryId, which must be
 * set before this fragment is created.
 */
public class MemoryViewFragment extends android.support.v4.app.m {

    TextView titleView, descriptionView, dateView;
    RecyclerView mediaRecycler, personRecycler;

    private MemoryImagesAdapter mediaAdapter;
    private MemoryPeopleAdapter personAdapter;

    private Memory memory;

    /**
     * Fills every view from memory. It runs at creation and again after an edit, so each list is
     * cleared before refilling to avoid duplicate entries.
     */
    private void showMemory(){
        titleView.setText(memory.getTitle());
        descriptionView.setText(memory.getDescription());
        org.a.a.b_2 dt = new org.a.a.b_2(memory.getDate());
        dateView.setText(dt.a("d/M/Y"));

        // An empty strip is set to GONE so it takes no space. It is made visible again if a later
        // reload finds items.
        if(memory.getMedia().isEmpty()){
            mediaRecycler.setVisibility(View.GONE);
        }else {
            mediaRecycler.setVisibility(View.VISIBLE);
            mediaAdapter.images.clear();
            for (Media m :memory.getMedia()){
                mediaAdapter.images.add(m);
            }
            mediaAdapter.c();
        }

        if (memory.getPersons().isEmpty()){
            personRecycler.setVisibility(View.GONE);
        }else{
            // Memories keep people only as IDs in RealmString's filepath field. Each ID is looked
            // up in the separate "People" realm.
            Realm myRealm = Realm.getInstance(l(), "People");
            personRecycler.setVisibility(View.VISIBLE);
            personAdapter.people.clear();
            for (RealmString pStr :memory.getPersons()){
                Person p = myRealm.where(Person.class).equalTo("ID",pStr.getFilepath()).findFirst();
                personAdapter.people.add(p);
            }
            personAdapter.c();
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_memory_view, container, false);

        Realm myRealm = Realm.getInstance(l(), "Memories");
        memory = myRealm.where(Memory.class).equalTo("ID", MemoryView.memoryId).findFirst();

        // With no memory under that ID, the host activity is finished and none of the views below
        // are bound.
        if (memory == null ) l().finish();
        else {
            titleView = (TextView) view.findViewById(R.id.memoryView_title_textView);
            descriptionView = (TextView) view.findViewById(R.id.memoryView_desc_textView);
            dateView = (TextView) view.findViewById(R.id.memoryView_date_textView);

            ButtonFloat bf = (ButtonFloat) view.findViewById(R.id.memoryView_edit_button);
            bf.setBackgroundColor(m().getColor(R.color.Blue_600));
            bf.setOnClickListener(new EditMemoryClickListener(this));

            // Images
            mediaRecycler = (RecyclerView) view.findViewById(R.id.memoryView_images_recyclerView);
            LinearLayoutManager llm = new LinearLayoutManager(l());
            llm.a(LinearLayoutManager.HORIZONTAL);

            llm.c(0);
            mediaRecycler.setLayoutManager(llm);

            mediaRecycler.setHasFixedSize(true);
            mediaAdapter = new MemoryImagesAdapter(l(), MemoryView.memoryId);
            mediaRecycler.setAdapter(mediaAdapter);

            // People
            personRecycler = (RecyclerView) view.findViewById(R.id.memoryView_people_recyclerView);
            LinearLayoutManager llm2 = new LinearLayoutManager(l());
            llm2.a(LinearLayoutManager.HORIZONTAL);

            llm2.c(0);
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
    public void a(int requestCode, int resultCode, Intent data) {
        // After a successful edit with request code 1004, the memory is read again by ID.
        // RESULT_OK is passed on to the host so its opener knows something changed.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1004) {
                Realm myRealm = Realm.getInstance(l(), "Memories");
                memory = myRealm.where(Memory.class).equalTo("ID", MemoryView.memoryId).findFirst();
                l().setResult(Activity.RESULT_OK);
                // If no memory has that ID any more, the screen closes instead of showing old
                // data.
                if (memory == null ) l().finish();
                else {
                    showMemory();
                }
            }
        }
    }

}
