/*
 * Status callback given to the sharing panel by ConversationFragment. It forwards each message
 * unchanged to ConversationFragment.showMessage.
 */
package com.garsano.breathesportapp.fragments;

import com.garsano.breathesportapp.callbacks.IntStringCallback;

class ReplyStatusListener implements IntStringCallback {
    final ConversationFragment fragment;

    ReplyStatusListener(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showMessage(int backgroundColor, int textColor, String text) {
        fragment.showMessage(backgroundColor, textColor, text);
    }
}
