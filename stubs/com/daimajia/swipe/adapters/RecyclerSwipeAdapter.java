// Stand-in for AndroidSwipeLayout's RecyclerSwipeAdapter (com.daimajia.swipe:library, not served by
// any registry here): a RecyclerView adapter whose setMode does nothing, as no row swipes.
package com.daimajia.swipe.adapters;

import android.support.v7.widget.RecyclerView;

import com.daimajia.swipe.util.Attributes;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public void setMode(Attributes.Mode mode) {
    }
}
