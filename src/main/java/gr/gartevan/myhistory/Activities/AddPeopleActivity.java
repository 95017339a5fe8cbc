package gr.gartevan.myhistory.Activities;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import gr.gartevan.myhistory.R;

import java.io.File;

public class AddPeopleActivity extends android.support.v7.app.AppCompatActivity {

    static String personId;
    static String photoPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_people);

        // Initialize toolbar needed features
        Toolbar toolbar = (Toolbar) findViewById(R.id.addpeople_toolBar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.style.ToolbarTitle);

        // Both static fields are reset on every onCreate, so values from an earlier launch are not
        // used.
        photoPath = "";
        personId = null;
        if(savedInstanceState == null) {
            // Set fragment (add personView) to activity container
            getSupportFragmentManager().beginTransaction().add(R.id.addpeople_container, new AddPeopleFragment(), "APT").commit();
        }
    }

    /**
     * The photo file is removed only while personId is null, so a saved person's photo stays on
     * disk.
     */
    @Override
    public void onBackPressed() {
        // If no person id is set and a photo path is stored, the photo file
        // -if it exists- gets deleted when the activity is left
        if (personId == null && !photoPath.equals("")) {
            // Uri.parse(...).getPath() turns a file URI string into a plain file system path.
            File file = new File (Uri.parse(photoPath).getPath());
            if(file.exists()){
                file.delete();
            }
        }
        super.onBackPressed();
    }

}
