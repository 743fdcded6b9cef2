/*
 * Stores the session from a successful sign-in in UserSession. It then calls loginWithFacebook and
 * then loginWithEmail on the fragment, which it reaches through the SignInClickListener that
 * issued the request.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.UserSession;
import com.garsano.breathesportapp.backend.dao.user.SessionTokenResponse;

/** Listener notified when login success occurs. **/
class LoginSuccessListener implements Response.Listener<SessionTokenResponse> {
	final SignInClickListener clickListener;
	
	LoginSuccessListener(SignInClickListener listener_) {
		clickListener = listener_;
	}
	
	@Override
	public void onResponse(SessionTokenResponse sessionTokenResponse) {
		UserSession.getInstance().setUser(sessionTokenResponse);
		clickListener.fragment.loginWithFacebook();
		clickListener.fragment.loginWithEmail();
	}
}
