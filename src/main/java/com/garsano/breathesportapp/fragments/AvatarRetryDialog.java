/*
 * Confirmation dialog built after an avatar upload fails. Confirming runs the fragment's
 * save-completion step again, which queues the avatar work once more while avatarPath is set:
 * either a download followed by an upload, or an upload alone.
 */
package com.garsano.breathesportapp.fragments;

import android.content.Context;

import com.garsano.breathesportapp.dialogs.ConfirmDialog;

class AvatarRetryDialog extends ConfirmDialog {
	final AvatarUploadErrorListener loader;
	
	AvatarRetryDialog(AvatarUploadErrorListener loader, Context context, String title, String message, String positiveAction,
			String negativeAction, boolean cancelable) {
		super(context, title, message, positiveAction, negativeAction, cancelable);
		
		this.loader = loader;
	}

	/**
	 * Cancelling the dialog starts no further work.
	 */
	@Override
	public void onCancel() {
		
	}

	@Override
	public void onConfirm() {
		loader.fragment.onSaveComplete();
	}
}
