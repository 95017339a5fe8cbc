package gr.gartevan.myhistory.adapter;

import android.content.Context;
import android.support.v7.widget.ch;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.c.a.al;

import gr.gartevan.myhistory.Model.Person;
import gr.gartevan.myhistory.R;
import gr.gartevan.myhistory.listeners.IndexListener;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists every stored Person with call, SMS and mail buttons. The list is static so the button
 * listeners can read it.
 */
public class PeopleListAdapter extends com.daimajia.swipe.a.a_2 {

    static public List<Object> people;
    static IndexListener listener;

    private Realm realm;

    public PeopleListAdapter(Context context, IndexListener indexListener) {

        // Static, so the most recently built adapter's listener receives every row tap.
        listener = indexListener;

        people = new ArrayList<>();
        // Kept open so reloadPeople can query the same Realm again.
        realm = Realm.getInstance(context, "People");
        RealmResults<Person> people1 = realm.where(Person.class).findAll();
        people1.sort("Order", true);

        for (Person person : people1) {
            people.add(person);
        }
        a(com.daimajia.swipe.d.b_2.Single);
    }

    @Override
    public int a() {
        return people.size();
    }

    @Override
    public ch a(ViewGroup viewGroup, int i) {
        return createViewHolder(viewGroup, i);
    }


    @Override
    public void a(ch holder, int i) {
        bindPersonItem((PeopleViewHolder) holder, i);
    }


    public void bindPersonItem(PeopleViewHolder holder, int position) {

        String name = ((Person) people.get(position)).getFirstname() + " " + ((Person) people.get(position)).getLastname();
        holder.nameView.setText(name);

        String photoUrl = ((Person) people.get(position)).getPhoto();
        // An empty photo path shows the placeholder drawable instead.
        if (!photoUrl.equals("")) {
            al.a(holder.a.getContext())
                    .a(photoUrl)
                    .a(200, 0)
                    .a(R.drawable.unknown)
                    .b(R.drawable.unknown)
                    .a(holder.photoView);
        }
        else
        {
            al.a(holder.a.getContext())
                    .a(R.drawable.unknown)
                    .a(200, 0)
                    .a(R.drawable.unknown)
                    .b(R.drawable.unknown)
                    .a(holder.photoView);
        }

    }

    public PeopleViewHolder createViewHolder(ViewGroup parent, int viewType){

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_people_layout, parent, false);
        return new PeopleViewHolder(view);
    }


    /**
     * Rebuilds the list from Realm in Order sequence. Clearing first keeps deleted people out and
     * avoids duplicates. c() runs only after the list is complete.
     */
    public void reloadPeople() {

        people.clear();
        RealmResults<Person> people1 = realm.where(Person.class).findAll();
        people1.sort("Order", true);

        for (Person person : people1) {
            people.add(person);
        }

        c();
    }
}
