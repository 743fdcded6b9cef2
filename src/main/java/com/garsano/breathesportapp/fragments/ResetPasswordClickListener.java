/*
 * Opens ResetPasswordActivity from the sign-in screen; the intent is stored in the fragment's
 * intent field before it is started.
 */
package com.garsano.breathesportapp.fragments;

import android.content.Intent;
import android.view.View;

import com.garsano.breathesportapp.activities.ResetPasswordActivity;

class ResetPasswordClickListener implements View.OnClickListener {
	final SignInFragment fragment;
	
	ResetPasswordClickListener(SignInFragment fragment_) {
		fragment = fragment_;
	}
	
	@Override
	public void onClick(View view) {
		fragment.intent = new Intent(fragment.getActivity(), ResetPasswordActivity.class);
		fragment.startActivity(fragment.intent);
	}
}
