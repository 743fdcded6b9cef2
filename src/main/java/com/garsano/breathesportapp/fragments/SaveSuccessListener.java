/*
 * After a successful profile save, tracks which settings changed compared with the values kept at
 * load time. It then hides progress and hands over to onSaveComplete for the avatar step.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.user.LoginTokenResponse;
import com.localytics.android.Localytics;

class SaveSuccessListener implements Response.Listener<LoginTokenResponse> {
	final EditProfileFragment fragment;

	SaveSuccessListener(EditProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(LoginTokenResponse response) {
		// The name comparison ignores case, so changing only letter case records no name change.
		if (!fragment.originalName.equalsIgnoreCase(fragment.name)) {
			EditProfileFragment.trackSettingChange("name", "n/a");
			Localytics.addProfileAttributesToSet("Name", new String[]{fragment.name}, Localytics.ProfileScope.ORGANIZATION);
		}
		if (!EditProfileFragment.savedBio.equalsIgnoreCase(fragment.bio)) {
			EditProfileFragment.trackSettingChange("bio", "n/a");
		}
		// confirmPassword is non-null only after validateInput has read text from the confirm
		// field while changing the password.
		if (fragment.confirmPassword != null) {
			EditProfileFragment.trackSettingChange("password", "n/a");
		}

		fragment.hideProgress();
		fragment.onSaveComplete();
	}
}
