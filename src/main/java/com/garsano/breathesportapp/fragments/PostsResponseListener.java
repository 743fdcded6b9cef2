/*
 * Takes a posts page and stores it as the fragment's lastPage for the next paging decision. It
 * then passes the page's items to showPosts, which appends them when refreshing is true and
 * rebuilds the list otherwise.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.garsano.breathesportapp.activities.MenuActivity;
import com.garsano.breathesportapp.backend.dao.post.PostDAO;
import com.garsano.breathesportapp.backend.dao.post.PostPageDAO;

class PostsResponseListener implements
		Response.Listener<PostPageDAO> {
	final LatestPostsFragment fragment;
	final boolean refreshing;

	PostsResponseListener(LatestPostsFragment fragment, boolean refresh) {
		this.fragment = fragment;
		this.refreshing = refresh;
	}

	@Override
	public void onResponse(PostPageDAO response) {
		// Clearing the pending query means a search keyword applies to one response only.
		MenuActivity.pendingQuery = "";
		this.fragment.lastPage = response;
		PostDAO[] postDAOs = response.items;
		fragment.showPosts(postDAOs, refreshing);
		fragment.swipeRefresh.setRefreshing(false);
	}
}
