package gr.gartevan.myhistory.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import gr.gartevan.myhistory.Model.Memory;

/**
 * Lets the people strip inside a memory row report that row's memory.
 */
class MemoryTouchListener implements RecyclerView.OnItemTouchListener {

    final MemoryHolder h;

    MemoryTouchListener(final MemoryHolder h) {
        this.h = h;
    }

    @Override
    public boolean onInterceptTouchEvent(final RecyclerView rv, final MotionEvent e) {
        // Only ACTION_UP acts, so each gesture reports at most once, when it ends; a gesture that
        // scrolled the strip is no tap.
        if (e.getAction() == MotionEvent.ACTION_UP && rv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            MemoriesAdapter.listener.handleName(((Memory) MemoriesAdapter.memories.get(h.getAdapterPosition())).getID());
        }
        return false;
    }

    @Override
    public void onTouchEvent(final RecyclerView rv, final MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(final boolean disallowIntercept) {

    }
}
