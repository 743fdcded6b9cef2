/*
 * Volley error listener whose handler does nothing, so a failed request leaves the fragment's
 * state and screen as they were.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class NoOpErrorListener2 implements Response.ErrorListener {
	final NotificationDetailFragment fragment;


	NoOpErrorListener2(NotificationDetailFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public void onErrorResponse(VolleyError error) {}
}
