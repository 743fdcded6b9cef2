/*
 * Saves downloaded avatar bytes as avatar.jpg in external storage and records the file's absolute
 * path on the sign-up fragment. It then asks the fragment to upload the avatar.
 */
package com.garsano.breathesportapp.fragments;

import android.os.Environment;
import android.util.Log;

import com.android.volley.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class AvatarPhotoListener implements Response.Listener<byte[]> {

    final SignUpEmailFragment fragment;

    AvatarPhotoListener(SignUpEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(byte[] data) {

        File f = new File(Environment.getExternalStorageDirectory(), "avatar.jpg");
        // Any earlier avatar file is removed first, so the stream below writes into a fresh file.
        if (f.exists())
            f.delete();
        try {
            FileOutputStream fosPicture = new FileOutputStream(f.getPath());
            try {
                fosPicture.write(data);
            } finally {
                fosPicture.close();
            }

            fragment.avatarPath = f.getAbsolutePath();

        } catch (IOException ioExcept) {
            Log.e("PictureDemo", "Exception in photoCallback", ioExcept);
        }

        // Reached on both paths. After an IOException, avatarPath keeps whatever value it held
        // before this call.
        fragment.uploadAvatar();
    }

}
