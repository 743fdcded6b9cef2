/*
 * Supplies the photo and caption for a Twitter share from an ActivityFragment and reacts to the
 * outcome. Every outcome hides progress first. Errors show a Twitter error for the given code and
 * track the share with "true". Success tracks it with "false", fetches data for ShareTarget.TIER
 * and shows a success banner. onUserLoaded does nothing.
 */
package com.garsano.breathesportapp.fragments;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.ShareTarget;
import com.garsano.breathesportapp.activities.TwitterLoginCallback;
import com.garsano.breathesportapp.utils.Globals;

import java.io.File;

class SignUpSocialTwitterShareCallback implements TwitterLoginCallback {
    final ActivityFragment fragment;

    /**
     * Instantiates a new Sign up social twitter share callback.
     *
     * @param fragment the fragment
     */
    SignUpSocialTwitterShareCallback(ActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUserLoaded(String id, String name, String screenName, String accessToken, String tokenSecret, String imageUrl) {
        //Do nothing
    }

    @Override
    public File getPhotoFile() {
        // The fragment's lastScreenshot field is read when the share asks for it, so the share
        // uses whatever was stored there last.
        return fragment.lastScreenshot;
    }

    @Override
    public String getCaption() {
        return fragment.shareMessage();
    }

    @Override
    public void onError(final int code) {
        fragment.hideProgress();
        fragment.getBaseActivity().showTwitterError(code);
        // The second trackShare argument is the string "true" on error and "false" on success.
        fragment.trackShare("twitter", "true");
    }

    @Override
    public void onCancel() {
        fragment.hideProgress();
        // Cancel goes through onError with code 3, so it gets the same error dialog and tracking
        // as a failure, and hideProgress runs a second time there.
        onError(3);
    }

    @Override
    public void onSuccess() {
        fragment.hideProgress();
        GarsaNoApplication.getInstance().analytics.a("User shared their activity on Twitter", new com.e.a.ak().a("category", "Share"));
        fragment.trackShare("twitter", "false");
        fragment.getBaseActivity().fetchData(null, ShareTarget.TIER);
        // The success text is passed through Globals.spaceText and then upper-cased before it is
        // shown.
        fragment.showShareSuccess(R.color.twitter, R.color.white, Globals.spaceText(fragment.getResources().getString(R.string.twitter_success)).toUpperCase());
    }
}
