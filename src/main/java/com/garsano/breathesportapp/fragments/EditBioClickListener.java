/*
 * Opens the bio editor. It reads the current bio text, turns off the drawer indicator and puts an
 * EditBioFragment in place of the content frame, with fade animations.
 */
package com.garsano.breathesportapp.fragments;

import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.MenuActivity;

class EditBioClickListener implements View.OnClickListener {
	final EditProfileFragment fragment;
	
	EditBioClickListener(EditProfileFragment fragment) {
		this.fragment = fragment;
		
	}

	@Override
	public void onClick(View v) {
		Log.i("", "edit bio");
		String bioText = EditProfileFragment.bioInput.getText().toString();
		MenuActivity.drawerToggle.setDrawerIndicatorEnabled(false);
		// The limit of 200 passed here is the same 200 that setupBio shows as the bio counter
		// limit.
		EditBioFragment editBioFragment = EditBioFragment.newInstance(bioText, 200);
		FragmentTransaction transaction = fragment.getFragmentManager()
				.beginTransaction();
		
		transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
		transaction.replace(R.id.content_frame, editBioFragment,
				"edit_bio");
		// Adding the transaction to the back stack lets back navigation return to the edit-profile
		// screen.
		transaction.addToBackStack("Edit Profile");
		transaction.commit();
	}

}
