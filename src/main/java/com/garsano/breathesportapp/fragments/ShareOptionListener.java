/*
 * Callback that showComments hands to CustomCommentAdapter. When a comment's options are
 * requested, it fills the static sharing panel with that comment and the fragment's state, then
 * slides the panel up.
 */
package com.garsano.breathesportapp.fragments;

import com.garsano.breathesportapp.callbacks.SocialLoginCallback;
import com.garsano.breathesportapp.utils.Globals;

class ShareOptionListener implements  SocialLoginCallback {
    final ConversationFragment fragment;

    ShareOptionListener(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showCommentOptions(final String username, final String id, final String message, final boolean flagged) {
        // The id is passed twice, as both the target comment and the reply-to id, just as
        // startReply does with commentId.
        ConversationFragment.sharingOptionPanel.setupShare(fragment.getBaseActivity(), fragment.category, fragment.room, message, fragment.username, username, fragment.commentOwner, id, fragment.commentType, fragment.screenName, id, fragment.talkingPoint, fragment.replyMode, fragment.comments, fragment.adapter, fragment.postUrl, fragment.suffix, flagged);
        Globals.SlideToAbove(ConversationFragment.sharingOptionPanel, null);
    }
}
