/*
 * Receives downloaded avatar bytes and saves them as avatar.jpg at the root of external storage.
 * It then stores that file's absolute path in the fragment's avatarPath and starts the avatar
 * upload.
 */
package com.garsano.breathesportapp.fragments;

import android.os.Environment;
import android.util.Log;

import com.android.volley.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class AvatarDownloadListener implements Response.Listener<byte[]> {
	final EditProfileFragment fragment;
	
	AvatarDownloadListener(EditProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(byte[] bytes) {
		File directory = Environment.getExternalStorageDirectory();
		File file = new File(directory, "avatar.jpg");
		// Any avatar.jpg left from an earlier download is removed first, so each download replaces
		// it.
		if (file.exists()) file.delete();

		try {
			FileOutputStream out = new FileOutputStream(file.getPath());
			try {
				out.write(bytes);
			} finally {
				// close runs in finally, so the stream is released even when write throws.
				out.close();
			}
			
			fragment.avatarPath = file.getAbsolutePath();

		} catch (IOException e) {
			Log.e("PictureDemo", "Exception in photoCallback", e);
		}
		
		fragment.uploadAvatar();
	}
}
