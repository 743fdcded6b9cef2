/*
 * CheerAction subclass created by PostButtonClickListener. Its refresh hook redraws the post's
 * reaction buttons and counts through CommentFragmentSection.trackReaction, passing true as the
 * second argument, and revertCheer is left empty.
 */
package com.garsano.breathesportapp.fragments;

import com.garsano.breathesportapp.backend.api.CheerAction;

class PostRequestTask extends CheerAction {
    @Override
    public void refresh() {
        CommentFragmentSection.trackReaction(clickListener.fragment.getBaseActivity(), true, clickListener.fragment.postDao, clickListener.fragment.cheerButton, clickListener.fragment.booButton, clickListener.fragment.cheerNumberText, clickListener.fragment.booNumberText, false, false, "post", "post", clickListener.fragment.category);
    }

    @Override
    public void revertCheer() {

    }

    PostRequestTask(final PostButtonClickListener clickListener) {
        super();
        this.clickListener = clickListener;
    }

    final PostButtonClickListener clickListener;
}
