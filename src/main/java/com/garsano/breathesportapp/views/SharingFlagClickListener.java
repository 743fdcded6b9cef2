/*
 * Logs the press and asks the sharing view to flag its current comment; the outcome arrives later
 * in the flag request listeners.
 */
package com.garsano.breathesportapp.views;

import android.util.Log;
import android.view.View;

class SharingFlagClickListener implements View.OnClickListener {
	final SharingOptionView sharingView;

	SharingFlagClickListener(SharingOptionView sharingView) {
		this.sharingView = sharingView;
	}

	@Override
	public void onClick(View v) {
		Log.i("", "flag pressed");
        sharingView.flagComment(sharingView.commentId);
	}
}
