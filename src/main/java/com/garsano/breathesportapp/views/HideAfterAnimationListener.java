/*
 * Hides the four share buttons and the background view once a menu animation finishes.
 */
package com.garsano.breathesportapp.views;

import android.animation.Animator;
import android.view.View;

class HideAfterAnimationListener implements Animator.AnimatorListener {
    final PostOptionsButtonView view;


    HideAfterAnimationListener(PostOptionsButtonView postOptionsButtonView) {
        this.view = postOptionsButtonView;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE takes the views out of layout, not just out of sight. Animator.cancel also calls
        // onAnimationEnd, so a cancelled animation hides them too.
        view.twitterButton.setVisibility(View.GONE);
        view.facebookButton.setVisibility(View.GONE);
        view.clipboardButton.setVisibility(View.GONE);
        view.commentButton.setVisibility(View.GONE);
        view.backgroundView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
