/*
 * Enables the name field, marks the profile as changed and asks the activity to rebuild its
 * options menu.
 */
package com.garsano.breathesportapp.fragments;

import android.support.v4.app.ActivityCompat;
import android.view.View;

class EnableSaveClickListener implements View.OnClickListener {

    final EditProfileFragment fragment;

    EnableSaveClickListener(EditProfileFragment editprofile) {
        fragment = editprofile;
    }

    @Override
    public void onClick(View view) {
        fragment.nameInput.setEnabled(true);
        fragment.hasChanges = true;
        ActivityCompat.invalidateOptionsMenu(fragment.getActivity());
    }
}
