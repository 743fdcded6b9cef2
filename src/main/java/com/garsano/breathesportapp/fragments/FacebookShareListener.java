/*
 * Callback for sharing an activity to Facebook from ActivityFragment. It supplies the last
 * screenshot as the photo. On success or error it hides progress, records the share through
 * trackShare and reports the result; cancel only hides progress.
 */
package com.garsano.breathesportapp.fragments;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.FacebookLoginCallback;
import com.garsano.breathesportapp.activities.ShareTarget;
import com.garsano.breathesportapp.utils.Globals;
import com.e.a.ak;

import java.io.File;

class FacebookShareListener implements FacebookLoginCallback {

    final ActivityFragment fragment;

    FacebookShareListener(ActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        fragment.hideProgress();
        GarsaNoApplication.getInstance().analytics.a("User shared their activity on Facebook", new ak().a("category", "Share"));
        // The second argument is "false" here and "true" in onError.
        fragment.trackShare("facebook", "false");
        fragment.getBaseActivity().fetchData(null, ShareTarget.TIER);

        // send success
        fragment.showShareSuccess(R.color.facebook, R.color.white, Globals.spaceText(fragment.getResources().getString(R.string.facebook_success)).toUpperCase());
    }

    @Override
    public void onUserLoaded(String facebookId, String fullName, String email, String accessToken) {

    }

    @Override
    public void onError(int message) {
        fragment.hideProgress();
        fragment.getBaseActivity().showFacebookError(message);
        fragment.trackShare("facebook", "true");
    }

    @Override
    public void onCancel() {
        fragment.hideProgress();
    }

    @Override
    public File getPhotoFile() {
        // Returns whatever lastScreenshot holds at share time, including null.
        return fragment.lastScreenshot;
    }

    @Override
    public String getCaption() {
        // No caption text is supplied.
        return null;
    }
}
