/*
 * Turns the result of a Facebook web share dialog into a call on the login callback. A returned
 * post id means success, and every other ending gives an error code. Only success clears the
 * activity's pending Facebook share.
 */
package com.garsano.breathesportapp.activities;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.widget.WebDialog;

class WebShareCompleteListener implements WebDialog.OnCompleteListener {
	final BaseActionBarActivity activity;
	final FacebookLoginCallback callback;


	WebShareCompleteListener(final BaseActionBarActivity activity, final FacebookLoginCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void onComplete(Bundle values, FacebookException error) {
		if (error == null) {
			final String postId = values.getString("post_id");

			// A post id is required for success; without one, the share counts as failed with code
			// 3 and the pending share stays set.
			if (postId != null) {
				activity.pendingFacebookShare = null;
				callback.onSuccess();
			} else {
				callback.onError(3);
			}
		} else {
			// A user cancel gives code 1 and any other Facebook error gives code 0; the pending
			// share is left set in both cases.
			if (error instanceof FacebookOperationCanceledException) {
				callback.onError(1);
			} else {
				callback.onError(0);
			}
		}
	}
}
