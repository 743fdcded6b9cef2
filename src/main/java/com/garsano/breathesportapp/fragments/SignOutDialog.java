/*
 * Confirmation dialog for signing out from settings. Confirming records the event and asks the
 * application to log out using the settings fragment's activity; cancelling does nothing.
 */
package com.garsano.breathesportapp.fragments;

import android.content.Context;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.dialogs.ConfirmDialog;

class SignOutDialog extends ConfirmDialog {
	final SettingsFragment settingsFragment;
	
	SignOutDialog(SettingsFragment fragment_, Context context, String title,
			String message, String confirmText, String cancelText, boolean cancelable) {
		super(context, title, message, confirmText, cancelText, cancelable);
		settingsFragment = fragment_;
	}
	
	@Override
	public void onConfirm() {
		GarsaNoApplication application = GarsaNoApplication.getInstance();
		application.analytics.a("User signed out", new com.e.a.ak().a("category", "Settings"));
		application.logout(settingsFragment.getBaseActivity());
	}

	@Override public void onCancel() { }
}
