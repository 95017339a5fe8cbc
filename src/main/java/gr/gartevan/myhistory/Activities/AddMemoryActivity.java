package gr.gartevan.myhistory.Activities;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import gr.gartevan.myhistory.Model.Media;
import gr.gartevan.myhistory.Model.Person;
import gr.gartevan.myhistory.PersonAction;
import gr.gartevan.myhistory.R;
import gr.gartevan.myhistory.listeners.PersonListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Hosts AddMemoryFragment under tag "AMT". The people picked for the memory live in a static list
 * that handlePerson updates.
 */
public class AddMemoryActivity extends android.support.v7.app.AppCompatActivity implements PersonListener {

    static List<Media> mediaList;
    static List<Person> selectedPeople;
    static String memoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_memory);

        // Initialize toolbar needed features
        Toolbar toolbar = (Toolbar) findViewById(R.id.addmemory_toolBar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.style.ToolbarTitle);

        // Get the memory id, if one was passed, to edit that memory
        if(getIntent().hasExtra("ID")){
            // memoryId is static. Clearing it when no "ID" extra is passed keeps a value from an
            // earlier launch from carrying over.
            memoryId = getIntent().getExtras().getString("ID");
        }else{
            memoryId = null;
        }

        // selectedPeople is created on a fresh start. After recreation the static list keeps its
        // selections, unless the process was killed in the background and the list is gone.
        if(savedInstanceState == null) {
            // Set fragment (Add memory view) to activity content
            getSupportFragmentManager().beginTransaction().add(R.id.addMemory_container, new AddMemoryFragment(), "AMT").commit();
            // Initialize list which variable stores selected people
            selectedPeople = new ArrayList<>();
        }
        if(selectedPeople == null) selectedPeople = new ArrayList<>();
    }

    @Override
    public void onBackPressed() {

        // When leaving with no fragment on the back stack, delete the media files
        // which the user may have added (these files are saved in disk)

        if(getSupportFragmentManager().getBackStackEntryCount() == 0){
            for(Media m : mediaList) {
                File file = new File(Uri.parse(m.getPath()).getPath());
                if(file.exists()){
                    file.delete();
                }
            }
        }
        super.onBackPressed();
    }

    @Override
    public void handlePerson(Person p, PersonAction action) {
        AddMemoryFragment addFragment = (AddMemoryFragment) getSupportFragmentManager().findFragmentByTag("AMT");

        // Add does no duplicate check, so the same person can be added twice.
        if(action == PersonAction.Add){
            // Add selected person to list
            selectedPeople.add(p);
        }else{
            //Remove person from the list
            for(Person person : selectedPeople){
                // Matches by ID, not by reference. Only the first matching entry is removed.
                if(person.getID().equals(p.getID())){
                    selectedPeople.remove(person);
                    // Breaking right after remove keeps the for-each iterator from advancing over
                    // the changed list, which would throw ConcurrentModificationException.
                    break;
                }
            }
        }
        // The adapter gets the same list object and is then refreshed.
        addFragment.personAdapter.people = selectedPeople;
        addFragment.personAdapter.notifyDataSetChanged();
    }
}
