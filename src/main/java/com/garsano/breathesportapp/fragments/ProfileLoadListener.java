/*
 * Once a user's categories load, sends the signed-in user's identity to Localytics. It sets the
 * customer id, then organization-scoped attributes for id, username, name and account type, plus
 * the category names as sport preferences. User fields come from the UserDAO given at
 * construction, and the account type is the string the caller chose.
 */
package com.garsano.breathesportapp.fragments;

import android.util.Log;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.user.UserCategoriesResponse;
import com.garsano.breathesportapp.backend.dao.user.UserDAO;
import com.localytics.android.Localytics;
import com.localytics.android.Localytics.ProfileScope;

class ProfileLoadListener implements Response.Listener<UserCategoriesResponse> {
	final SignInFragment fragment;
	final UserDAO dao;
	final String accountType;
	
	ProfileLoadListener(SignInFragment fragment_, UserDAO dao_, String accountType_) {
		fragment = fragment_;
		dao = dao_;
		accountType = accountType_;
	}
	
	@Override
	public void onResponse(UserCategoriesResponse response) {
		Localytics.setCustomerId(dao.userId);
		Localytics.setProfileAttribute("UserID", dao.getId().longValue(), ProfileScope.ORGANIZATION);
        Localytics.setProfileAttribute("Username", dao.username, ProfileScope.ORGANIZATION);
        Localytics.setProfileAttribute("Name", dao.name, ProfileScope.ORGANIZATION);
        Localytics.setProfileAttribute("AccountType", accountType, ProfileScope.ORGANIZATION); 
        // The SportPreferences attribute is set only when at least one category is returned; an
        // empty array sets nothing.
        if (response.categories.length > 0) {
        	// Names are copied in response order, so three categories give a three-element array.
        	String[] categoryNames = new String[response.categories.length];
        	for (int i = 0; i < response.categories.length; i++) {
        		categoryNames[i] = response.categories[i].categoryName;
        	}
        	Localytics.setProfileAttribute("SportPreferences", categoryNames, ProfileScope.ORGANIZATION);
        }
        com.crashlytics.android.Crashlytics.a(dao.username);
        Log.i("Latest Posts", "trackprofile");
	}
}
