/*
 * Forwards each Facebook session status change, with its state and any exception, unchanged to the
 * activity's onSessionStateChanged.
 */
package com.garsano.breathesportapp.activities;

import com.facebook.Session;
import com.facebook.SessionState;

class FacebookSessionCallback implements Session.StatusCallback {
	final BaseActionBarActivity activity;

	FacebookSessionCallback(final BaseActionBarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void call(Session session, SessionState state, Exception exception) {
		activity.onSessionStateChanged(session, state, exception);
	}
}
