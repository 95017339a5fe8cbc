/*
 * Hosts the profile view. It sets up the styled toolbar and, on a fresh start only, adds
 * ProfileViewFragment with an open transition. After recreation the fragment manager restores that
 * fragment, and adding it again would stack a duplicate.
 */
package gr.gartevan.myhistory.Activities;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import gr.gartevan.myhistory.R;

public class ProfileView extends android.support.v7.app.AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_view);

        // Initialize toolbar needed features
        Toolbar toolbar = (Toolbar) findViewById(R.id.profile_view_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.style.ToolbarTitle);

        if(savedInstanceState == null) {
            // set fragment (profile view) to activity content
            getSupportFragmentManager().beginTransaction().add(R.id.container, new ProfileViewFragment()).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).commit();
        }
    }

}
