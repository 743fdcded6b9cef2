/*
 * Volley error listener that only hides the notification detail fragment's progress indicator when
 * a request fails; the error itself is neither inspected nor shown.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FragmentErrorListener implements Response.ErrorListener {
	final NotificationDetailFragment fragment;


	FragmentErrorListener(NotificationDetailFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.hideProgress();
	}
}
