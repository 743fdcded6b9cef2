/*
 * Volley listener that, once a score response arrives, fetches the current user through
 * UserSession and passes the result to UserTierImageCallback, which sets the avatar view to the
 * tier icon. The response body is not read; the response only triggers the fetch.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.android.volley.toolbox.NetworkImageView;

import com.garsano.breathesportapp.backend.UserSession;
import com.garsano.breathesportapp.backend.dao.user.ScoreResponse;

class UserAvatarResponseListener implements Response.Listener<ScoreResponse> {
	final NetworkImageView avatarView;
	final NotificationDetailFragment fragment;


	UserAvatarResponseListener(NotificationDetailFragment fragment, NetworkImageView avatarView) {
		this.fragment = fragment;
		this.avatarView = avatarView;
	}


	@Override
	public void onResponse(ScoreResponse response) {
		UserSession.getInstance().fetchUser(fragment.getBaseActivity(), new UserTierImageCallback(this));
	}
}
