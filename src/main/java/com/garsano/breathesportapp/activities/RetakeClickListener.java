/*
 * Keeps the captured photo file, returns to the camera controls and restarts the preview, which
 * stops after a picture is taken.
 */
package com.garsano.breathesportapp.activities;

import android.view.View;

class RetakeClickListener implements View.OnClickListener {
	final CameraActivity activity;

	RetakeClickListener(final CameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.showCameraControls();
		activity.camera.startPreview();
	}
}
