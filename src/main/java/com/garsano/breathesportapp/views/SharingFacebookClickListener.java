/*
 * Starts a Facebook share of the current comment from the sharing view.
 */
package com.garsano.breathesportapp.views;

import android.view.View;

import com.garsano.breathesportapp.utils.Globals;

class SharingFacebookClickListener implements View.OnClickListener {
	final SharingOptionView sharingView;

	SharingFacebookClickListener(SharingOptionView sharingView) {
		this.sharingView = sharingView;
	}

	@Override
	public void onClick(View view) {
		String message = sharingView.text;

		// Setting "own" before sharing lets FacebookShareCallback record the owner through
		// trackShare. The caption that callback supplies is shareSubject.
		if(sharingView.commentAuthor.equalsIgnoreCase(sharingView.currentUser)){
			sharingView.sharedContentOwner = "own";
		}
		sharingView.shareToFacebook(Globals.shareUsernameSocialMessage(sharingView.currentUser, message, "Facebook",
				sharingView.shareSubject, sharingView.shareSource), sharingView.commentId);
	}
}
