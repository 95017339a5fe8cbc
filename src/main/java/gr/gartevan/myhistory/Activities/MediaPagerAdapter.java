/*
 * Supplies the pages of a swipeable media viewer from the memory held statically in
 * ImageViewActivity. There is one page per media item: an image page or a video page, depending on
 * the item's type. Each page receives only its position under "POS" and looks up its own media in
 * that same shared list. Positions therefore stay valid only while the list is unchanged.
 */
package gr.gartevan.myhistory.Activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import gr.gartevan.myhistory.Model.Media;

class MediaPagerAdapter extends FragmentStatePagerAdapter {
    final SlideShowFragment owner;

    public MediaPagerAdapter(SlideShowFragment owner, FragmentManager fm) {
        super(fm);
        this.owner = owner;
    }

    @Override
    public Fragment getItem(int position) {
        // Any type other than Media.TYPE_IMAGE falls through to a video page.
        if (ImageViewActivity.memory.getMedia().get(position).getType() == Media.TYPE_IMAGE) {
            Fragment fragment = new ImagePageFragment();
            Bundle data = new Bundle(1);
            data.putInt("POS", position);
            fragment.setArguments(data);
            return fragment;
        } else {
            Fragment fragment = new VideoFragment();
            Bundle data = new Bundle(1);
            data.putInt("POS", position);
            fragment.setArguments(data);
            return fragment;
        }
    }

    @Override
    public int getCount() {
        // The page count follows the shared media list, so it matches the positions handed to
        // getItem.
        return  ImageViewActivity.memory.getMedia().size();
    }
}
