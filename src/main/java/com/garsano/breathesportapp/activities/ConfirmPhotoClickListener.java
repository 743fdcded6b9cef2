/*
 * Accepts the captured photo: it puts the absolute path of the shared static image file and the id
 * of the camera in use into a result intent, then closes the camera screen.
 */
package com.garsano.breathesportapp.activities;

import android.content.Intent;
import android.view.View;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.e.a.ak;

class ConfirmPhotoClickListener implements View.OnClickListener {
	final CameraActivity activity;

	ConfirmPhotoClickListener(final CameraActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		GarsaNoApplication.getInstance().analytics.a("User chose the photo", new ak()
				.a("category", "Register"));
		Intent intent = new Intent();
		intent.putExtra("profile_picture",
				CameraActivity.imageFile.getAbsolutePath());
		intent.putExtra("camera_type",
				activity.cameraId);
		// Result code 1 is the value of RESULT_FIRST_USER, not RESULT_OK (-1), so the caller must
		// test for 1 before reading profile_picture and camera_type.
		activity.setResult(1, intent);
		activity.finish();
	}
}
