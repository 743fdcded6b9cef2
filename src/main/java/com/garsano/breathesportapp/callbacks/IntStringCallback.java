package com.garsano.breathesportapp.callbacks;

/**
 * Callback carrying a platform id, a post id and a title back to the caller.
 */
public interface IntStringCallback {
    public void onCodeResult(int platformId, int postId, String title);
}
