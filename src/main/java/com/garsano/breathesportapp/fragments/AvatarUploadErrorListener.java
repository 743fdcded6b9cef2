/*
 * Handles a failed avatar upload by hiding the fragment's progress indicator and building a retry
 * dialog that uses the app's error title and offers Retry or Continue.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garsano.breathesportapp.R;

class AvatarUploadErrorListener implements Response.ErrorListener {
	final EditProfileFragment fragment;
	
	AvatarUploadErrorListener(EditProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.hideProgress();
		
		new AvatarRetryDialog(this, fragment.getBaseActivity(), fragment.getString(R.string.error_title),
				"There was a problem with uploading your avatar do you want to retry?", "Retry", "Continue", true);
	}
}
