/*
 * On the user categories response, sets the Localytics customer id and organization-scope profile
 * attributes from the fragment's currentUser, together with the account type the listener was
 * built with.
 */
package com.garsano.breathesportapp.fragments;

import android.util.Log;

import com.android.volley.Response;
import com.localytics.android.Localytics;
import com.garsano.breathesportapp.backend.dao.user.UserCategoriesResponse;

class ProfileTrackListener implements Response.Listener<UserCategoriesResponse> {
	final LatestPostsFragment fragment;
	final String accountType;

	ProfileTrackListener(LatestPostsFragment fragment, String type) {
		this.fragment = fragment;
		this.accountType = type;
	}

	@Override
	public void onResponse(UserCategoriesResponse response) {
		// currentUser is read at response time, not captured earlier, so it must still hold the
		// user that trackUserProfile loaded before queuing the request.
		Localytics.setCustomerId(fragment.currentUser.userId);
		Localytics.setProfileAttribute("UserID", fragment.currentUser.getId().longValue(),
				Localytics.ProfileScope.ORGANIZATION);
		Localytics.setProfileAttribute("Username",
				fragment.currentUser.username,
				Localytics.ProfileScope.ORGANIZATION);
		Localytics.setProfileAttribute("Name", fragment.currentUser.name,
				Localytics.ProfileScope.ORGANIZATION);
		Localytics.setProfileAttribute("AccountType", this.accountType,
				Localytics.ProfileScope.ORGANIZATION);
		// SportPreferences is set only when at least one category comes back; the names are copied
		// in response order into a new array.
		if (response.categories.length > 0) {
			String[] categories = new String[response.categories.length];
			for (int i = 0; i < response.categories.length; i++) {
				categories[i] = response.categories[i].categoryName;
			}
			Localytics.setProfileAttribute("SportPreferences", categories,
					Localytics.ProfileScope.ORGANIZATION);
		}
		com.crashlytics.android.Crashlytics.a(fragment.currentUser.username);
		Log.i("Latest Posts", "trackprofile");
	}
}
