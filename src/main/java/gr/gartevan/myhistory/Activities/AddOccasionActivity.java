package gr.gartevan.myhistory.Activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import gr.gartevan.myhistory.Model.Person;
import gr.gartevan.myhistory.PersonAction;
import gr.gartevan.myhistory.R;
import gr.gartevan.myhistory.listeners.PersonListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Same flow as AddMemoryActivity, with tag "AOT" and no media files or person id.
 */
public class AddOccasionActivity extends android.support.v7.app.AppCompatActivity implements PersonListener{

    static List<Person> selectedPeople;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_occasion);

        // Initialize toolbar needed features
        Toolbar toolbar = (Toolbar) findViewById(R.id.occasions_toolBar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.style.ToolbarTitle);

        // Initialize list which variable stores selected people
        if(savedInstanceState == null || selectedPeople == null) selectedPeople = new ArrayList<>();

        // As in AddMemoryActivity, a recreated activity keeps the selected people; the list is new
        // on a fresh start, or when the process was killed and the static list is gone.
        if(savedInstanceState == null) {
            // Set fragment (Add occasion view) to activity content
            getSupportFragmentManager().beginTransaction().add(R.id.container, new AddOccasionFragment(), "AOT").commit();
        }
    }

    @Override
    public void handlePerson(Person p, PersonAction action) {
        AddOccasionFragment addFragment = (AddOccasionFragment) getSupportFragmentManager().findFragmentByTag("AOT");

        if(action == PersonAction.Add){
            // Add selected person to list
            selectedPeople.add(p);
        }else{
            // Remove selected person from the list
            for(Person person : selectedPeople){
                // Matches by ID. The break after remove keeps the for-each iterator from throwing
                // ConcurrentModificationException.
                if(person.getID().equals(p.getID())){
                    selectedPeople.remove(person);
                    break;
                }
            }
        }
        addFragment.peopleAdapter.people = selectedPeople;
        addFragment.peopleAdapter.notifyDataSetChanged();
    }
}
