/*
 * Receives the outcome of a native Facebook share dialog and reports it to the activity's
 * pendingFacebookShare. Errors are mapped to numeric codes. A completion counts as success only
 * when the dialog finished with the post gesture, and every other ending counts as a cancel. The
 * pending share is cleared after a success or a cancel, while onError leaves it set.
 */
package com.garsano.breathesportapp.activities;

import android.os.Bundle;
import android.util.Log;

import com.facebook.widget.FacebookDialog;

class FacebookDialogCallback implements FacebookDialog.Callback {
	final BaseActionBarActivity activity;

	FacebookDialogCallback(final BaseActionBarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(FacebookDialog.PendingCall pendingCall,
	                    Exception error, Bundle data) {
		Log.e("Activity",
				String.format("Error: %s", error.toString()));
		// An error whose text contains "Error publishing message" gives code 1, and any other
		// error gives code 2.
		if (error.toString().contains("Error publishing message")) {
			activity.pendingFacebookShare.onError(1);
		} else {
			activity.pendingFacebookShare.onError(2);
		}


	}

	@Override
	public void onComplete(FacebookDialog.PendingCall pendingCall,
	                       Bundle data) {
		String completionGesture = FacebookDialog.getNativeDialogCompletionGesture(data);

		// The gesture may be null, so compare from the constant side
		if (FacebookDialog.getNativeDialogDidComplete(data) && "post".equalsIgnoreCase(completionGesture)) {
			Log.i("Activity", "Success!");

			activity.pendingFacebookShare.onSuccess();
			activity.pendingFacebookShare = null;

		} else {
			Log.i("Activity", "completitionGesture :" + completionGesture);

			activity.pendingFacebookShare.onCancel();
			activity.pendingFacebookShare = null;
		}
	}
}
