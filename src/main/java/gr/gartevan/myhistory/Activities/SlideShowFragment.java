package gr.gartevan.myhistory.Activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.parse.ParseAnalytics;

import gr.gartevan.myhistory.R;
import gr.gartevan.myhistory.Model.Memory;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

// This fragment contains a ViewPager that displays items
// from the class media in the memory object

public class SlideShowFragment extends Fragment {
    MediaPagerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater
            , ViewGroup container
            , Bundle savedInstanceState) {
        // Inflate the view
        View view = inflater.inflate(R.layout.fragment_image_view, container, false);

        // Get the realm instance
        Realm memoriesRealm = Realm.getInstance(getActivity(), "Memories");

        // Get the memory id
        Bundle bundle = getActivity().getIntent().getExtras();
        // The "ID" extra selects the memory. It is kept in the static ImageViewActivity.memory,
        // which ImagePageFragment reads for every page.
        String id = bundle.getString("ID");
        // Get the memory
        ImageViewActivity.memory = memoriesRealm.where(Memory.class).equalTo("ID", id).findFirst();

        // Initialize the pager adapter using the fragment manager
        adapter = new MediaPagerAdapter(this
                , getFragmentManager());

        // getInt returns 0 when POS is absent, so the pager opens on the first item.
        // setCurrentItem comes after setAdapter, since there are no pages to select before that.
        int pos = getActivity().getIntent().getExtras()
                .getInt("POS");

        // Get the view pager
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.image_view_viewPager);
        // Set the view pager adapter
        viewPager.setAdapter(adapter);
        // Set the currently selected image
        viewPager.setCurrentItem(pos);
        // Set the on page listener
        viewPager.setOnPageChangeListener(new SlideShowPageListener(this));

        Map<String, String> dimensions = new HashMap<>();
        // Track slide show view
        dimensions.put("view", "Slide Show");
        ParseAnalytics.trackEventInBackground("Views", dimensions);

        return view;
    }
}
