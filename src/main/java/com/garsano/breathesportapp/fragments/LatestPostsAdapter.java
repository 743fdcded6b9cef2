/*
 * PostsAdapter for the latest-posts list. Its click handler logs the post with the fragment's
 * category and passes the post's myId, with the type "Post", to Globals.startSupportActivity.
 */
package com.garsano.breathesportapp.fragments;

import com.garsano.breathesportapp.activities.BaseActionBarActivity;
import com.garsano.breathesportapp.adapters.PostsAdapter;
import com.garsano.breathesportapp.backend.dao.post.PostDAO;
import com.garsano.breathesportapp.utils.Globals;

import java.util.List;

class LatestPostsAdapter extends PostsAdapter {
	/**
	 * Held only so the click log can read its category.
	 */
	final LatestPostsFragment fragment;

	LatestPostsAdapter(LatestPostsFragment fragment,
			BaseActionBarActivity baseActionBarActivity, int resourceId,
			List<PostDAO> posts, String category) {
		super(baseActionBarActivity, resourceId, posts, category);
		this.fragment = fragment;
	}

	@Override
	public void onPostClicked(PostDAO postDAO) {
		System.out.println("Clicked " + postDAO + " category :"
				+ fragment.category);
		Globals.startSupportActivity(postDAO.myId,"Post");
	}
}
