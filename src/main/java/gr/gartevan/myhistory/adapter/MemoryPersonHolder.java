/*
 * Holds the rounded avatar view into which MemoryPeopleAdapter.bindPerson loads a person's photo
 * or the unknown placeholder.
 */
package gr.gartevan.myhistory.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.makeramen.RoundedImageView;

import gr.gartevan.myhistory.R;

public class MemoryPersonHolder extends RecyclerView.ViewHolder{

    RoundedImageView photo;

    public MemoryPersonHolder(final View view) {
        super(view);

        photo = (RoundedImageView) view.findViewById(R.id.memory_person_roundedimageview);
    }
}
