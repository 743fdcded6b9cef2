/*
 * Receives the result of the Twitter connect that TwitterSwitchListener starts. When the user is
 * loaded, it records the connection and hides progress. On an error or a cancel, it hides
 * progress, unchecks the switch and lets the activity show the Twitter error.
 */
package com.garsano.breathesportapp.fragments;

import android.widget.CompoundButton;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.activities.TwitterLoginCallback;

import java.io.File;

class TwitterConnectCallback implements TwitterLoginCallback {
	final TwitterSwitchListener listener;
	final CompoundButton switchButton;
	
	TwitterConnectCallback(TwitterSwitchListener listener_, CompoundButton button) {
		listener = listener_;
		switchButton = button;
	}
	
	@Override
	public void onSuccess() { }

	@Override
	public void onError(int errorCode) {
		listener.settingsFragment.hideProgress();
		// If the switch is still checked, unchecking it calls TwitterSwitchListener with false,
		// which clears the stored Twitter tokens and tracks the switch as unconnected.
		switchButton.setChecked(false);
		listener.settingsFragment.getBaseActivity().showTwitterError(errorCode);
	}

	@Override
	public void onCancel() {
		// A cancel takes the error path with code 3.
		onError(3);
	}

	@Override
	public void onUserLoaded(String id, String name, String screenName,
			String accessToken, String tokenSecret, String imageUrl) {
		GarsaNoApplication application = GarsaNoApplication.getInstance();
		application.analytics.a("User connected twitter", new com.e.a.ak().a("category", "Settings").a("label", "Settings screen"));
		listener.settingsFragment.trackSettingChange("twitter", "connected");
		listener.settingsFragment.hideProgress();
	}

	/**
	 * This connect flow supplies no photo or caption.
	 */
	@Override public File getPhotoFile() { return null; }
	@Override public String getCaption() { return null; }
}
