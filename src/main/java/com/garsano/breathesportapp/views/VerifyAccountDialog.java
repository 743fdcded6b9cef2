/*
 * Confirmation dialog that FlagErrorListener builds when a flag request fails with an
 * authentication-challenge error. Confirming opens VerifyAccountActivity, and cancelling does
 * nothing.
 */
package com.garsano.breathesportapp.views;

import android.content.Context;
import android.content.Intent;

import com.garsano.breathesportapp.activities.VerifyAccountActivity;
import com.garsano.breathesportapp.dialogs.ConfirmDialog;

class VerifyAccountDialog extends ConfirmDialog{
	final FlagErrorListener flagErrorHandler;

	VerifyAccountDialog(FlagErrorListener flagErrorHandler, Context context, int titleId, String message, int confirmBtnNameId, int cancelBtnNameId, boolean cancelable) {
		super(context, titleId, message, confirmBtnNameId, cancelBtnNameId, cancelable);
		this.flagErrorHandler = flagErrorHandler;
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onConfirm() {
		// The activity is reached through the FlagErrorListener's SharingOptionView. The intent
		// carries is_from_wf set to false and the new-task flag.
		Intent i = new Intent(flagErrorHandler.outerView.activity.getApplicationContext(), VerifyAccountActivity.class);
        i.putExtra("is_from_wf", false);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        flagErrorHandler.outerView.activity.startActivity(i);
	}
}
