/*
 * Forwards end-of-list scrolls to loadPosts as a load-more call. The page number from the base
 * class is ignored, because loadPosts works out the next page from lastPage.
 */
package com.garsano.breathesportapp.fragments;

import android.support.v7.widget.LinearLayoutManager;

import com.garsano.breathesportapp.utils.EndlessRecyclerOnScrollListener;

class LatestPostsScrollListener extends EndlessRecyclerOnScrollListener {
	final LatestPostsFragment fragment;

	LatestPostsScrollListener(LatestPostsFragment fragment, LinearLayoutManager layoutManager) {
		super(layoutManager);
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore(int current_page) {
		// Passing true takes the paging path, which returns early when lastPage shows that nothing
		// is left.
		fragment.loadPosts(true, "onScroll", false);
	}
}
