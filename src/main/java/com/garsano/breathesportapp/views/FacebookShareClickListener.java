/*
 * Starts a Facebook share when its option button is clicked. It shows a progress indicator, then
 * hands a new FacebookShareAdapter to the activity, which reports the result through that adapter.
 */
package com.garsano.breathesportapp.views;

import android.content.Context;
import android.view.View;

class FacebookShareClickListener implements View.OnClickListener {
    final PostOptionsButtonView view;
    final Context context;

    FacebookShareClickListener(PostOptionsButtonView postOptionsButtonView, Context context) {
        this.view = postOptionsButtonView;
        this.context = context;
    }

    @Override
    public void onClick(View v) {

        // Progress is shown before the share starts. The adapter hides it on success, error or
        // cancel.
        view.activity.showProgress();
        view.activity.shareToFacebook(new FacebookShareAdapter(FacebookShareClickListener.this));


    }
}
