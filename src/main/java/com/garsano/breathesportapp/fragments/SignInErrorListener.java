/*
 * Shows a failed request's message through the activity's error display, without touching progress
 * or fields.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SignInErrorListener implements Response.ErrorListener {
	final SignInFragment fragment;
	
	SignInErrorListener(SignInFragment fragment_) {
		fragment = fragment_;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.getBaseActivity().showError(error.getMessage());
	}
}
