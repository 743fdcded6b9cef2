/*
 * Handles the camera button on the email sign-up screen. It calls analytics.a with the message and
 * a Register category, then launches CameraActivity for a result.
 */
package com.garsano.breathesportapp.fragments;

import android.content.Intent;
import android.view.View;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.activities.CameraActivity;
import com.e.a.ak;

class CameraClickListener implements View.OnClickListener {

    final SignUpEmailFragment fragment;

    CameraClickListener(SignUpEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        GarsaNoApplication.getInstance().analytics.a("User used the camera", new ak().a("category", "Register"));
        fragment.intent = new Intent(fragment.getActivity(), CameraActivity.class);
        fragment.intent.putExtra("background", false);
        // Request code 1 tags the result that comes back to this fragment. The intent is also kept
        // in fragment.intent.
        fragment.startActivityForResult(fragment.intent, 1);
    }

}
