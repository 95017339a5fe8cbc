package gr.gartevan.myhistory.Activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import gr.gartevan.myhistory.R;

public class RegistrationActivity extends android.support.v7.app.AppCompatActivity {

    static Toolbar toolbar;
    static String pendingId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);

        // Initialize toolbar needed features
        toolbar = (Toolbar) findViewById(R.id.registration_toolBar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.style.ToolbarTitle);
        // The title is always EDIT, in both the edit and the welcome path.
        setTitle(R.string.EDIT);

        // hasExtra checks only presence, so any "EP" extra, whatever its value, selects editing.
        if(getIntent().hasExtra("EP")){
            // If the user comes to edit the profile, open signupFragment for editing and not for signing up a new user
            // (once: a recreated activity gets its fragment back)
            if(savedInstanceState == null)
                getSupportFragmentManager().beginTransaction().add(R.id.registration_container, new SignupFragment()).commit();
        }else {
            if(savedInstanceState == null) {
                // Set fragment (welcome view) to activity content
                getSupportFragmentManager().beginTransaction().add(R.id.registration_container, new WelcomeFragment()).commit();
            }
        }

    }

    @Override
    public void onBackPressed() {
        // If this activity is interrupted (press of back button) in any moment post registration toolbar should remain hidden
        if(getSupportFragmentManager().getBackStackEntryCount()>0){
            // The count is read before super.onBackPressed() pops an entry.
            toolbar.setVisibility(View.GONE);
        }
        super.onBackPressed();
    }

}
