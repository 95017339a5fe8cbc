/*
 * Finishes the activity hosting the given WelcomeFragment when its skip button is tapped.
 */
package gr.gartevan.myhistory.Activities;

import android.view.View;

class SkipClickListener implements View.OnClickListener{
    final WelcomeFragment fragment;

    SkipClickListener(WelcomeFragment f){
        fragment=f;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
