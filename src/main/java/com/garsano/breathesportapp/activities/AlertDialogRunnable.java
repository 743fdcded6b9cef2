/*
 * Wraps a request to show a one-button MessageDialog with the given title, message and OK label as
 * a Runnable, so it can be posted and run later instead of being built on the spot.
 */
package com.garsano.breathesportapp.activities;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.dialogs.MessageDialog;

class AlertDialogRunnable implements Runnable {
	final BaseActionBarActivity activity;
	final String title;
	final String message;

	AlertDialogRunnable(final BaseActionBarActivity activity, final String title,
	                    final String message) {
		this.activity = activity;
		this.title = title;
		this.message = message;
	}

	@Override
	public void run() {
		new MessageDialog(activity,
				title,
				message,
				R.string.ok);
	}
}
