package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Stops the progress and pull-to-refresh indicators and resets loadIndex; the list on screen stays
 * as it was.
 */
class PostsErrorListener implements Response.ErrorListener {
	final LatestPostsFragment fragment;

	PostsErrorListener(LatestPostsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
		System.out.println("ON RESPONSE ERROR " + error.toString());
		fragment.getBaseActivity().hideProgress();
		fragment.swipeRefresh.setRefreshing(false);
		fragment.loadIndex = 0;
	}
}
