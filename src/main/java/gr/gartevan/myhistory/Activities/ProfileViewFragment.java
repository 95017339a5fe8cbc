/*
 * Shows another person's profile: photo, blurred background photo and name, loaded from the
 * "People" Realm by the ID in the hosting activity's intent extras. loadPerson does the lookup and
 * also scans the "Memories" Realm, revealing a memories link when the person appears in any
 * memory. Tapping that link finishes the activity with RESULT_OK through FinishClickListener. The
 * options menu opens AddPeopleActivity for this person with request code 1002, and a successful
 * return runs loadPerson again.
 */
package gr.gartevan.myhistory.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blur.BlurTransformation;
import com.squareup.picasso.Picasso;
import com.makeramen.RoundedImageView;
import com.parse.ParseAnalytics;

import gr.gartevan.myhistory.Model.Memory;
import gr.gartevan.myhistory.Model.Person;
import gr.gartevan.myhistory.R;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.Map;

public class ProfileViewFragment extends android.support.v4.app.Fragment{

    RoundedImageView photoImage;
    ImageView blurImage;
    TextView nameView;
    TextView memoriesView;

    String personId;
    Person person;

    /**
     * Finishes the activity when no person has the ID; otherwise refills the views from the stored
     * record.
     */
    private void loadPerson(){
        Realm myRealm = Realm.getInstance(getActivity(), "People");

        person = myRealm.where(Person.class).equalTo("ID", personId).findFirst();

        if(person != null) {

            // An empty photo string is treated as no photo. The unknown drawable is shown at 400
            // pixels wide with its aspect ratio kept, and the blur background is cleared.
            if (person.getPhoto().equals("")){
                Picasso.with(getActivity()).load(R.drawable.unknown).resize(400, 0).into(photoImage);
                blurImage.setImageResource(android.R.color.transparent);
            }else{
                Picasso.with(getActivity()).load(person.getPhoto()).resize(300, 0).placeholder(R.drawable.unknown).error(R.drawable.unknown).into(photoImage);
                Picasso.with(getActivity()).load(person.getPhoto()).transform(new BlurTransformation(50)).resize(100, 100).centerCrop().into(blurImage);
            }
            nameView.setText(person.getFirstname() +" "+ person.getLastname());

            Realm memoriesRealm = Realm.getInstance(getActivity(), "Memories");
            RealmResults<Memory> memories = memoriesRealm.where(Memory.class).findAll();

            for(Memory m : memories){

                // Memory persons hold person IDs in their filepath field, so a match links this
                // person to that memory. The loop stops at the first match, because one is enough
                // to show the link.
                if(m.getPersons().where().equalTo("filepath",personId).findFirst() != null)
                {
                    memoriesView.setVisibility(View.VISIBLE);
                    break;
                }
            }
            // Only the memories Realm is closed here; person stays a live object from the "People"
            // Realm and is read again by the edit menu.
            memoriesRealm.close();
        }else getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_profile_view, container, false);

        this.setHasOptionsMenu(true);
        photoImage = (RoundedImageView) view.findViewById(R.id.profile_view_roundedimageview);
        blurImage = (ImageView) view.findViewById(R.id.blur_imageView);
        nameView = (TextView)view.findViewById(R.id.profile_view_name_textview);
        memoriesView = (TextView)view.findViewById(R.id.profile_view_memories_textview);
        memoriesView.setOnClickListener(new FinishClickListener(this));

        // The person ID comes from the hosting activity's intent, so this fragment expects an
        // activity started with an "ID" string extra.
        personId = getActivity().getIntent().getExtras().getString("ID");

        loadPerson();

        Map<String, String> dimensions = new HashMap<String, String>();
        dimensions.put("view", "Profile View");
        ParseAnalytics.trackEventInBackground("Views", dimensions);

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1002) {
                loadPerson();
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_profile_view, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_editPersonProfile){
            Intent i = new Intent(getActivity(), AddPeopleActivity.class);
            // The person's ID tells AddPeopleActivity which record to edit, and 1002 matches the
            // reload check in onActivityResult.
            i.putExtra("PERSON", person.getID());
            startActivityForResult(i , 1002);
        }
        return super.onOptionsItemSelected(item);
    }
}
