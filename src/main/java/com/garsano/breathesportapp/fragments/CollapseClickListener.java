/*
 * On click, stops the fragment's refresh executor and then plays a 500 ms CollapseAnimation on the
 * fragment's root view, with HideViewsAnimationListener attached.
 */
package com.garsano.breathesportapp.fragments;

import android.view.View;
import android.view.animation.Animation;

// Collapses the comments panel back to its header-sized footprint.
final class CollapseClickListener implements View.OnClickListener {
    final CommentFragmentSection fragment;

    CollapseClickListener(CommentFragmentSection host) {
        this.fragment = host;
    }

    @Override
    public void onClick(View view) {
        // The executor may be null, so shutdown is guarded.
        if (fragment.refreshExecutor != null) {
            fragment.refreshExecutor.shutdown();
        }
        Animation anim = new CollapseAnimation(this);
        anim.setDuration(500);
        anim.setAnimationListener(new HideViewsAnimationListener(this));
        // Any animation still running on the root view is cancelled before the collapse starts.
        fragment.getView().clearAnimation();
        fragment.getView().startAnimation(anim);
    }
}
