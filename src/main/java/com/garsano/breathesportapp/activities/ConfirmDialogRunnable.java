/*
 * A deferred confirmation prompt: when run, it builds a ConfirmDialog with an OK button and passes
 * itself along. The dialog can then post onConfirm on the activity's handler once the user
 * accepts.
 */
package com.garsano.breathesportapp.activities;

import com.garsano.breathesportapp.R;

class ConfirmDialogRunnable implements Runnable {
	final BaseActionBarActivity activity;
	final String title;
	final String message;
	final Runnable onConfirm;

	ConfirmDialogRunnable(final BaseActionBarActivity activity, final String title,
	                      final String message, final Runnable onConfirm) {
		this.activity = activity;
		this.title = title;
		this.message = message;
		this.onConfirm = onConfirm;
	}

	@Override
	public void run() {
		new ConfirmDialog(this,
				activity,
				title,
				message,
				R.string.ok);
	}
}
