/*
 * The Facebook share callback that FacebookShareClickListener gives to the activity. Every result
 * path (cancel, error, success) hides the progress indicator shown at click time. Error and
 * success also record the share through the option view, and success goes on to refresh the post,
 * close the menu and show a toast. No photo is supplied, and the caption is the post's share URL.
 */
package com.garsano.breathesportapp.views;

import android.widget.Toast;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.FacebookLoginCallback;
import com.garsano.breathesportapp.activities.ShareTarget;
import com.e.a.ak;

import java.io.File;

class FacebookShareAdapter implements FacebookLoginCallback {
    final FacebookShareClickListener parent;

    FacebookShareAdapter(FacebookShareClickListener facebookShareClickListener) {
        this.parent = facebookShareClickListener;
    }

    /**
     * Left empty, so loading the user's details triggers nothing here.
     */
    @Override
    public void onUserLoaded(String id, String name, String email, String token) {

    }

    @Override
    public void onCancel() {
        // A cancel only hides the progress indicator. Unlike the Twitter adapter, it records no
        // share and shows no error.
        parent.view.activity.hideProgress();
    }

    @Override
    public void onError(int stringId) {
        parent.view.activity.hideProgress();
        parent.view.activity.showFacebookError(stringId);
        // Errors are still recorded, but with "true" where success passes "false".
        parent.view.trackShare(parent.view.myId, "facebook", "true",
                               parent.view.shareTitle, parent.view.shareDescription);
    }

    @Override
    public File getPhotoFile() {
        // A null file means no photo is attached to the share.
        return null;
    }

    @Override
    public String getCaption() {
        // Facebook gets the bare share URL, while Twitter gets text from buildShareText.
        return parent.view.shareUrl;
    }

    @Override
    public void onSuccess() {
        parent.view.activity.hideProgress();
        GarsaNoApplication.getInstance().analytics.a("User shared a post on Facebook",
                                                          new ak().a("category", "Share"));
        parent.view.trackShare(parent.view.myId, "facebook", "false",
                               parent.view.shareTitle, parent.view.shareDescription);
        // The post's data is fetched again after a successful share.
        parent.view.activity.fetchData(parent.view.myId, ShareTarget.POST);
        parent.view.animateMenu(false);
        // The Context comes from the click listener, not the option view.
        Toast.makeText(parent.context,
                       parent.context.getResources().getString(R.string.facebook_success),
                       Toast.LENGTH_SHORT).show();
    }
}
