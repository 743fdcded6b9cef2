package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener that does nothing. A failed request leaves the screen unchanged and shows no
 * message.
 */
class SignUpSocialIgnoreErrorListener implements Response.ErrorListener {
    final SignUpSocialFragment fragment;

    /**
     * Instantiates a new Sign up social ignore error listener.
     *
     * @param signUpSocialFragment the sign up social fragment
     */
    SignUpSocialIgnoreErrorListener(SignUpSocialFragment signUpSocialFragment) {
        this.fragment = signUpSocialFragment;
    }

	@Override
	public void onErrorResponse(VolleyError volleyError) {
		//Ignore error
	}
}
