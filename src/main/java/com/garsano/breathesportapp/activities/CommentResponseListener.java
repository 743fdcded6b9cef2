/*
 * A Volley success listener for comment-list requests that takes no action on the returned data.
 */
package com.garsano.breathesportapp.activities;

import com.garsano.breathesportapp.backend.dao.comment.CommentAuthorListDAO;

class CommentResponseListener implements com.android.volley.Response.Listener<CommentAuthorListDAO> {
	final BaseActionBarActivity activity;

	CommentResponseListener(final BaseActionBarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(CommentAuthorListDAO dao) {
		// The response is intentionally ignored.
	}
}
