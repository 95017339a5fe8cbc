/*
 * Drives the memories list. It copies Memory records from the "Memories" realm into a static list,
 * newest first, and binds each one into one of three row layouts chosen by how many media the
 * memory has. Rows show up to three thumbnails, avatars of the people found in the "People" realm,
 * the title, an optional description and the date. The list and listener are static so
 * MemoryHolder and MemoryTouchListener can read them on a tap, and creating another adapter
 * replaces both. filterByPerson, filterByDate and reloadAll each swap in a new list and notify the
 * view.
 */
package gr.gartevan.myhistory.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import gr.gartevan.myhistory.Model.Media;
import gr.gartevan.myhistory.Model.Memory;
import gr.gartevan.myhistory.Model.Person;
import gr.gartevan.myhistory.Model.RealmString;
import gr.gartevan.myhistory.R;
import gr.gartevan.myhistory.image.VideoThumbnailRequestHandler;
import gr.gartevan.myhistory.listeners.NameListener;

import io.realm.Realm;
import io.realm.RealmResults;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MemoriesAdapter extends RecyclerView.Adapter {

    /**
     * Each constructor sets this, and holders report the tapped memory's ID through it.
     */
    static NameListener listener;
    /**
     * Raw list of Memory, cast on every read. Holders index it with getAdapterPosition(), so it
     * must match what the RecyclerView shows, which is why each refill ends with
     * notifyDataSetChanged().
     */
    static List memories;

    private Realm peopleRealm;
    private Realm memoriesRealm;
    /**
     * Video paths go through this loader, and image paths go through Picasso.with(context).
     */
    private Picasso imageLoader;

    public MemoriesAdapter(final Context context, final NameListener listener) {
        MemoriesAdapter.listener = listener;
        memories = new ArrayList();
        memoriesRealm = Realm.getInstance(context, "Memories");
        // Both realms are opened by name once per adapter and serve every later query and bind.
        peopleRealm = Realm.getInstance(context, "People");
        imageLoader = VideoThumbnailRequestHandler.loader(context);

        RealmResults<Memory> results = memoriesRealm.where(Memory.class).findAll();
        // Passing false sorts descending, putting the newest memory at position 0; the loop then
        // copies that order into the plain list.
        results.sort("date", false);

        for (Memory m : results) {
            memories.add(m);
        }
    }

    @Override
    public int getItemCount() {
        return memories.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // Maps media count to layout: 5 or 3 media give 3, 2 gives 2, and 1 or 0 give 1. A memory
        // with no media still gets the one-picture layout, and bindMemory hides its images area.
        if (((Memory) memories.get(position)).getMedia().size() >= 3)
            return 3;
        else if (((Memory) memories.get(position)).getMedia().size() == 2)
            return 2;
        else
            return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createMemoryHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindMemory((MemoryHolder) holder, position);
    }

    /**
     * Each area is set visible or gone on every call, because a recycled holder keeps whatever the
     * previous memory set. The date uses the Joda pattern d/M/Y, so 5 March 2015 prints as
     * 5/3/2015.
     */
    public void bindMemory(final MemoryHolder holder, final int position) {

        /* Bind images and video thumbnail */
        if (((Memory) memories.get(position)).getMedia().isEmpty()) {
            holder.imagesLayout.setVisibility(View.GONE);
        } else {
            holder.imagesLayout.setVisibility(View.VISIBLE);

            // The first media fills bigPicture. Any Type other than TYPE_IMAGE is treated as a
            // video here and marked with the play icon.
            if (((Memory) memories.get(position)).getMedia().get(0).getType() == Media.TYPE_IMAGE) {
                Picasso.with(holder.itemView.getContext())
                        .load(((Memory) memories.get(position)).getMedia().get(0).getPath())
                        .resize(400, 400)
                        .centerCrop()
                        .into(holder.bigPicture);
                holder.playIcon1.setVisibility(View.GONE);
            } else {
                imageLoader.load(Uri.parse(((Memory) memories.get(position)).getMedia().get(0).getPath()).getPath())
                        .into(holder.bigPicture);
                holder.playIcon1.setVisibility(View.VISIBLE);
            }

            // The branches for getItemViewType() equal to 2 or 3 read get(1) and get(2), so they rely on the
            // memory holding at least two or three media.
            if (holder.getItemViewType() == 2) {
                if (((Memory) memories.get(position)).getMedia().get(1).getType() == Media.TYPE_IMAGE) {
                    // In the two-picture layout the second media is cropped to 400x400, the same
                    // as the first.
                    Picasso.with(holder.itemView.getContext())
                            .load(((Memory) memories.get(position)).getMedia().get(1).getPath())
                            .resize(400, 400)
                            .centerCrop()
                            .into(holder.smallPicture1);
                    holder.playIcon2.setVisibility(View.GONE);
                } else {
                    imageLoader.load(Uri.parse(((Memory) memories.get(position)).getMedia().get(1).getPath()).getPath())
                            .into(holder.smallPicture1);
                    holder.playIcon2.setVisibility(View.VISIBLE);
                }

            } else if (holder.getItemViewType() == 3) {
                holder.smallPictures.setVisibility(View.VISIBLE);
                if (((Memory) memories.get(position)).getMedia().get(1).getType() == Media.TYPE_IMAGE) {
                    // In the three-picture layout both small tiles are cropped to 200x200.
                    Picasso.with(holder.itemView.getContext())
                            .load(((Memory) memories.get(position)).getMedia().get(1).getPath())
                            .resize(200, 200)
                            .centerCrop()
                            .into(holder.smallPicture1);
                    holder.playIcon2.setVisibility(View.GONE);
                } else {
                    imageLoader.load(Uri.parse(((Memory) memories.get(position)).getMedia().get(1).getPath()).getPath())
                            .into(holder.smallPicture1);
                    holder.playIcon2.setVisibility(View.VISIBLE);
                }

                if (((Memory) memories.get(position)).getMedia().get(2).getType() == Media.TYPE_IMAGE) {
                    Picasso.with(holder.itemView.getContext())
                            .load(((Memory) memories.get(position)).getMedia().get(2).getPath())
                            .resize(200, 200)
                            .centerCrop()
                            .into(holder.smallPicture2);
                    holder.playIcon3.setVisibility(View.GONE);
                } else {
                    imageLoader.load(Uri.parse(((Memory) memories.get(position)).getMedia().get(2).getPath()).getPath())
                            .into(holder.smallPicture2);
                    holder.playIcon3.setVisibility(View.VISIBLE);
                }
            }
        }

        /* Append people */
        if (((Memory) memories.get(position)).getPersons().isEmpty()) {
            holder.peopleList.setVisibility(View.GONE);
        } else {
            holder.peopleList.setVisibility(View.VISIBLE);
            // Each holder keeps its own people adapter across rows, so the previous memory's
            // people are cleared before the refill.
            holder.peopleAdapter.people.clear();
            for (RealmString s : ((Memory) memories.get(position)).getPersons()) {
                // Each entry's stored filepath is matched against Person.ID in the separate
                // "People" realm.
                Person person = peopleRealm.where(Person.class)
                        .equalTo("ID", s.getFilepath())
                        .findFirst();
                holder.peopleAdapter.people.add(person);
            }
            // Tells the nested strip its list was replaced.
            holder.peopleAdapter.notifyDataSetChanged();
        }

        /* Append memory's title */
        holder.title.setText(((Memory) memories.get(position)).getTitle());

        /* Append memory's description */
        if (((Memory) memories.get(position)).getDescription().equals(""))
            holder.description.setVisibility(View.GONE);
        else {
            // Reached only for a non-empty description; an empty one hides the view instead.
            holder.description.setVisibility(View.VISIBLE);
            holder.description.setText(((Memory) memories.get(position)).getDescription());
        }

        /* Append memory's date */
        holder.date.setText(new DateTime(((Memory) memories.get(position)).getDate())
                .toString("d/M/Y"));
    }

    /**
     * Runs a link query on persons.filepath against the date-sorted results, keeping memories
     * where any listed person's filepath equals the argument. It then replaces the list and
     * notifies the view.
     */
    public void filterByPerson(final String filepath) {
        memories = new ArrayList();

        RealmResults<Memory> resultsAll = memoriesRealm.where(Memory.class)
                .findAllSorted("date", false)
                .where()
                .equalTo("persons.filepath", filepath)
                .findAll();

        for (Memory m : resultsAll) {
            memories.add(m);
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps memories whose date yields the same getYear() as the search date. The result stays in realm
     * order and is not sorted by date.
     */
    public void filterByDate(final Date date) {
        memories = new ArrayList();
        RealmResults<Memory> resultsAll = memoriesRealm.where(Memory.class).findAll();


        final DateTime searchDate;
        // Both DateTimes use the default time zone, so years are compared in local time.
        searchDate = new DateTime(date);

        for (Memory m : resultsAll) {
            final DateTime inputDate;

            inputDate = new DateTime(m.getDate());
            // For a search date of 14 February 2012, a memory dated 31 December 2012 is kept and
            // one dated 1 January 2013 is not.
            if (inputDate.getYear() == searchDate.getYear())
                memories.add(m);
        }
        notifyDataSetChanged();
    }

    /**
     * 1, 2 and any other value map to the one-, two- and three-picture layouts, matching the
     * values getItemViewType(int) returns.
     */
    public MemoryHolder createMemoryHolder(final ViewGroup parent, final int viewType) {
        final View view;
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_memories_layout_one, parent, false);
        } else if (viewType == 2) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_memories_layout_two, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_memories_layout_three, parent, false);
        }

        return new MemoryHolder(view);
    }

    /**
     * Restores the full newest-first list after a filter by repeating the constructor's query.
     */
    public void reloadAll() {
        memories = new ArrayList();

        RealmResults<Memory> results = memoriesRealm.where(Memory.class).findAll();
        results.sort("date", false);

        for (Memory m : results) {
            memories.add(m);
        }
        notifyDataSetChanged();
    }
}
