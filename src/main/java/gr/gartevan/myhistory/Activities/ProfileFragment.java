/*
 * Shows the user's own profile: a rounded photo, a blurred copy of the same photo as background,
 * and the full name, all taken from the first Profile in the "Profile" Realm. onCreateView binds
 * the views, queries all profiles once into a field, and draws them through showProfile, or shows
 * a placeholder when none exist. The options menu opens RegistrationActivity in edit mode with
 * request code 1003, and a successful return redraws from that same query result. A tap on the
 * invite text is handed to InviteClickListener.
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

import gr.gartevan.myhistory.Model.Profile;
import gr.gartevan.myhistory.R;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.Map;

public class ProfileFragment extends android.support.v4.app.Fragment{
    private RoundedImageView profileImage;
    private TextView nameView;
    private TextView inviteView;
    private ImageView blurImage;

    /**
     * Query result kept from onCreateView; showProfile reads it again after an edit instead of
     * re-querying.
     */
    private RealmResults profiles;

    /**
     * With no profile, the main image shows the unknown drawable and the blur image and name are
     * cleared. Otherwise only the first profile is used.
     */
    private void showProfile(){
        if (profiles.isEmpty()){
            Picasso.with(getActivity()).load(R.drawable.unknown).resize(400, 0).into(profileImage);
            blurImage.setImageResource(android.R.color.transparent);
            nameView.setText("");
        }else{
            Profile pro = (Profile)profiles.first();
            try{
                // resize(400, 0) scales to 400 pixels wide and keeps the aspect ratio, because a
                // zero height tells Picasso to derive it from the width.
                Picasso.with(getActivity()).load(pro.getPhotoUri()).resize(400, 0).placeholder(R.drawable.unknown).error(R.drawable.unknown).into(profileImage);
                Picasso.with(getActivity()).load(pro.getPhotoUri()).transform(new BlurTransformation(100)).resize(100, 100).centerCrop().into(blurImage);
            }catch (IllegalArgumentException e){
                Picasso.with(getActivity()).load(R.drawable.unknown).into(profileImage);
            }
            nameView.setText(pro.getFirstname() +" "+ pro.getLastname());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);

        getActivity().setTitle(R.string.PROFILE);
        // Retaining the instance keeps this fragment object, and its profiles field, across
        // configuration changes. setHasOptionsMenu is needed for onCreateOptionsMenu to be called.
        this.setRetainInstance(true);
        this.setHasOptionsMenu(true);

        profileImage = (RoundedImageView) view.findViewById(R.id.profile_roundedimageview);
        blurImage = (ImageView)view.findViewById(R.id.blur_imageView);
        nameView = (TextView)view.findViewById(R.id.profile_name_textview);
        inviteView = (TextView)view.findViewById(R.id.profile_invite_textview);

        inviteView.setOnClickListener(new InviteClickListener(this));

        Realm myRealm = Realm.getInstance(getActivity(), "Profile");

        profiles = myRealm.where(Profile.class).findAll();

        if (!profiles.isEmpty()){
            showProfile();
        }else{
            Picasso.with(getActivity()).load(R.drawable.unknown).resize(400, 400).centerCrop().into(profileImage);
        }

        Map<String, String> dimensions = new HashMap<String, String>();
        dimensions.put("view", "Profile");
        ParseAnalytics.trackEventInBackground("Views", dimensions);

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1003) {
                showProfile();
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_profile, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_editProfile){
            Intent i = new Intent(getActivity(), RegistrationActivity.class);
            i.putExtra("EP", "EP"); //EP == EDIT PROFILE
            // Request code 1003 must match the check in onActivityResult(int, int, Intent), or the profile is not
            // redrawn after editing.
            startActivityForResult(i, 1003);
        }
        return super.onOptionsItemSelected(item);
    }

}
