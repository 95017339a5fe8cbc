package gr.gartevan.myhistory.Activities;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.c.a.al;
import com.c.a.ar;

class CropPhotoTarget2 implements com.c.a.bj {

    final SignupFragment fragment;

    CropPhotoTarget2(SignupFragment signupElements)
    {
        this.fragment=signupElements;
    }

    @Override
    public void a(Bitmap bitmap, ar from) {
        // Keeps the loaded bitmap for savePhoto, then shows pendingId at 400x400 in the photo
        // view. Load errors are ignored.
        fragment.photo = bitmap;
        al.a(fragment.getActivity()).a(RegistrationActivity.pendingId).a(400,400).c().e().a(fragment.photoView);
    }

    @Override
    public void a(Drawable errorDrawable) {}
    @Override
    public void b(Drawable errorDrawable) {}
}
