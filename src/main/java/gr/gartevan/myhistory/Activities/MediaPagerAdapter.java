package gr.gartevan.myhistory.Activities;

import android.os.Bundle;
import android.support.v4.app.ad;
import android.support.v4.app.m;
import android.support.v4.app.u;

import gr.gartevan.myhistory.Model.Media;

/**
 * Pager with one page per entry in ImageViewActivity.memory's media list. Pages look their item up
 * again by the "POS" index, so that list must not change behind the adapter.
 */
class MediaPagerAdapter extends ad {
    final SlideShowFragment owner;

    public MediaPagerAdapter(SlideShowFragment owner, u fm) {
        super(fm);
        this.owner = owner;
    }

    @Override
    public m a(int position) {
        // Type 0 gets an image page and every other type gets a video page.
        if (((Media) ImageViewActivity.memory.getMedia().get(position)).getType() == 0) {
            m fragment = new ImagePageFragment();
            Bundle data = new Bundle(1);
            data.putInt("POS", position);
            fragment.g(data);
            return fragment;
        } else {
            m fragment = new VideoFragment();
            Bundle data = new Bundle(1);
            data.putInt("POS", position);
            fragment.g(data);
            return fragment;
        }
    }

    @Override
    public int b() {
        // The page count is the live size of the shared media list.
        return  ImageViewActivity.memory.getMedia().size();
    }
}
