/*
 * The same verification prompt as VerifyAccountPrompt, except that the positive button starts
 * VerifyAccountActivity in a new task.
 */
package com.garsano.breathesportapp.activities;

import android.content.Context;
import android.content.Intent;

import com.garsano.breathesportapp.dialogs.TwoButtonDialog;

class VerifyAccountPromptNewTask extends TwoButtonDialog {
	final BaseActionBarActivity activity;

	VerifyAccountPromptNewTask(final BaseActionBarActivity activity, final Context c,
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
		// setFlags replaces the intent's flags, so FLAG_ACTIVITY_NEW_TASK is the only one set. It
		// starts the screen in a new task or brings its existing task forward.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}
}
