/*
 * The Twitter share callback that TwitterShareClickListener gives to the activity. Every result
 * path hides the progress indicator. Errors show a Twitter error and record a share with "true".
 * Success records "false", refreshes the post, closes the menu and shows a toast. A cancel is
 * turned into an error with string id 3, so it is recorded the same way an error is.
 */
package com.garsano.breathesportapp.views;

import android.widget.Toast;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.ShareTarget;
import com.garsano.breathesportapp.activities.TwitterLoginCallback;
import com.e.a.ak;

import java.io.File;

class TwitterShareAdapter implements TwitterLoginCallback {
    final TwitterShareClickListener parent;

    TwitterShareAdapter(TwitterShareClickListener twitterShareClickListener) {
        this.parent = twitterShareClickListener;
    }

    @Override
    public void onError(int stringId) {
        parent.view.activity.hideProgress();
        parent.view.activity.showTwitterError(stringId);
        parent.view.trackShare(parent.view.myId, "twitter", "true",
                               parent.view.shareTitle, parent.view.shareDescription);

    }

    @Override
    public void onCancel() {
        parent.view.activity.hideProgress();
        // Routing through onError shows an error and records a share for a cancel too, and
        // progress is hidden twice, which does no harm.
        onError(3);
    }

    /**
     * Left empty, so loaded user details trigger nothing here.
     */
    @Override
    public void onUserLoaded(String id, String name, String screenName,
                             String accessToken, String tokenSecret, String imageUrl) {

    }

    @Override
    public File getPhotoFile() {
        // No photo is attached to the tweet.
        return null;
    }

    @Override
    public String getCaption() {
        // Passing false here, where the clipboard copy passes true, can give Twitter different
        // text for the same post.
        return PostOptionsButtonView.buildShareText(false, parent.view.post, parent.view.liveEvent);
    }

    @Override
    public void onSuccess() {
        parent.view.activity.hideProgress();

        GarsaNoApplication.getInstance().analytics.a("User shared a post on Twitter",
                                                          new ak().a("category", "Share"));
        parent.view.trackShare(parent.view.myId, "twitter", "false",
                               parent.view.shareTitle, parent.view.shareDescription);

        // A successful share triggers a fresh fetch of the post.
        parent.view.activity.fetchData(parent.view.myId, ShareTarget.POST);
        parent.view.animateMenu(false);
        Toast.makeText(parent.context,
                       parent.context.getResources().getString(R.string.twitter_success),
                       Toast.LENGTH_SHORT).show();
    }
}
