/*
 * Copies the comment text, formatted with the subject, the source and the current user, to the
 * clipboard. It confirms and records the share only when the copy succeeded.
 */
package com.garsano.breathesportapp.views;

import android.view.View;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.utils.Globals;

class SharingClipboardClickListener implements View.OnClickListener {
	final SharingOptionView sharingView;

	SharingClipboardClickListener(SharingOptionView sharingView) {
		this.sharingView = sharingView;
	}

	@Override
	public void onClick(View view) {
		boolean copied;
		String message = sharingView.text;

		// Both branches copy the same text; own content also sets sharedContentOwner to "own"
		// before trackShare reads it. commentAuthor must not be null.
		if (sharingView.commentAuthor.equalsIgnoreCase(sharingView.currentUser)) {
			copied = Globals.copyToClipboard(Globals.shareCopyToClipboard(message, sharingView.shareSubject, sharingView.shareSource, sharingView.currentUser));
			sharingView.sharedContentOwner = "own";
		} else {
			copied = Globals.copyToClipboard(Globals.shareCopyToClipboard(message, sharingView.shareSubject, sharingView.shareSource, sharingView.currentUser));
		}
		if (copied) {
			if (sharingView.feedbackListener != null) {
				sharingView.feedbackListener.showMessage(
					      R.color.green_garsano,
					      R.color.white,
					      Globals.spaceText("Copied to clipboard").toUpperCase());
			}
			sharingView.trackShare(sharingView.commentId, "clipboard", "false", sharingView.category);
		}
	}
}
