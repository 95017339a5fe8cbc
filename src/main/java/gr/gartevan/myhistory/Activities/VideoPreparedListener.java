/*
 * Prepared-listener for VideoFragment's player that seeks each loaded video to the 10-millisecond
 * mark without starting playback.
 */
package gr.gartevan.myhistory.Activities;

import android.media.MediaPlayer;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoFragment owner;

    VideoPreparedListener(VideoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.seekTo(10);
    }
}
