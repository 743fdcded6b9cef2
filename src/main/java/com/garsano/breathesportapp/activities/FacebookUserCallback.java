/*
 * Handles the result of a Facebook user lookup for a given session. When the request succeeded,
 * the session is still the active one and a user came back, it hands the id, name, email and the
 * session's access token to the login callback. Otherwise it reports error 2. Either way, the
 * activity's pending Facebook share is cleared first.
 */
package com.garsano.breathesportapp.activities;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.model.GraphUser;

class FacebookUserCallback implements Request.GraphUserCallback {
	final BaseActionBarActivity activity;
	final Session session;
	final FacebookLoginCallback callback;

	FacebookUserCallback(final BaseActionBarActivity activity, final Session session,
	                     final FacebookLoginCallback callback) {
		this.activity = activity;
		this.session = session;
		this.callback = callback;
	}

	@Override
	public void onCompleted(GraphUser user, Response response) {
		// Comparing against the active session by identity drops late results for a session that
		// has since been replaced or closed.
		if (response.getError() == null && session == Session.getActiveSession() &&
				user != null) {
			activity.pendingFacebookShare = null;
			// A missing email property is sent as an empty string, so onUserLoaded never receives
			// null for the email.
			String mail = (user.getProperty("email") != null) ? user.getProperty("email").toString() : "";
			callback.onUserLoaded(user.getId(), user.getName(), mail,
					session.getAccessToken());
		} else {
			activity.pendingFacebookShare = null;
			callback.onError(2);
		}
	}
}
