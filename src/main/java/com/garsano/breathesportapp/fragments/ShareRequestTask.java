/*
 * CheerAction subclass created by ShareButtonClickListener. Its refresh hook redraws the post's
 * reaction buttons and counts through CommentFragmentSection.trackReaction with false as the
 * second argument, and revertCheer is left empty.
 */
package com.garsano.breathesportapp.fragments;

import com.garsano.breathesportapp.backend.api.CheerAction;

class ShareRequestTask extends CheerAction {
    @Override
    public void refresh() {
        CommentFragmentSection.trackReaction(clickListener.fragment.getBaseActivity(), false, clickListener.fragment.postDao, clickListener.fragment.cheerButton, clickListener.fragment.booButton, clickListener.fragment.cheerNumberText, clickListener.fragment.booNumberText, false, false, "post", "post", clickListener.fragment.category);
    }

    @Override
    public void revertCheer() {

    }

    ShareRequestTask(final ShareButtonClickListener clickListener) {
        super();
        this.clickListener = clickListener;
    }

    final ShareButtonClickListener clickListener;
}
