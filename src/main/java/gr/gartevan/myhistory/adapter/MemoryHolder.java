/*
 * Row holder for the memories list. It looks up every view the three row layouts may hold and sets
 * up a horizontal people strip with its own MemoryPeopleAdapter. Taps on the row, on the picture
 * area and on the strip all go to MemoriesAdapter.listener with the memory's ID.
 */
package gr.gartevan.myhistory.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import gr.gartevan.myhistory.Model.Memory;
import gr.gartevan.myhistory.R;

public class MemoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    ImageView bigPicture;
    ImageView smallPicture1;
    ImageView smallPicture2;
    TextView title;
    TextView description;
    TextView date;
    LinearLayout imagesLayout;
    LinearLayout smallPictures;
    ImageView playIcon1;
    ImageView playIcon2;
    ImageView playIcon3;
    RecyclerView peopleList;
    MemoryPeopleAdapter peopleAdapter;

    public MemoryHolder(final View view) {
        super(view);
        view.setOnClickListener(this);

        title = (TextView) view.findViewById(R.id.memories_title_textView);
        description = (TextView) view.findViewById(R.id.memories_description_textView);
        date = (TextView) view.findViewById(R.id.memories_date_textView);

        bigPicture = (ImageView) view.findViewById(R.id.listmemories_bigPicture_imageView);
        smallPicture1 = (ImageView) view.findViewById(R.id.listmemories_smallPicture1_imageView);
        smallPicture2 = (ImageView) view.findViewById(R.id.listmemories_smallPicture2_imageView);
        smallPictures = (LinearLayout) view.findViewById(R.id.listmemories_smallpictures_linearlayout);
        playIcon1 = (ImageView) view.findViewById(R.id.listmemories_play_imageview);
        playIcon2 = (ImageView) view.findViewById(R.id.listmemories_play2_imageview);
        playIcon3 = (ImageView) view.findViewById(R.id.listmemories_play3_imageview);

        peopleList = (RecyclerView) view.findViewById(R.id.listmemories_people_recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        // 0 is LinearLayoutManager.HORIZONTAL, so the avatars line up side by side.
        layoutManager.setOrientation(0);
        layoutManager.scrollToPosition(0);
        peopleList.setLayoutManager(layoutManager);
        // Lets the RecyclerView skip re-measuring itself when the avatar list changes.
        peopleList.setHasFixedSize(true);

        peopleAdapter = new MemoryPeopleAdapter();
        peopleList.setAdapter(peopleAdapter);

        imagesLayout = (LinearLayout) view.findViewById(R.id.listmemories_images_linearlayout);
        // The picture area gets the same listener, so taps that land on it also report the memory.
        imagesLayout.setOnClickListener(this);

        // The touch listener turns a lift on the avatar strip into the same report, so a tap on
        // the avatars reports the memory too.
        peopleList.addOnItemTouchListener(new MemoryTouchListener(this));
    }

    @Override
    public void onClick(final View v) {
        // getAdapterPosition() indexes the static MemoriesAdapter.memories, so the reported ID
        // follows the latest filter or reload.
        MemoriesAdapter.listener.handleName(((Memory) MemoriesAdapter.memories.get(getAdapterPosition())).getID());
    }
}
