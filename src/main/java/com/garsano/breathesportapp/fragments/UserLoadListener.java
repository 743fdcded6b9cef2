/*
 * When the user request succeeds, ignores the response body and asks the user session to fetch the
 * user, reporting back through UserFetchCallback.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.UserSession;
import com.garsano.breathesportapp.backend.dao.user.UserResponse;

class UserLoadListener implements Response.Listener<UserResponse> {
	final EditProfileFragment fragment;
	
	UserLoadListener(EditProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(UserResponse response) {
		UserSession.getInstance().fetchUser(fragment.getBaseActivity(), new UserFetchCallback(this));
	}
}
