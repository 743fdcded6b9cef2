/*
 * Saves the audio switch's new state under Preferences.SOUND. It only updates a key that already
 * exists and relies on isSoundEnabled in SettingsFragment to create it when the screen is built.
 */
package com.garsano.breathesportapp.fragments;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.garsano.breathesportapp.utils.Preferences;

class SoundSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsFragment settingsFragment;

    SoundSwitchListener(SettingsFragment fragment) {
    	settingsFragment = fragment;
    }
    
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    	if(Preferences.mPreferences.contains(Preferences.SOUND)) {
    		SharedPreferences.Editor settingsEditor = Preferences.mPreferences.edit();
            settingsEditor.putBoolean(Preferences.SOUND, isChecked);
            // commit writes synchronously before returning.
            settingsEditor.commit();
        }
    }
}
