/*
 * Sets the more-option button's background tint once a menu animation finishes. The expanded flag
 * given at construction picks the colour, so the old tint stays for the whole animation.
 */
package com.garsano.breathesportapp.views;

import android.animation.Animator;

import com.garsano.breathesportapp.R;

class TintAnimationListener implements Animator.AnimatorListener {
    final PostOptionsButtonView view;
    final boolean expanded;

    TintAnimationListener(PostOptionsButtonView postOptionsButtonView, boolean expanded) {

        this.view = postOptionsButtonView;
        this.expanded = expanded;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (expanded) {
            // An expanded menu takes the my_channel colour, and a collapsed one takes
            // green_garsano. Cancelling also reaches onAnimationEnd, so the tint is still applied.
            view.ownMoreOptionButton.setBackgroundTintList(view.context.getResources().getColorStateList(R.color.my_channel));
        } else {
            view.ownMoreOptionButton.setBackgroundTintList(view.context.getResources().getColorStateList(R.color.green_garsano));
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
