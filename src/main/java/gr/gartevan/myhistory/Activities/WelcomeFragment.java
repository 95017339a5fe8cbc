/*
 * Builds the first registration screen. It hides RegistrationActivity's shared static toolbar,
 * wires the register button to open the sign-up fragment and the skip button to close the
 * activity, and logs a Welcome view event to Parse Analytics.
 */
package gr.gartevan.myhistory.Activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.parse.ParseAnalytics;

import gr.gartevan.myhistory.R;

import java.util.HashMap;
import java.util.Map;

public class WelcomeFragment extends android.support.v4.app.Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_welcome, container, false);

        // The toolbar is reached through a static field, so RegistrationActivity must have set it
        // before this view is inflated.
        RegistrationActivity.toolbar.setVisibility(View.GONE);

        ((TextView)view.findViewById(R.id.registration_register_button)).setOnClickListener(new RegisterClickListener(this));
        ((TextView)view.findViewById(R.id.registration_skip_button)).setOnClickListener(new SkipClickListener(this));

        Map<String, String> dimensions = new HashMap<String, String>();
        dimensions.put("view", "Welcome");
        ParseAnalytics.trackEventInBackground("Views", dimensions);

        return view;
    }
}
