/*
 * Holds the views of one people-list row and wires their clicks. Tapping the row or its photo
 * reports the row's adapter position to PeopleListAdapter.listener, while the call, SMS and mail
 * icons each get their own listener.
 */
package gr.gartevan.myhistory.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.RoundedImageView;

import gr.gartevan.myhistory.R;

public class PeopleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    RoundedImageView photoView;
    TextView nameView;
    ImageView callButton;
    ImageView smsButton;
    ImageView mailButton;

    public PeopleViewHolder(View view) {
        super(view);
        view.setOnClickListener(this);

        photoView = (RoundedImageView) view.findViewById(R.id.peoplelist_roundedimageview);
        nameView = (TextView) view.findViewById(R.id.peoplelist_nametextview);
        callButton = (ImageView) view.findViewById(R.id.peoplelist_callimageView);
        smsButton = (ImageView) view.findViewById(R.id.peoplelist_smsimageView);
        mailButton = (ImageView) view.findViewById(R.id.peoplelist_mailimageView);

        photoView.setOnClickListener(this);
        // Each listener keeps this holder and reads getAdapterPosition() at click time, so a
        // rebound or moved holder still acts on the person it now shows.
        callButton.setOnClickListener(new CallClickListener(this, view));
        smsButton.setOnClickListener(new SmsClickListener(this, view));
        mailButton.setOnClickListener(new MailClickListener(this, view));
    }

    @Override
    public void onClick(View view) {

        // The position is read when the tap happens, not when the row was bound.
        PeopleListAdapter.listener.handleIndex(getAdapterPosition());
    }
}
