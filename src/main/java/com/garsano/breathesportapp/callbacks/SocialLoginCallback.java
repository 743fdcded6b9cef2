package com.garsano.breathesportapp.callbacks;

/**
 * Opens the options for a comment: its author, id, text and whether it is flagged.
 */
public interface SocialLoginCallback {
    public void showCommentOptions(String username, String id, String message, boolean flagged);
}
