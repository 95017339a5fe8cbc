package gr.gartevan.myhistory.Activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import gr.gartevan.myhistory.R;

public class MemoryView extends android.support.v7.app.AppCompatActivity {

    static String memoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memory_view);

        // Initialize toolbar needed features
        Toolbar toolbar = (Toolbar) findViewById(R.id.memoryview_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.style.ToolbarTitle);

        // The selected memory's id is passed through the intent
        memoryId = getIntent().getExtras().getString("ID");

        // memoryId is static and is set before the fragment is added. Callers must pass an "ID"
        // extra, since getExtras() returns null when the intent carries none.
        if(savedInstanceState == null) {
            // Set fragment to activity container
            getSupportFragmentManager().beginTransaction().add(R.id.container, new MemoryViewFragment()).commit();
        }
    }

}
