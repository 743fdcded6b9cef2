/*
 * Click handler for the edit button in the confirm-password section; it enables the fragment's
 * confirm-password field again.
 */
package com.garsano.breathesportapp.fragments;

import android.view.View;

class ConfirmPasswordClickListener implements View.OnClickListener {
	final EditProfileFragment fragment;
	
	ConfirmPasswordClickListener(EditProfileFragment fragment) {
	  this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.confirmPasswordInput.setEnabled(true);

	}
}
