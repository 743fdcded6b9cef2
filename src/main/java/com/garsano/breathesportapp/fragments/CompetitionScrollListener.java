/*
 * Ties the competition recycler to EndlessRecyclerOnScrollListener. onLoadMore is empty, so
 * reaching the end of the list requests nothing and the list holds only what loadEvents returned.
 */
package com.garsano.breathesportapp.fragments;

import android.support.v7.widget.LinearLayoutManager;

import com.garsano.breathesportapp.utils.EndlessRecyclerOnScrollListener;

class CompetitionScrollListener extends
		EndlessRecyclerOnScrollListener {
	final CompetitionFragment fragment;

	CompetitionScrollListener(CompetitionFragment fragment,
			LinearLayoutManager layoutManager) {
		super(layoutManager);
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore(int current_page) {
	}
}
