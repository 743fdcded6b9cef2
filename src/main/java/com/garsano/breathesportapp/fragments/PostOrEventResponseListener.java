/*
 * Volley listener that stores the post or live event from a comment-source response on the
 * notification detail fragment, where TwitterShareListener reads them for captions. A post wins
 * when both are present; when neither is, the fragment keeps its earlier values.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;

import com.garsano.breathesportapp.backend.dao.comment.CommentSourceDAO;

class PostOrEventResponseListener implements Response.Listener<CommentSourceDAO> {
	final NotificationDetailFragment fragment;


	PostOrEventResponseListener(NotificationDetailFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public void onResponse(CommentSourceDAO commentSource) {
		if (commentSource.post != null) {
			fragment.post = commentSource.post;
			System.out.println("got post " + fragment.post);
		} else if (commentSource.liveEvent != null) {
			fragment.liveEvent = commentSource.liveEvent;
			System.out.println("got live event " + fragment.liveEvent);
		}
	}
}
