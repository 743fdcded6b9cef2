/*
 * A two-button prompt whose positive button opens VerifyAccountActivity with is_from_wf set to
 * false. The negative button adds no action beyond what TwoButtonDialog itself does.
 */
package com.garsano.breathesportapp.activities;

import android.content.Context;
import android.content.Intent;

import com.garsano.breathesportapp.dialogs.TwoButtonDialog;

class VerifyAccountPrompt extends TwoButtonDialog {
	final BaseActionBarActivity activity;

	VerifyAccountPrompt(final BaseActionBarActivity activity, final Context c,
	                    final int titleId, final String message, final int posResId, final int negResId,
	                    final boolean cancelable) {
		super(c,
				titleId,
				message,
				posResId,
				negResId, cancelable);
		this.activity = activity;
	}

	@Override
	public void onNegativeClicked() {
	}

	@Override
	public void onPositiveClicked() {
		Intent intent = new Intent(
				activity,
				VerifyAccountActivity.class
		);
		intent.putExtra("is_from_wf", false);
		activity.startActivity(intent);
	}
}
