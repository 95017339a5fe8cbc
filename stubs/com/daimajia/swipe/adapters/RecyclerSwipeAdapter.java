// Stand-in for AndroidSwipeLayout's RecyclerSwipeAdapter (com.daimajia.swipe:library, not served by
// any registry here): a RecyclerView adapter that keeps the swipe mode it is given.
package com.daimajia.swipe.adapters;

import android.support.v7.widget.RecyclerView;

import com.daimajia.swipe.util.Attributes;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private Attributes.Mode mode = Attributes.Mode.Single;

    public void setMode(Attributes.Mode mode) {
        this.mode = mode;
    }
}
