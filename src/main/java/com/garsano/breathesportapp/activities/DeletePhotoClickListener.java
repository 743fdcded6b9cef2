/*
 * Deletes the shared captured image file and, only if the delete succeeds, confirms with a toast
 * and returns the screen to the live camera preview.
 */
package com.garsano.breathesportapp.activities;

import android.view.View;
import android.widget.Toast;

class DeletePhotoClickListener implements View.OnClickListener {
	final CameraActivity activity;

	DeletePhotoClickListener(final CameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// A failed delete returns false, which leaves the photo view and the file untouched and
		// shows no message.
		if (CameraActivity.imageFile.delete()) {
			Toast.makeText(activity.getApplicationContext(), "Deleted", Toast.LENGTH_SHORT)
					.show();
			activity.showCameraControls();
			activity.camera.startPreview();
		}
	}
}
