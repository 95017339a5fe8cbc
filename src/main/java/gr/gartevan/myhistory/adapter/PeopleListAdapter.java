/*
 * Feeds a swipeable RecyclerView with the people from the Realm store named People, sorted
 * ascending by their Order field. The list and the index listener are static fields so that the
 * row listeners in this package can reach them through a holder's adapter position without holding
 * the adapter. Each new adapter replaces both fields. Rows are inflated by createPersonHolder and
 * filled by bindPersonItem, and reloadPeople refreshes them after the store changes.
 */
package gr.gartevan.myhistory.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import gr.gartevan.myhistory.Model.Person;
import gr.gartevan.myhistory.R;
import gr.gartevan.myhistory.listeners.IndexListener;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class PeopleListAdapter extends com.daimajia.swipe.adapters.RecyclerSwipeAdapter {

    /**
     * CallClickListener, SmsClickListener and MailClickListener index this list with
     * holder.getAdapterPosition(), so its order must match the rows on screen.
     */
    static public List<Person> people;
    static IndexListener listener;

    /**
     * Kept open so that reloadPeople can query the same instance again.
     */
    private Realm realm;

    public PeopleListAdapter(Context context, IndexListener indexListener) {

        listener = indexListener;

        people = new ArrayList<>();
        realm = Realm.getInstance(context, "People");
        RealmResults<Person> results = realm.where(Person.class).findAll();
        results.sort("Order", true);

        // Copying into a plain ArrayList fixes which people appear and in what order; store
        // changes show up only after reloadPeople.
        for (Person person : results) {
            people.add(person);
        }
        // Single mode lets only one row be swiped open at a time.
        setMode(com.daimajia.swipe.util.Attributes.Mode.Single);
    }

    @Override
    public int getItemCount() {
        return people.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createPersonHolder(viewGroup, i);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindPersonItem((PeopleViewHolder) holder, i);
    }


    public void bindPersonItem(PeopleViewHolder holder, int position) {

        String name = people.get(position).getFirstname() + " " + people.get(position).getLastname();
        holder.nameView.setText(name);

        String photoUrl = people.get(position).getPhoto();
        if (!photoUrl.equals("")) {
            // A width of 200 with a height of 0 scales the photo to 200 pixels wide and keeps its
            // aspect ratio. The unknown drawable shows while the photo loads and stays if loading
            // fails.
            Picasso.with(holder.itemView.getContext())
                    .load(photoUrl)
                    .resize(200, 0)
                    .placeholder(R.drawable.unknown)
                    .error(R.drawable.unknown)
                    .into(holder.photoView);
        }
        else
        {
            // With no photo URL, the unknown drawable is still loaded through Picasso, which
            // replaces any photo left in the recycled holder.
            Picasso.with(holder.itemView.getContext())
                    .load(R.drawable.unknown)
                    .resize(200, 0)
                    .placeholder(R.drawable.unknown)
                    .error(R.drawable.unknown)
                    .into(holder.photoView);
        }

    }

    public PeopleViewHolder createPersonHolder(ViewGroup parent, int viewType){

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_people_layout, parent, false);
        return new PeopleViewHolder(view);
    }


    /**
     * Rebuilds the list from Realm in Order sequence. Clearing first keeps deleted people out and
     * avoids duplicates. notifyDataSetChanged() runs only after the list is complete.
     */
    public void reloadPeople() {

        people.clear();
        RealmResults<Person> results = realm.where(Person.class).findAll();
        results.sort("Order", true);

        for (Person person : results) {
            people.add(person);
        }

        notifyDataSetChanged();
    }
}
