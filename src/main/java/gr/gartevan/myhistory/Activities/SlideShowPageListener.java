package gr.gartevan.myhistory.Activities;

import android.support.v4.view.cr;

/**
 * All three callbacks are empty, so page changes do nothing beyond what the pager itself does.
 */
class SlideShowPageListener implements cr {
    final SlideShowFragment fragment;
    SlideShowPageListener(SlideShowFragment fragment) { this.fragment = fragment; }
    @Override
                public void a(int value) {
                    // No implementation
                }

    @Override
                public void a(int position, float positionOffset, int positionOffsetPixels) {
                    // No implementation
                }

    @Override
    public void b(int value) {
        // No implementation
    }
}
