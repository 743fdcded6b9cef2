/*
 * Receives the outcome of a Twitter share started by SharingOptionView.shareToTwitter, and follows
 * the same pattern as the Facebook callback. Every outcome hides the progress. An error shows the
 * Twitter error and records a failed share. A success records analytics, refreshes data for the
 * shared id and shows a confirmation when a feedback listener is set.
 */
package com.garsano.breathesportapp.views;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.ShareTarget;
import com.garsano.breathesportapp.activities.TwitterLoginCallback;
import com.garsano.breathesportapp.utils.Globals;
import com.e.a.ak;

import java.io.File;

class TwitterShareCallback implements TwitterLoginCallback {
	final SharingOptionView outerView;
	final String label;
	/**
	 * Message composed by the click listener; getCaption returns it.
	 */
	final String text;

	TwitterShareCallback(SharingOptionView outerView, String label, String text) {
		this.outerView = outerView;
		this.label = label;
		this.text = text;
	}

	@Override
	public void onUserLoaded(String id, String name, String screenName, String accessToken, String tokenSecret, String imageUrl) {
	}

	@Override
	public void onError(int errorId) {
		// Set before trackShare so that the recorded event carries the talking-point context.
		if(outerView.isTalkingPoint){
			outerView.shareContext = "talking point";
		}

		outerView.activity.hideProgress();
		outerView.activity.showTwitterError(errorId);
		outerView.trackShare(label, "twitter", "true", outerView.category);
	}

	@Override
	public File getPhotoFile() {
		return null;
	}

	@Override
	public String getCaption() {
        return text;
	}

	@Override
	public void onSuccess() {
		outerView.activity.hideProgress();
		if(outerView.isTalkingPoint){
			GarsaNoApplication.getInstance().analytics.a("User shared a Talking point to Facebook", new ak().a("category", "Share").a("label", label));
			outerView.shareContext = "talking point";
		}
		// Picks one of three analytics messages: debate content outside commenting, a commenting
		// share labelled with commentLabel, or everything else.
		if(outerView.contentType.equalsIgnoreCase("debate") && !outerView.isCommenting){
			GarsaNoApplication.getInstance().analytics.a("User shared a comment to Twitter", new ak().a("category", "Share").a("label", label));
		} else if(outerView.isCommenting){
			GarsaNoApplication.getInstance().analytics.a("User shared the comment to facebook during commenting", new ak().a("category", "Share").a("label", outerView.commentLabel));
			// Clearing isCommenting inside this branch means the check below passes in every case,
			// so trackShare also runs for commenting shares, unlike in FacebookShareCallback.
			outerView.isCommenting = false;
		} else {
			GarsaNoApplication.getInstance().analytics.a("User shared a reply to Twitter", new ak().a("category", "Share").a("label", label));
		}
		if(!outerView.isCommenting){
			outerView.trackShare(label, "twitter", "false", outerView.category);
		}
		outerView.activity.fetchData(label, ShareTarget.COMMENT);
		if(outerView.feedbackListener != null){
			outerView.feedbackListener.showMessage(
				      R.color.twitter,
				      R.color.white,
				      Globals.spaceText(outerView.getResources().getString(R.string.twitter_success).toUpperCase()));
		}
	}

	@Override
	public void onCancel() {
		outerView.activity.hideProgress();
	}
}
