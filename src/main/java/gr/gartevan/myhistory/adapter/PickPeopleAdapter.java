package gr.gartevan.myhistory.adapter;

import android.content.Context;
import android.support.v7.widget.bk;
import android.support.v7.widget.ch;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.c.a.al;

import gr.gartevan.myhistory.Model.Person;
import gr.gartevan.myhistory.R;
import gr.gartevan.myhistory.listeners.PersonListener;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists every stored Person with a checkbox. The checked state lives on each Person, not in the
 * view.
 */
public class PickPeopleAdapter extends bk {

    /**
     * Static so PickCheckListener can reach the list and listener without an adapter reference.
     * Each new adapter replaces both.
     */
    public static List<Object> items;
    static PersonListener listener;

    public PickPeopleAdapter(Context context, PersonListener listener1) {

        this.items = new ArrayList<>();
        listener = listener1;
        Realm realm1 = Realm.getInstance(context, "People");
        RealmResults<Person> people = realm1.where(Person.class).findAll();
        // Sorted ascending by the Order field, and list positions follow this order.
        people.sort("Order", true);

        // The people are copied into a plain list, so its size and order stay fixed until a new
        // adapter is built.
        for (Person person : people) {
            items.add(person);
        }
    }


    @Override
    public int a() {
        return items.size();
    }


    @Override
    public ch a(ViewGroup viewGroup, int i) {

        return createViewHolder(viewGroup, i);
    }


    @Override
    public void a(ch personViewHolder, int i) {

        bindPickItem((PickPeopleViewHolder) personViewHolder, i);
    }


    public void bindPickItem(PickPeopleViewHolder holder, int position) {

        holder.nameView.setText(((Person) items.get(position)).getFirstname() + " " + ((Person) items.get(position)).getLastname());
        // Restored from the Person on every bind because holders are reused for other rows.
        holder.checkBox.setChecked(((Person) items.get(position)).isSelected());

        String photoUrl = ((Person) items.get(position)).getPhoto();
        if (!photoUrl.equals(""))
        {
            al.a(holder.a.getContext())
                    .a(photoUrl)
                    .a(400, 400)
                    .c()
                    .a(R.drawable.unknown)
                    .b(R.drawable.unknown)
                    .a(holder.photoView);
        }
        else
        {
            // An empty photo path loads the placeholder drawable with the same size and
            // placeholder settings, so both branches look alike.
            al.a(holder.a.getContext())
                    .a(R.drawable.unknown)
                    .a(400, 400)
                    .c()
                    .a(R.drawable.unknown)
                    .b(R.drawable.unknown)
                    .a(holder.photoView);
        }

    }

    public PickPeopleViewHolder createViewHolder(ViewGroup parent, int viewType){

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pick_people_layout, parent, false);
        return new PickPeopleViewHolder(view);
    }

}
