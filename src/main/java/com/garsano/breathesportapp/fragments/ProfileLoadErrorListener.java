/*
 * When loading the user profile fails, only the fragment's progress indicator is hidden, and no
 * message is shown.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ProfileLoadErrorListener implements Response.ErrorListener {
	final EditProfileFragment fragment;
	
	ProfileLoadErrorListener(EditProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.hideProgress();
	}
}
