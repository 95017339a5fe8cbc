/*
 * Lists every person from the Realm store named People, ascending by Order, with a checkbox on
 * each row for picking people. The items list and the PersonListener are static so that
 * PickCheckListener can reach them through a holder's adapter position. Each new adapter replaces
 * both fields. Rows are inflated by createPickHolder and filled by bindPickItem, which restores
 * each checkbox from the Person's selected flag.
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
import gr.gartevan.myhistory.listeners.PersonListener;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class PickPeopleAdapter extends RecyclerView.Adapter {

    /**
     * PickCheckListener reads and updates this list by adapter position, so its order must match
     * the rows on screen.
     */
    public static List<Person> items;
    static PersonListener listener;

    public PickPeopleAdapter(Context context, PersonListener listener) {

        this.items = new ArrayList<>();
        PickPeopleAdapter.listener = listener;
        Realm realm = Realm.getInstance(context, "People");
        RealmResults<Person> people = realm.where(Person.class).findAll();
        // Ascending Order puts people in the same sequence as PeopleListAdapter.
        people.sort("Order", true);

        for (Person person : people) {
            items.add(person);
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return createPickHolder(viewGroup, i);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder personViewHolder, int i) {

        bindPickItem((PickPeopleViewHolder) personViewHolder, i);
    }


    public void bindPickItem(PickPeopleViewHolder holder, int position) {

        holder.nameView.setText(items.get(position).getFirstname() + " " + items.get(position).getLastname());
        // Holders are recycled, so the checkbox must be set on every bind; without this, a reused
        // row would keep the previous person's tick.
        holder.checkBox.setChecked(items.get(position).isSelected());

        String photoUrl = items.get(position).getPhoto();
        if (!photoUrl.equals(""))
        {
            // A 400 by 400 resize with centerCrop fills a square and crops the longer side, so
            // every thumbnail comes out the same size. The unknown drawable covers loading and
            // failure.
            Picasso.with(holder.itemView.getContext())
                    .load(photoUrl)
                    .resize(400, 400)
                    .centerCrop()
                    .placeholder(R.drawable.unknown)
                    .error(R.drawable.unknown)
                    .into(holder.photoView);
        }
        else
        {
            // An empty URL still goes through Picasso, so the recycled view gets the unknown
            // drawable rather than an old photo.
            Picasso.with(holder.itemView.getContext())
                    .load(R.drawable.unknown)
                    .resize(400, 400)
                    .centerCrop()
                    .placeholder(R.drawable.unknown)
                    .error(R.drawable.unknown)
                    .into(holder.photoView);
        }

    }

    public PickPeopleViewHolder createPickHolder(ViewGroup parent, int viewType){

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pick_people_layout, parent, false);
        return new PickPeopleViewHolder(view);
    }

}
