/*
 * Holds the photo, name and checkbox of one pick row and attaches a PickCheckListener to the
 * checkbox once, when the holder is created.
 */
package gr.gartevan.myhistory.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.makeramen.RoundedImageView;

import gr.gartevan.myhistory.R;

public class PickPeopleViewHolder extends RecyclerView.ViewHolder {

    RoundedImageView photoView;
    TextView nameView;
    CheckBox checkBox;

    public PickPeopleViewHolder(View view) {
        super(view);

        photoView = (RoundedImageView) view.findViewById(R.id.pick_people_roundedimageview);
        nameView = (TextView) view.findViewById(R.id.pick_people_nametextview);
        checkBox = (CheckBox) view.findViewById(R.id.pick_people_checkBox);

        // The listener reads this holder's adapter position at click time, so it follows whichever
        // person the holder is bound to.
        checkBox.setOnClickListener(new PickCheckListener(this));
    }
}
