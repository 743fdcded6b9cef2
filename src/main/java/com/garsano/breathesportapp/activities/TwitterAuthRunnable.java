/*
 * Starts a Twitter share for the given callback. It records the callback as the activity's pending
 * share, builds a new Twitter client and applies the stored access token if one exists. Without
 * working authorization it fetches a request token and opens TwitterAuthorizeActivity on that
 * token's authentication URL; with it, the share happens at once.
 */
package com.garsano.breathesportapp.activities;

import android.content.Intent;

import com.garsano.breathesportapp.backend.UserSession;

import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;

class TwitterAuthRunnable implements Runnable {
	final BaseActionBarActivity activity;
	final TwitterLoginCallback callback;

	TwitterAuthRunnable(final BaseActionBarActivity instance,
	                    final TwitterLoginCallback callback) {
		this.activity = instance;
		this.callback = callback;
	}

	@Override
	public void run() {
		// Stored before anything else, so results that later reach the activity can be routed to
		// this callback.
		activity.pendingTwitterShare = callback;

		activity.twitter = new TwitterFactory().getInstance();
		activity.twitter.setOAuthConsumer("YOUR_TWITTER_CONSUMER_KEY", "YOUR_TWITTER_CONSUMER_SECRET");
		try {
			if (UserSession.getTwitterAccessToken() != null) {
				activity.twitter.setOAuthAccessToken(new AccessToken(
						UserSession.getTwitterAccessToken(),
						UserSession.getTwitterAccessTokenSecret()
				));
			}
			// Authorization remains disabled when no stored token was applied, which sends the
			// user through the sign-in screen.
			if (!activity.twitter.getAuthorization().isEnabled()) {
				// The request token is kept on the activity, where code that handles the
				// authorization result can reach it.
				activity.requestToken = activity.twitter.getOAuthRequestToken();
				String authUrl = activity.requestToken.getAuthenticationURL();
				activity.startActivityForResult(new Intent()
						.setClass(
								activity,
								TwitterAuthorizeActivity.class
						)
						.putExtra("URL", authUrl),
						63524
				);
			} else {
				activity.shareToTwitter(callback);
			}
		} catch (TwitterException e) {
			e.printStackTrace();
			activity.onTwitterShareFailed(callback);
		}
	}
}
