package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The progress and pull-to-refresh indicators are stopped; the list and empty view stay as they were.
 */
class CompetitionErrorListener implements Response.ErrorListener {
	final CompetitionFragment fragment;

	CompetitionErrorListener(CompetitionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.getBaseActivity().hideProgress();
		fragment.swipeRefresh.setRefreshing(false);
	}
}
