/*
 * Retries the Facebook sign-in by showing the fragment's progress and starting the activity's
 * Facebook flow with a FacebookLoginListener bound to this listener.
 */
package com.garsano.breathesportapp.fragments;

import android.view.View;

class RetrySignInClickListener implements View.OnClickListener {
	final SignInFragment fragment;
	
	RetrySignInClickListener(SignInFragment fragment_) {
		fragment = fragment_;
	}
	
	@Override
	public void onClick(View v) {
       fragment.showProgress();
       fragment.getBaseActivity().shareToFacebook(new FacebookLoginListener(this));
	}
}
