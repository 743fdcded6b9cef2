package com.garsano.breathesportapp.fragments;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.Response;
import com.garsano.breathesportapp.utils.Globals;

/**
 * Shows a loaded social avatar bitmap in the avatar view.
 */
class SignUpSocialAvatarLoadListener implements Response.Listener<Bitmap> {
    final SignUpSocialFragment fragment;

    /**
     * Instantiates a new Sign up social avatar load listener.
     *
     * @param signUpSocialFragment the sign up social fragment
     */
    SignUpSocialAvatarLoadListener(SignUpSocialFragment signUpSocialFragment) {
        this.fragment = signUpSocialFragment;
    }

    @Override
    public void onResponse(Bitmap response) {
        // The bitmap is set right after the crop call, and the background is then removed so
        // nothing is drawn behind the image.
        Globals.cropImageInMask(fragment.avatarImageView, response);
        fragment.avatarImageView.setImageBitmap(response);
        //noinspection deprecation
        fragment.avatarImageView.setBackgroundDrawable(null);
        // FIT_CENTER shows the whole bitmap without stretching it.
        fragment.avatarImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }
}
