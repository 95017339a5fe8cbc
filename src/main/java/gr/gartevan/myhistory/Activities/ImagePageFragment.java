/*
 * Shows one image of a memory as a view pager page. It reads the memory that SlideShowFragment
 * looks up by ID and stores in ImageViewActivity.memory, and takes the media item at the POS
 * argument. The image path is loaded with Picasso, and on small screens it is scaled to fit the
 * view.
 */
package gr.gartevan.myhistory.Activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import gr.gartevan.myhistory.AppState;
import gr.gartevan.myhistory.R;
import gr.gartevan.myhistory.Model.Media;

// This fragment contains a ImageView that displays
// the appropriate image
public class ImagePageFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater
            , ViewGroup container
            , Bundle savedInstanceState) {
        // attachToRoot is false because the pager adds the returned view itself.
        View view = inflater.inflate(R.layout.viewpager_image_item_layout
                , container
                , false);

        // Get the imageView
        ImageView imageView = (ImageView) view.findViewById(R.id.image_imageView);
        // POS indexes the memory's media list, so position 0 is the first media item.
        int position = getArguments().getInt("POS");

        // Load the image
        if(AppState.smallScreen) {
            // fit() resizes the decoded image to the view's measured size, and Picasso waits for
            // layout before it loads.
            com.squareup.picasso.Picasso.with(getActivity())
                    .load(ImageViewActivity.memory.getMedia().get(position).getPath())
                        .fit()
                        .into(imageView);
        } else {
            // Larger screens load the image without resizing it to the view.
            com.squareup.picasso.Picasso.with(getActivity())
                    .load(ImageViewActivity.memory.getMedia().get(position).getPath())
                    .into(imageView);
        }

        // The view is returned with the image still loading.
        return view;
    }

}
