package com.garsano.breathesportapp.fragments;

import com.garsano.breathesportapp.callbacks.IntStringCallback;

/**
 * Passes each IntStringCallback message unchanged to PostDetailFragment.showShareSuccess.
 */
class StatusForwardListener implements IntStringCallback {
    final PostDetailFragment fragment;

    StatusForwardListener(PostDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showMessage(int backgroundColor, int textColor, String text) {
        fragment.showShareSuccess(backgroundColor, textColor, text);
    }
}
