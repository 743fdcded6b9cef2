/*
 * Receives the result of the Facebook connect that FacebookSwitchListener starts and updates the
 * settings screen. When the user is loaded, it records the connection and hides the progress the
 * switch listener showed. On an error or a cancel, it hides progress, unchecks the switch and lets
 * the activity show the Facebook error.
 */
package com.garsano.breathesportapp.fragments;

import android.widget.CompoundButton;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.activities.FacebookLoginCallback;

import java.io.File;

class FacebookConnectCallback implements FacebookLoginCallback {
	final FacebookSwitchListener listener;
	final CompoundButton switchButton;
	
	FacebookConnectCallback(FacebookSwitchListener listener_, CompoundButton button) {
		listener = listener_;
		switchButton = button;
	}
	
	/**
	 * Nothing happens on success; the screen reacts only when the user is loaded.
	 */
	@Override public void onSuccess() { }

	@Override
	public void onUserLoaded(String id, String name, String email,
			String token) {
		GarsaNoApplication application = GarsaNoApplication.getInstance();
		application.analytics.a("User connected facebook", new com.e.a.ak().a("category", "Settings").a("label", "Settings screen"));
		listener.settingsFragment.trackSettingChange("facebook", "connected");
		listener.settingsFragment.hideProgress();
	}

	@Override
	public void onError(int errorCode) {
		listener.settingsFragment.hideProgress();
		// If the switch is still checked, unchecking it calls FacebookSwitchListener again with
		// false, which closes the Facebook session and tracks the switch as unconnected.
		switchButton.setChecked(false);
		listener.settingsFragment.getBaseActivity().showFacebookError(errorCode);
	}

	@Override
	public void onCancel() {
		// A cancel takes the same path as an error, with code 3.
		onError(3);
	}

	/**
	 * This connect flow supplies no photo or caption.
	 */
	@Override
	public File getPhotoFile() { return null; }

	@Override
	public String getCaption() { return null; }
}
