package gr.gartevan.myhistory.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.bv;
import android.view.MotionEvent;

import gr.gartevan.myhistory.Model.Memory;

/**
 * Lets the people strip inside a memory row report that row's memory.
 */
class MemoryTouchListener implements bv {

    final MemoryHolder h;

    MemoryTouchListener(final MemoryHolder h) {
        this.h = h;
    }

    @Override
    public boolean a(final RecyclerView rv, final MotionEvent e) {
        // Only ACTION_UP acts, so each gesture reports at most once, when it ends.
        if (e.getAction() == MotionEvent.ACTION_UP) {
            MemoriesAdapter.listener.handleName(((Memory) MemoriesAdapter.memories.get(h.d())).getID());
        }
        return false;
    }

    @Override
    public void b(final RecyclerView rv, final MotionEvent e) {

    }
}
