/*
 * Counterpart of ReplyStatusListener for CommentFragmentSection: it holds the section it reports
 * to in its only field and relays status text and colors to it.
 */
package com.garsano.breathesportapp.fragments;

import com.garsano.breathesportapp.callbacks.IntStringCallback;

/**
 * Passes each IntStringCallback message unchanged to CommentFragmentSection.showShareSuccess.
 */
class StatusForwardListener implements IntStringCallback {
    final CommentFragmentSection fragment;

    StatusForwardListener(CommentFragmentSection fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showMessage(int backgroundColor, int textColor, String text) {
        fragment.showShareSuccess(backgroundColor, textColor, text);
    }
}
