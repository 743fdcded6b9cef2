/*
 * Handles a failed sign-in request from SignInClickListener. It always hides the progress first,
 * then gives the most specific feedback the error allows. An ApiError naming the login field marks
 * the email field, and one naming the password field marks the password field. A general message
 * gets either a fixed dialog or the fragment's generic error. Any other error goes to
 * showLoginError.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.backend.api.ApiError;
import com.garsano.breathesportapp.backend.dao.user.LoginCredentials;
import com.garsano.breathesportapp.utils.Globals;

/** Listener notified when login error occurs. **/
class LoginErrorListener implements Response.ErrorListener {
	final SignInClickListener clickListener;
	
	LoginErrorListener(SignInClickListener listener_) {
		clickListener = listener_;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		clickListener.fragment.hideProgress();
		
		if (error instanceof ApiError) {
			ApiError apiError = (ApiError) error;
			// The login key is checked before the password key, so a response that flags both
			// marks only the email field.
			if (apiError.hasErrorCode(LoginCredentials.loginKey)) {
				Globals.errorInEditText(clickListener.fragment.emailField, clickListener.fragment.errorDrawable, clickListener.fragment.getResources().getColor(R.color.red_error), "email_username");
				// Lets EmailFocusListener clear this error styling on the field's next click.
				clickListener.fragment.facebookLoginPending = true;
				clickListener.fragment.emailField.requestFocus();
			} else if (apiError.hasErrorCode(LoginCredentials.passwordKey)) {
				Globals.errorInEditText(clickListener.fragment.passwordField, clickListener.fragment.errorDrawable, clickListener.fragment.getResources().getColor(R.color.red_error), "");
				// Lets PasswordFocusListener clear this error styling on the field's next click.
				clickListener.fragment.twitterLoginPending = true;
				clickListener.fragment.passwordField.requestFocus();
			}  else if (apiError.hasGeneralMessage()) {
				// Only this exact message, compared ignoring case, gets the fixed sign-in dialog;
				// any other general message falls through to showLoginError.
				if (apiError.getErrorMessage().equalsIgnoreCase("Invalid login details")) {
					clickListener.fragment.getBaseActivity().showMessage("Sign in error", "Please check your sign in details and try again");	
				} else {
					clickListener.fragment.showLoginError(error);
				}
			} else {
				clickListener.fragment.showLoginError(error);
			}
		} else {
			clickListener.fragment.showLoginError(error);
		}
	}
}
