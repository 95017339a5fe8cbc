/*
 * Page change listener that the slide show registers on its view pager. All three callbacks are
 * empty, so selecting or scrolling pages changes nothing in the fragment or its adapter.
 */
package gr.gartevan.myhistory.Activities;

import android.support.v4.view.ViewPager;

class SlideShowPageListener implements ViewPager.OnPageChangeListener {
    final SlideShowFragment fragment;
    SlideShowPageListener(SlideShowFragment fragment) { this.fragment = fragment; }
    @Override
                public void onPageSelected(int value) {
                    // No implementation
                }

    @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // No implementation
                }

    @Override
    public void onPageScrollStateChanged(int value) {
        // No implementation
    }
}
