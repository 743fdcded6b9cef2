package com.garsano.breathesportapp.views;

import android.animation.Animator;
import android.view.View;

/**
 * Once the options have fanned out they stay visible, unless the menu was collapsed meanwhile
 * (a collapse's HideAfterAnimationListener may end after this animation).
 */
class ShowOptionsAnimatorListener implements Animator.AnimatorListener {
    final PostOptionsButtonView view;

    ShowOptionsAnimatorListener(PostOptionsButtonView postOptionsButtonView) {
        this.view = postOptionsButtonView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (view.expanded) {
            view.twitterButton.setVisibility(View.VISIBLE);
            view.facebookButton.setVisibility(View.VISIBLE);
            view.clipboardButton.setVisibility(View.VISIBLE);
            view.commentButton.setVisibility(View.VISIBLE);
            view.backgroundView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
