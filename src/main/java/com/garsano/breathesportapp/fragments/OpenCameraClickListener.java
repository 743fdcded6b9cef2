/*
 * Opens CameraActivity for a result, so the captured picture comes back to the edit-profile
 * fragment under its pictureRequestCode.
 */
package com.garsano.breathesportapp.fragments;

import android.content.Intent;
import android.view.View;

import com.garsano.breathesportapp.activities.CameraActivity;

class OpenCameraClickListener implements View.OnClickListener {

    final EditProfileFragment fragment;

    OpenCameraClickListener(EditProfileFragment editprofile) {
        fragment = editprofile;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), CameraActivity.class);
        // A false background extra is sent to CameraActivity with the request.
        intent.putExtra("background", false);
        fragment.startActivityForResult(intent, fragment.pictureRequestCode);
    }
}
