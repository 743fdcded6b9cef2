/*
 * Starts a still capture on the activity's camera when the capture button is clicked, and does
 * nothing while no camera is open.
 */
package com.garsano.breathesportapp.activities;

import android.util.Log;
import android.view.View;

class CaptureClickListener implements View.OnClickListener {
	final CameraActivity activity;

	CaptureClickListener(final CameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Log.i(CameraActivity.TAG, "CAPTURE");
		if (activity.camera == null) {
			return;
		}
		// Only the JPEG callback is set, so the finished image arrives in activity.pictureCallback
		// and the shutter and raw stages are skipped.
		activity.camera.takePicture(null, null, activity.pictureCallback);
	}
}
