/*
 * Shows the occasions in a vertical list backed by OccasionsAdapter. Both the add button and
 * handleText open AddOccasionActivity with request code 1005. handleText also passes an occasion
 * ID as the "ID" extra. Whenever that request returns RESULT_OK, onActivityResult reloads the
 * whole list, so new and edited occasions appear the same way.
 */
package gr.gartevan.myhistory.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gc.materialdesign.views.ButtonFloat;
import com.parse.ParseAnalytics;

import gr.gartevan.myhistory.R;
import gr.gartevan.myhistory.adapter.OccasionsAdapter;
import gr.gartevan.myhistory.image.DividerItemDecoration;
import gr.gartevan.myhistory.listeners.TextListener;

import java.util.HashMap;
import java.util.Map;

public class OccasionsFragment extends android.support.v4.app.Fragment implements TextListener {
    private OccasionsAdapter occasionsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_occasions, container, false);
        getActivity().setTitle(R.string.OCCASIONS);
        //set up recycler views
        RecyclerView occasionsRecyclerView = (RecyclerView) rootView.findViewById(R.id.occasions_recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // adjust the scrolling direction
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.scrollToPosition(0);
        occasionsRecyclerView.setLayoutManager(linearLayoutManager);
        // The list length changes as occasions are added or removed, so a fixed size is not
        // declared.
        occasionsRecyclerView.setHasFixedSize(false);
        occasionsRecyclerView.addItemDecoration(new DividerItemDecoration(getResources()
                .getDrawable(R.drawable.transparent_line_small_divider)));
        // Set Adapter
        occasionsAdapter = new OccasionsAdapter(getActivity(), this);
        occasionsRecyclerView.setAdapter(occasionsAdapter);

        ButtonFloat addButton = (ButtonFloat) rootView.findViewById(R.id.occasions_add_button);

        addButton.setBackgroundColor(getResources().getColor(R.color.Blue_600));
        addButton.setOnClickListener(new OccasionsAddClickListener(this));

        // analytics event
        Map<String, String> dParams = new HashMap<>();
        dParams.put("view", "Occasions");
        ParseAnalytics.trackEventInBackground("Views", dParams);

        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1005 with RESULT_OK triggers a reload; a cancelled add or edit leaves the
        // list unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 1005) {
            occasionsAdapter.reloadAll();
        }
    }

    @Override
    public void handleText(String id) {
        // Uses the same request code as adding, so a successful edit also reloads the list.
        Intent intent = new Intent(getActivity(), AddOccasionActivity.class);
        intent.putExtra("ID", id);
        startActivityForResult(intent, 1005);
    }
}
