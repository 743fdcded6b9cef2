package com.garsano.breathesportapp.activities;

import android.content.Intent;

import com.garsano.breathesportapp.backend.UserSession;

import twitter4j.TwitterException;
import twitter4j.auth.AccessToken;

/**
 * Ends the Twitter sign-in after TwitterAuthorizeActivity returns its verifier (request code
 * 63524): trades it for an access token, stores the token and carries on with the pending share.
 * Runs on its own thread, as the exchange is a network call.
 */
class ActivityFragment implements Runnable {
	final BaseActionBarActivity activity;
	final Intent data;

	ActivityFragment(final BaseActionBarActivity activity, final Intent data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public void run() {
		TwitterLoginCallback callback = activity.pendingTwitterShare;
		try {
			AccessToken accessToken = activity.twitter.getOAuthAccessToken(activity.requestToken,
					data.getStringExtra("VERIFIER"));
			UserSession.setTwitterAccessToken(accessToken.getToken());
			UserSession.setTwitterAccessTokenSecret(accessToken.getTokenSecret());
			activity.shareToTwitter(callback);
		} catch (TwitterException e) {
			e.printStackTrace();
			activity.onTwitterShareFailed(callback);
		}
	}
}
