/*
 * One video page of the media pager. It reads its position from the "POS" argument and loads that
 * item's path from ImageViewActivity's shared memory into a VideoView. The pager's visibility
 * hints drive the player: a page that becomes visible links a MediaController to the view, and a
 * hidden page pauses and hides its controls. A one-shot full-screen flag in ImageViewActivity lets
 * the first page created attach its controls without showing them.
 */
package gr.gartevan.myhistory.Activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import gr.gartevan.myhistory.Model.Media;
import gr.gartevan.myhistory.R;

public class VideoFragment extends Fragment {
    VideoView videoView;
    MediaController mediaController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.viewpager_video_item_layout, container, false);
        videoView = (VideoView) v.findViewById(R.id.video_videoView);

        int pos = getArguments().getInt("POS");
        videoView.setVideoPath(ImageViewActivity.memory.getMedia().get(pos).getPath());
        mediaController = new MediaController(getActivity());

        videoView.setOnPreparedListener(new VideoPreparedListener(this));

        // The full-screen flag is used once, by the first video page created after it is set.
        // setUserVisibleHint(true) runs while the flag is still set, so the controller is attached but not shown.
        if (ImageViewActivity.fullScreen) {
            setUserVisibleHint(true);
            ImageViewActivity.fullScreen = false;
        }
        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The pager can call this before onCreateView has created the view, so early calls are
        // skipped and the controller is attached by a later visible hint.
        if (videoView != null) {
            if (!isVisibleToUser) {
                // Pausing rather than stopping keeps the current playback position for when the
                // page is shown again.
                videoView.pause();
                mediaController.hide();

            } else {
                // The anchor, the VideoView and the controller are linked again every time the
                // page becomes visible.
                mediaController.setAnchorView(videoView);
                videoView.setMediaController(mediaController);
                mediaController.setMediaPlayer(videoView);

                if (!ImageViewActivity.fullScreen) {
                    mediaController.show();
                }
            }
        }
    }

}
