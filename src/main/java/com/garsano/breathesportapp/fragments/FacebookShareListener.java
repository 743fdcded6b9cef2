package com.garsano.breathesportapp.fragments;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.FacebookLoginCallback;
import com.garsano.breathesportapp.activities.ShareTarget;
import com.garsano.breathesportapp.utils.Globals;
import com.e.a.ak;

import java.io.File;

/**
 * Facebook share callback for an activity. It implements the login callback, so onUserLoaded does
 * nothing and getPhotoFile supplies the photo to post.
 */
class FacebookShareListener implements FacebookLoginCallback {

    final ActivityFragment dialog;

    FacebookShareListener(ActivityFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        dialog.hideProgress();
        GarsaNoApplication.getInstance().analytics.a("User shared their activity on Facebook", new ak().a("category", "Share"));
        // The second argument is "false" on success and "true" in onError.
        dialog.trackShare("facebook", "false");
        dialog.getBaseActivity().fetchData(null, ShareTarget.TIER);

        // send success
        dialog.showShareSuccess(R.color.facebook, R.color.white, Globals.spaceText(dialog.getResources().getString(R.string.facebook_success)).toUpperCase());
    }

    @Override
    public void onUserLoaded(String facebookId, String fullName, String email, String accessToken) {

    }

    @Override
    public void onError(int message) {
        dialog.hideProgress();
        dialog.getBaseActivity().showFacebookError(message);
        // The share is tracked as failed after the error is shown.
        dialog.trackShare("facebook", "true");
    }

    @Override
    public void onCancel() {
        dialog.hideProgress();
    }

    @Override
    public File getPhotoFile() {
        // Returns the fragment's photoFile. The caption is always null.
        return dialog.lastScreenshot;
    }

    @Override
    public String getCaption() {
        return null;
    }
}
