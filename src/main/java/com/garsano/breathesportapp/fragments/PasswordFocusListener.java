/*
 * Works like EmailFocusListener but for the password field. On the first click after
 * LoginErrorListener flags a password error, it clears the hint and error styling and resets
 * twitterLoginPending, so later clicks do nothing.
 */
package com.garsano.breathesportapp.fragments;

import android.view.View;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.utils.Globals;

/** Listener notified when the sign in password field is clicked. **/
class PasswordFocusListener implements View.OnClickListener {
	final SignInFragment fragment;
	
	PasswordFocusListener(SignInFragment fragment_) {
		fragment = fragment_;
	}
	
	@Override
	public void onClick(View v) {
		if (fragment.twitterLoginPending) {
			fragment.passwordField.setHint("");
			Globals.cleanEditText(fragment.passwordField, fragment.getResources().getColor(R.color.grey));
			fragment.twitterLoginPending = false;
		}
	}
}
