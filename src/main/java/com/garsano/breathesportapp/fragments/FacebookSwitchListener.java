/*
 * Reacts to the Facebook switch in settings. A logged-out user is sent to sign in and the switch
 * is reset. Turning the switch off closes the session and records the change. Turning it on shows
 * progress and starts a connect whose result FacebookConnectCallback handles.
 */
package com.garsano.breathesportapp.fragments;

import android.widget.CompoundButton;

import com.garsano.breathesportapp.utils.Globals;

class FacebookSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsFragment settingsFragment;

    FacebookSwitchListener(SettingsFragment fragment_) {
    	settingsFragment = fragment_;
    }
	
	@Override
	public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
		if(settingsFragment.notLoggedIn) {
			Globals.showSignIn(settingsFragment.getBaseActivity());
			buttonView.setChecked(false);
			return;
		}
			
		if (!isChecked) {
			settingsFragment.getBaseActivity().closeFacebookSession();
			settingsFragment.trackSettingChange("facebook", "unconnected");
		} else {
			settingsFragment.showProgress();
			settingsFragment.getBaseActivity().shareToFacebook(new FacebookConnectCallback(this, buttonView));
		}
	}
}
