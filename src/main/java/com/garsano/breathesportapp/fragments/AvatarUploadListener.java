/*
 * When the avatar upload succeeds, records an analytics setting change named avatar with state n/a
 * and hides the fragment's progress indicator.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.user.FacebookTokenResponse;

class AvatarUploadListener implements Response.Listener<FacebookTokenResponse> {
	final EditProfileFragment fragment;
	
	AvatarUploadListener(EditProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(FacebookTokenResponse response) {
		EditProfileFragment.trackSettingChange("avatar", "n/a");
		fragment.hideProgress();
	}
}
