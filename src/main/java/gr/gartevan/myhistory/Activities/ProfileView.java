package gr.gartevan.myhistory.Activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import gr.gartevan.myhistory.R;

public class ProfileView extends android.support.v7.a.e {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_view);

        // Initialize toolbar needed features
        Toolbar toolbar = (Toolbar) findViewById(R.id.profile_view_toolbar);
        a(toolbar);
        toolbar.a(this, R.style.ToolbarTitle);

        // Added only on first creation. After recreation, saved state brings the fragment back.
        if(savedInstanceState == null) {
            // set fragment (profile view) to activity content (4097: open transition)
            f().a().a(R.id.container, new ProfileViewFragment()).a(4097).a();
        }
    }

}
