/*
 * User callback that hides the fragment's progress and shows the user's tier icon in the avatar
 * view held by the listener that created it.
 */
package com.garsano.breathesportapp.fragments;

import com.garsano.breathesportapp.backend.VolleyManager;
import com.garsano.breathesportapp.backend.api.UserCallback;
import com.garsano.breathesportapp.backend.dao.user.UserDAO;

class UserTierImageCallback implements UserCallback {
	final UserAvatarResponseListener listener;


	UserTierImageCallback(UserAvatarResponseListener listener) {
		this.listener = listener;
	}


	@Override
	public void onUserLoaded(UserDAO user) {
		// Progress is hidden here on load as well as in onComplete. The icon URL is read through
		// scoreDao and tier, so both must be non-null.
		listener.fragment.hideProgress();
		listener.avatarView.setImageUrl(
				user.scoreDao.tier.iconURL,
				VolleyManager.getInstance(listener.fragment.getActivity()).getJpegLoader()
		);
	}


	@Override
	public void onComplete() {
		listener.fragment.hideProgress();
	}
}
