/*
 * Stores one downloaded ambassador avatar as a file in the app cache directory and appends that
 * file's path to the fragment's bitmap stream, from which the slideshow later draws images. If the
 * file cannot be written, the stack trace is printed and no path is appended.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.user.AvatarResponse;
import com.garsano.breathesportapp.utils.Globals;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

class AvatarDownloadListener2 implements Response.Listener<byte[]> {
    final AvatarResponse ambassador;
    final WalkthroughAmbassadorFragment fragment;

    AvatarDownloadListener2(WalkthroughAmbassadorFragment fragment, AvatarResponse ambassador) {
        this.fragment = fragment;
        this.ambassador = ambassador;
    }

    @Override
    public void onResponse(byte[] avatarImageData) {
        try {
            File tempFile = new File(fragment.getActivity().getCacheDir(), Globals.getSHA256(ambassador.avatarUrl));

            FileOutputStream outputStream = new FileOutputStream(tempFile);
            try {
                outputStream.write(avatarImageData);
                outputStream.flush();
            } finally {
                // Closing in finally releases the file even when write or flush throws; the
                // exception still reaches the catch blocks below and skips the append.
                outputStream.close();
            }
            // Reached only after write, flush and close have all succeeded.
            fragment.bitmapStream.append(tempFile.getAbsolutePath());


        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
