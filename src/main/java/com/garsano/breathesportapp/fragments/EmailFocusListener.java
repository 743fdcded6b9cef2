/*
 * Clears the sign-in email field's error styling on the first click after a failed login. The
 * fragment's facebookLoginPending flag marks that an error is showing.
 */
package com.garsano.breathesportapp.fragments;

import android.view.View;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.utils.Globals;

/** Listener notified when the sign in email field is clicked. **/
class EmailFocusListener implements View.OnClickListener {
	final SignInFragment fragment;
	
	EmailFocusListener(SignInFragment fragment_) {
		fragment = fragment_;
	}
	
	@Override
	public void onClick(View v) {
		if (fragment.facebookLoginPending) { 
			fragment.emailField.setHint("");
			Globals.cleanEditText(fragment.emailField, fragment.getResources().getColor(R.color.grey));
			// Resetting the flag turns later clicks into no-ops until LoginErrorListener sets it
			// again.
			fragment.facebookLoginPending = false;
        }
	}
}
