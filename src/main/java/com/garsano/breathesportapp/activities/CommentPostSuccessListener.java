package com.garsano.breathesportapp.activities;

import android.hardware.Camera;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves the JPEG the camera took to CameraActivity's output file, shows it and switches to the
 * accept/retake controls. Without a file or on a failed write the preview stays as it was.
 */
class CommentPostSuccessListener implements Camera.PictureCallback {
	final CameraActivity activity;

	CommentPostSuccessListener(final CameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		File file = CameraActivity.getOutputFile(1);
		if (file == null) {
			Log.d(CameraActivity.TAG, "Error creating media file, check storage permissions");
			return;
		}
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				out.write(data);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			Log.d(CameraActivity.TAG, "Error saving picture: " + e.getMessage());
			return;
		}
		activity.takenPictureView.setImageBitmap(CameraActivity.decodeImage(file));
		activity.showPictureControls();
	}
}
