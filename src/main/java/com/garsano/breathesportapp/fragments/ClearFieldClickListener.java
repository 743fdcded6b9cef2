/*
 * Clears the new-password field from the edit-profile fragment and marks the profile as changed.
 * It also asks the activity to rebuild its options menu so the menu can reflect the pending edit.
 */
package com.garsano.breathesportapp.fragments;

import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.utils.Globals;

class ClearFieldClickListener implements View.OnClickListener {

    final EditProfileFragment fragment;

    ClearFieldClickListener(EditProfileFragment editprofile) {
        fragment = editprofile;
    }

    @Override
    public void onClick(View view) {
        fragment.hasChanges = true;
        ActivityCompat.invalidateOptionsMenu(fragment.getActivity());
        // Globals.cleanEditText receives black as the colour to use for the field.
        Globals.cleanEditText(fragment.newPasswordInput, fragment.getResources().getColor(R.color.black));
    }
}
