/*
 * Starts a Twitter share on click. It shows a progress indicator, then hands a new
 * TwitterShareAdapter to the activity, which reports the result through that adapter.
 */
package com.garsano.breathesportapp.views;

import android.content.Context;
import android.view.View;

class TwitterShareClickListener implements View.OnClickListener {
    final PostOptionsButtonView view;
    final Context context;


    TwitterShareClickListener(PostOptionsButtonView postOptionsButtonView,
                              Context context) {
        this.view = postOptionsButtonView;
        this.context = context;
    }

    @Override
    public void onClick(View v) {

        view.activity.showProgress();
        // Twitter goes through shareInBackground, while Facebook uses shareToFacebook. Progress is
        // hidden only by the adapter's callbacks.
        view.activity.shareInBackground(new TwitterShareAdapter(TwitterShareClickListener.this));
    }
}
