package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.user.FacebookTokenResponse;

/**
 * The avatar of the new account is uploaded: hides progress and goes on to account verification.
 * The response is not read.
 */
class AvatarUploadSuccessListener implements Response.Listener<FacebookTokenResponse> {
	final SignUpEmailFragment fragment;

	AvatarUploadSuccessListener(SignUpEmailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(FacebookTokenResponse response) {
		fragment.hideProgress();
		fragment.openVerifyAccount();
	}
}
