/*
 * Launches the system gallery picker so the user can choose an existing image instead of taking
 * one. The choice comes back to CameraActivity under REQUEST_GALLERY.
 */
package com.garsano.breathesportapp.activities;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.e.a.ak;

class PickPhotoClickListener implements View.OnClickListener {
	final CameraActivity activity;

	PickPhotoClickListener(final CameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		GarsaNoApplication.getInstance().analytics.a("User chose to upload a photo from library", new ak()
				.a("category", "Register")
				.a("label", "Create account screen"));
		// ACTION_PICK on the external images content URI lists photos from shared storage, and the
		// chosen image's URI is returned in the result intent's data.
		Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		activity.startActivityForResult(intent, CameraActivity.REQUEST_GALLERY);
	}
}
