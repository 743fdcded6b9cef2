/*
 * Starts a Twitter share of the current comment and chooses the message format by who wrote it.
 */
package com.garsano.breathesportapp.views;

import android.view.View;

import com.garsano.breathesportapp.utils.Globals;

class SharingTwitterClickListener implements View.OnClickListener {
	final SharingOptionView sharingView;

	SharingTwitterClickListener(SharingOptionView sharingView) {
		this.sharingView = sharingView;
	}

	@Override
	public void onClick(View view) {
		String message = sharingView.text;
		// Own comments use shareCommentTosocial without the username; other comments use
		// shareUsernameSocialMessage with currentUser. Here "own" is set after shareToTwitter
		// returns, whereas the clipboard and Facebook listeners set it first.
		if (sharingView.commentAuthor.equalsIgnoreCase(sharingView.currentUser)){
			sharingView.shareToTwitter(Globals.shareCommentTosocial(message, "Twitter", sharingView.shareSubject, sharingView.shareSource), sharingView.commentId);
			sharingView.sharedContentOwner = "own";
		}else {
			sharingView.shareToTwitter(Globals.shareUsernameSocialMessage(sharingView.currentUser, message, "Twitter", sharingView.shareSubject, sharingView.shareSource), sharingView.commentId);
		}
	}
}
