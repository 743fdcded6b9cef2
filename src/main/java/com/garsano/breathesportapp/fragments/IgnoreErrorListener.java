/*
 * Error handler used for the autobackup avatar download; a failed download triggers no action
 * here.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class IgnoreErrorListener implements Response.ErrorListener {
	final EditProfileFragment fragment;
	
	IgnoreErrorListener(EditProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	
	}
}
