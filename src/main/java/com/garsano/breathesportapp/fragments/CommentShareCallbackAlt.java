/*
 * SocialLoginCallback used by the adapter that CommentsResponseFallbackListener builds on its
 * first page. When a login returns a network name, token, secret and credential flag, it fills the
 * fragment's static sharing panel with them plus the fragment's post, user, comment and share
 * state, reached through that listener.
 */
package com.garsano.breathesportapp.fragments;

import com.garsano.breathesportapp.callbacks.SocialLoginCallback;
import com.garsano.breathesportapp.utils.Globals;

// Share dialog callback for paginated alternate comments list
final class CommentShareCallbackAlt implements SocialLoginCallback {
    final CommentsResponseFallbackListener listener;

    CommentShareCallbackAlt(CommentsResponseFallbackListener parent) {
        this.listener = parent;
    }

    @Override
    public void showCommentOptions(String network, String oauthToken, String oauthSecret, boolean consumerCredentials) {
        CommentFragmentSection.sharingOptionPanel.setupShare(listener.fragment.getBaseActivity(),
                listener.fragment.category,
                listener.fragment.room,
                oauthSecret, listener.fragment.username, network,
                listener.fragment.commentOwner, oauthToken, listener.fragment.userType, listener.fragment.screenName, oauthToken,
                CommentFragmentSection.shareEnabled, listener.fragment.sharingActive, listener.fragment.comments, listener.fragment.commentsAdapter, listener.fragment.postUrl, listener.fragment.suffix, consumerCredentials);
        // The slide-up follows setupShare, so the panel is already populated when it appears; the
        // null argument passes no background view to animate with it.
        Globals.SlideToAbove(CommentFragmentSection.sharingOptionPanel, null);
    }
}
