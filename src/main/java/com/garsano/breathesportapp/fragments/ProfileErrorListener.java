/*
 * Shows the Volley error's message through the base activity when the user categories request
 * fails.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ProfileErrorListener implements Response.ErrorListener {
	final LatestPostsFragment fragment;

	ProfileErrorListener(LatestPostsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.getBaseActivity().showError(error.getMessage());
	}
}
