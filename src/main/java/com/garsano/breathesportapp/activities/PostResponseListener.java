/*
 * A Volley success listener for post-settings requests that takes no action on the returned data.
 */
package com.garsano.breathesportapp.activities;

import com.garsano.breathesportapp.backend.dao.post.PostSettingsDAO;

class PostResponseListener implements com.android.volley.Response.Listener<PostSettingsDAO> {
	final BaseActionBarActivity activity;

	PostResponseListener(final BaseActionBarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(PostSettingsDAO dao) {
		// The response is intentionally ignored.
	}
}
