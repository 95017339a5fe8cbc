/*
 * Feeds the horizontal avatar strip inside a memory row. Each MemoryHolder owns one instance.
 * MemoriesAdapter.bindMemory clears people, adds the Person objects for the memory and notifies,
 * while this adapter only reads the list.
 */
package gr.gartevan.myhistory.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import gr.gartevan.myhistory.Model.Person;
import gr.gartevan.myhistory.R;

import java.util.ArrayList;
import java.util.List;

public class MemoryPeopleAdapter extends RecyclerView.Adapter {

    /**
     * Raw list of Person, cast on each bind and written from outside by MemoriesAdapter.
     */
    public List people;

    public MemoryPeopleAdapter() {
        people = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return people.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createPersonHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindPerson((MemoryPersonHolder) holder, position);
    }

    public void bindPerson(final MemoryPersonHolder holder, final int position) {
        // An empty photo string shows the bundled unknown drawable; otherwise the stored photo is
        // loaded. Both are cropped to 200x200.
        if (((Person) people.get(position)).getPhoto().equals(""))
            Picasso.with(holder.itemView.getContext())
                    .load(R.drawable.unknown)
                    .resize(200, 200)
                    .centerCrop()
                    .into(holder.photo);
        else
            Picasso.with(holder.itemView.getContext())
                    .load(((Person) people.get(position)).getPhoto())
                    .resize(200, 200)
                    .centerCrop()
                    .into(holder.photo);
    }

    /**
     * viewType is ignored, and every avatar uses the same layout.
     */
    public MemoryPersonHolder createPersonHolder(final ViewGroup parent, final int viewType) {
        final View view;

        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_memory_people_layout, parent, false);
        return new MemoryPersonHolder(view);
    }

}
