/*
 * Switches the camera screen between the back and front cameras and restarts the preview on the
 * newly opened camera in portrait orientation.
 */
package com.garsano.breathesportapp.activities;

import android.hardware.Camera;
import android.view.View;

import java.io.IOException;

class SwitchCameraClickListener implements View.OnClickListener {
	final CameraActivity activity;

	SwitchCameraClickListener(final CameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The current camera is released before the other one is opened, because opening a camera
		// that is still held fails.
		activity.releaseCamera();
		// release the old camera instance
		// switch camera, from the front and the back and vice versa

		if (activity.cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
			activity.cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
		} else {
			activity.cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
		}

		activity.camera = CameraActivity.openCameraById(activity.cameraId);

		// openCameraById may return null, in which case no preview is started and activity.camera
		// stays null.
		if (activity.camera != null) {
			try {
				activity.camera.setDisplayOrientation(90); //rotate the camera
				activity.camera.setPreviewDisplay(activity.cameraPreview.getHolder());
				activity.camera.startPreview();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
