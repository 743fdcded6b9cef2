/*
 * Receives the outcome of a Facebook share started by SharingOptionView.shareToFacebook, and reads
 * and updates that view's shared fields. Every outcome hides the progress shown when sharing
 * began. An error records a failed share. A success records analytics, resets the commenting flag,
 * refreshes data for the shared id and shows a confirmation when a feedback listener is set.
 */
package com.garsano.breathesportapp.views;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.FacebookLoginCallback;
import com.garsano.breathesportapp.activities.ShareTarget;
import com.garsano.breathesportapp.utils.Globals;
import com.e.a.ak;

import java.io.File;

class FacebookShareCallback implements FacebookLoginCallback {
	final SharingOptionView outerView;
	/**
	 * The id passed to shareToFacebook; onSuccess uses it as the tracking id, the analytics label
	 * and the fetchData key.
	 */
	final String label;

	FacebookShareCallback(SharingOptionView outerView, String label) {
		this.outerView = outerView;
		this.label = label;
	}

	@Override
	public void onUserLoaded(String id, String name, String email,
			String token) {
	}

	@Override
	public void onError(int errorId) {
		// shareContext is set before trackShare so that the recorded event carries the
		// talking-point context.
		if(outerView.isTalkingPoint){
			outerView.shareContext = "talking point";
		}

		outerView.activity.hideProgress();
		outerView.activity.showFacebookError(errorId);
		outerView.trackShare(outerView.commentId, "facebook", "true", outerView.category);
	}

	@Override
	public File getPhotoFile() {
		return null;
	}

	@Override
	public String getCaption() {
        // The caption is the view's shareSubject, not the message the click listener composed.
        return outerView.shareSubject;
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
			GarsaNoApplication.getInstance().analytics.a("User shared a comment to Facebook", new ak().a("category", "Share").a("label", label));
		} else if(outerView.isCommenting){
			GarsaNoApplication.getInstance().analytics.a("User shared the comment to facebook during commenting", new ak().a("category", "Share").a("label", outerView.commentLabel ));
		} else {
			GarsaNoApplication.getInstance().analytics.a("User shared a reply to Facebook", new ak().a("category", "Share").a("label", label));
		}
		
		// isCommenting is read here before the next line clears it, so a share made while
		// commenting skips trackShare.
		if(!outerView.isCommenting){
			outerView.trackShare(label, "facebook", "false", outerView.category);
		}
		outerView.isCommenting = false;
		outerView.activity.fetchData(label, ShareTarget.COMMENT);
		if(outerView.feedbackListener != null){
			outerView.feedbackListener.showMessage(
				      R.color.facebook,
				      R.color.white,
				      Globals.spaceText(outerView.getResources().getString(R.string.facebook_success).toUpperCase()));
		}
	}

	@Override
	public void onCancel() {
		outerView.activity.hideProgress();
	}
}
