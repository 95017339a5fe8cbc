package gr.gartevan.myhistory.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import gr.gartevan.myhistory.Model.Occasion;
import gr.gartevan.myhistory.R;

public class OccasionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView title;
    TextView description;

    public OccasionHolder(final View view) {
        super(view);
        view.setOnClickListener(this);

        title = (TextView) view.findViewById(R.id.list_occasion_title_textView);
        description = (TextView) view.findViewById(R.id.list_occasion_description_textView);
    }

    @Override
    public void onClick(final View v) {
        // Reports the ID of the occasion at getAdapterPosition() in the static list, so it follows the last reload.
        OccasionsAdapter.listener.handleText(((Occasion) OccasionsAdapter.occasions.get(getAdapterPosition())).getID());
    }
}
