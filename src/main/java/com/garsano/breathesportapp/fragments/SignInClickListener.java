/*
 * Starts an email and password sign-in: it reads both fields, shows progress and queues a
 * SignInRequest. The outcome goes to LoginSuccessListener or LoginErrorListener, which both reach
 * the fragment through this listener.
 */
package com.garsano.breathesportapp.fragments;

import android.text.Editable;
import android.view.View;

import com.garsano.breathesportapp.backend.RequestException;
import com.garsano.breathesportapp.backend.api.SignInRequest;
import com.garsano.breathesportapp.backend.dao.user.LoginCredentials;

/** Listener notified when the user clicks the sign in button. **/
class SignInClickListener implements View.OnClickListener {
	final SignInFragment fragment;
	
	SignInClickListener(SignInFragment fragment_) {
		fragment = fragment_;
	}
	
	@Override
	public void onClick(View v) {
		Editable usernameText = fragment.emailField.getText();
		Editable passwordText = fragment.passwordField.getText();
		
		// Field text is sent as typed; empty or untrimmed values are not checked here.
		final String username = usernameText.toString();
		final String password = passwordText.toString();
		
		fragment.showProgress();
		
		try {
			SignInRequest userRequest = new SignInRequest(new LoginCredentials(username, password), new LoginSuccessListener(this), new LoginErrorListener(this));
			fragment.getBaseActivity().addToRequestQueue(userRequest);
		} catch (RequestException e) {
			fragment.hideProgress();
			fragment.getBaseActivity().showNoNetworkError();
		}
	}
}
