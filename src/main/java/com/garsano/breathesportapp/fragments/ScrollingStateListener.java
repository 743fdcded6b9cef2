/*
 * BooleanCallback copying each result into the fragment's commentsLoaded flag; while true,
 * ExpandAnimationClickListener ignores expand clicks.
 */
package com.garsano.breathesportapp.fragments;

import com.garsano.breathesportapp.callbacks.BooleanCallback;

final class ScrollingStateListener implements BooleanCallback {
    final CommentFragmentSection fragment;

    ScrollingStateListener(CommentFragmentSection host) {
        this.fragment = host;
    }


    @Override
    public void onResult(boolean result) {
        fragment.commentsLoaded = result;
    }
}
