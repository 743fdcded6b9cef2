/*
 * CheerAction subclass for cheers. Its refresh() hands the LikeClickListener's comment and row
 * views to CustomCommentAdapter.applyReaction with liked true, so the cheer button turns selected
 * and disabled and the boo side is reset.
 */
package com.garsano.breathesportapp.adapters;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.backend.api.CheerAction;

/**
 * * The class tracks the user interaction with the comment
 * * *
 */
class LikeRequestCallback extends CheerAction {
    final LikeClickListener listener;


    LikeRequestCallback(LikeClickListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void refresh() {
        // hasType, isTalkingPoint and the other adapter fields are read when refresh runs, so they
        // carry the adapter's current values rather than those seen when this row was bound.
        CustomCommentAdapter.applyReaction(listener.adapter.context,
                true,
                listener.comment,
                listener.holder.cheerButton,
                listener.holder.booButton,
                listener.holder.cheerNumberText,
                listener.holder.booNumberText,
                listener.adapter.hasType,
                listener.adapter.isTalkingPoint,
                listener.adapter.conversationType,
                listener.adapter.eventCategory,
                R.color.grey,
                listener.adapter.category);
    }

    @Override
    public void revertCheer() {

    }


}
