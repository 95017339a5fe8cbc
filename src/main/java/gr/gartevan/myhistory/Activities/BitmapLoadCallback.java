package gr.gartevan.myhistory.Activities;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import gr.gartevan.myhistory.Model.Media;

import io.realm.Realm;

class BitmapLoadCallback implements com.c.a.bj {

    final AddMemoryFragment activity;

    BitmapLoadCallback(AddMemoryFragment targetActivity) {

        activity = targetActivity;

    }

    @Override
    public void a(Bitmap bitmap, com.c.a.ar from) {

        // A null saved path skips recording entirely, so nothing is added to Realm or the adapter.
        String savedUrl = activity.saveToDisk(bitmap);

        if (savedUrl != null) {

            // The Media row (type 0, as MediaScanTask uses for images) joins mediaList inside the
            // transaction. The adapter is refreshed after commit.
            Realm realm = Realm.getInstance(activity.l(), "Memories");
            realm.beginTransaction();
            Media media = realm.createObject(Media.class);
            media.setPath(savedUrl);
            media.setType(0);
            AddMemoryActivity.mediaList.add(media);
            realm.commitTransaction();
            activity.mediaAdapter.items.add(media);
            activity.mediaAdapter.notifyDataSetChanged();

        }

    }

    @Override
    public void a(Drawable drawable) {

    }

    @Override
    public void b(Drawable drawable) {


    }
}
