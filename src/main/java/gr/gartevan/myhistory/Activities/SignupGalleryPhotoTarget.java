/*
 * Picasso target for a gallery pick: the decoded bitmap becomes the fragment's pending photo for
 * savePhoto, and the picked URI is loaded again into the round preview.
 */
package gr.gartevan.myhistory.Activities;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Picasso.LoadedFrom;

class SignupGalleryPhotoTarget implements com.squareup.picasso.Target {

    final SignupFragment fragment;

    SignupGalleryPhotoTarget(SignupFragment signupElements)
    {
        this.fragment=signupElements;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, LoadedFrom from) {
        fragment.photo = bitmap;
        // This second load applies no AspectRatioTransform, only a 400×400 centre crop, and
        // bypasses the memory cache.
        Picasso.with(fragment.getActivity()).load(RegistrationActivity.pendingId).resize(400, 400).centerCrop().skipMemoryCache().into(fragment.photoView);
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {}
    @Override
    public void onPrepareLoad(Drawable errorDrawable) {}
}
