/*
 * Lists every Occasion from the "Occasions" realm in the order the query returns them, showing the
 * title and start date. The list and listener are static so OccasionHolder can report the tapped
 * occasion's ID. Each constructor replaces both, and reloadAll re-queries and notifies after
 * changes.
 */
package gr.gartevan.myhistory.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import gr.gartevan.myhistory.Model.Occasion;
import gr.gartevan.myhistory.R;
import gr.gartevan.myhistory.listeners.TextListener;

import io.realm.Realm;
import io.realm.RealmResults;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

public class OccasionsAdapter extends RecyclerView.Adapter {
    private Realm occasionsRealm;
    static TextListener listener;
    /**
     * Raw list of Occasion. Holders index it with getAdapterPosition(), so it must match what is
     * shown.
     */
    static List occasions;

    public OccasionsAdapter(final Context context, final TextListener listener) {
        OccasionsAdapter.listener = listener;
        occasions = new ArrayList();

        occasionsRealm = Realm.getInstance(context, "Occasions");
        // No sort is applied here, unlike the memories list.
        RealmResults<Occasion> results = occasionsRealm.where(Occasion.class).findAll();

        for (Occasion o : results) {
            occasions.add(o);
        }
    }

    @Override
    public int getItemCount() {
        return occasions.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createOccasionHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindOccasion((OccasionHolder) holder, position);
    }

    public void bindOccasion(final OccasionHolder holder, final int position) {
        holder.title.setText(((Occasion) occasions.get(position)).getTitle());
        // start_date is read as epoch milliseconds and printed as d/M/Y in the default time zone,
        // in the description view.
        holder.description.setText(new DateTime(((Occasion) occasions.get(position)).getStart_date())
                .toString("d/M/Y"));
    }

    public OccasionHolder createOccasionHolder(final ViewGroup parent, final int viewType) {
        final View view;

        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_occasions_layout, parent, false);
        return new OccasionHolder(view);
    }

    public void reloadAll() {
        // A fresh list is swapped in and the view notified, so row positions match the new
        // contents.
        occasions = new ArrayList();
        RealmResults<Occasion> results = occasionsRealm.where(Occasion.class).findAll();

        for (Occasion o : results) {
            occasions.add(o);
        }
        notifyDataSetChanged();
    }
}
