/*
 * Receives the result of the session's user fetch for the edit screen. Completion hides progress,
 * and a loaded user also fills the profile sections through showProfile.
 */
package com.garsano.breathesportapp.fragments;

import android.util.Log;

import com.garsano.breathesportapp.backend.api.UserCallback;
import com.garsano.breathesportapp.backend.dao.user.UserDAO;

class UserFetchCallback implements UserCallback {
	final UserLoadListener loader;
	
	UserFetchCallback(UserLoadListener loader) {
		this.loader = loader;
	}
	
	@Override
	public void onComplete() {
		loader.fragment.hideProgress();
	}

	@Override
	public void onUserLoaded(UserDAO user) {
		Log.i("", "userToString : " + user);
		
		loader.fragment.hideProgress();
		loader.fragment.showProfile(user);
		
	}
}
