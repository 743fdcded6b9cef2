/*
 * Reacts to the Twitter switch in settings. A logged-out user is sent to sign in and the switch is
 * reset. Unchecking clears the stored Twitter tokens and records the change. Checking shows
 * progress and starts a background share, with TwitterConnectCallback handling the result.
 */
package com.garsano.breathesportapp.fragments;

import android.widget.CompoundButton;

import com.garsano.breathesportapp.backend.UserSession;
import com.garsano.breathesportapp.utils.Globals;

class TwitterSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsFragment settingsFragment;

    TwitterSwitchListener(SettingsFragment fragment_) {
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
			UserSession.clearTwitterTokens();
			settingsFragment.trackSettingChange("twitter", "unconnected");
		} else {
			settingsFragment.showProgress();
			settingsFragment.getBaseActivity().shareInBackground(new TwitterConnectCallback(this, buttonView));
		}
	}
}
