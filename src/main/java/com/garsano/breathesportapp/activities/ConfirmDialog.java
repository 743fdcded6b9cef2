/*
 * A MessageDialog whose OK button hands the confirm action held by its ConfirmDialogRunnable to
 * the activity's handler.
 */
package com.garsano.breathesportapp.activities;

import android.app.Activity;

import com.garsano.breathesportapp.dialogs.MessageDialog;

class ConfirmDialog extends MessageDialog {
	final ConfirmDialogRunnable parent;

	ConfirmDialog(final ConfirmDialogRunnable parent, final Activity activity,
	              final String title, final String message, final int buttonText) {
		super(activity,
				title,
				message,
				buttonText);
		this.parent = parent;
	}

	/**
	 * The action is posted rather than run directly, so it executes on a later pass of the
	 * handler, after this click callback has returned.
	 */
	@Override
	public void onOkClicked(){
		((BaseActionBarActivity) parent.activity).handler.post(parent.onConfirm);
	}
}
