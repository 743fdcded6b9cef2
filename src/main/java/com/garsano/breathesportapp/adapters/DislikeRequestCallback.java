/*
 * CheerAction subclass for boos. When refresh() runs, it repaints the row through
 * CustomCommentAdapter.applyReaction with liked false, using the row views and adapter state held
 * by the DislikeClickListener that created it.
 */
package com.garsano.breathesportapp.adapters;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.backend.api.CheerAction;

class DislikeRequestCallback extends CheerAction {
    final DislikeClickListener listener;

    DislikeRequestCallback(DislikeClickListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void refresh() {
        // R.color.grey is passed as the sport color, so applyReaction uses the small post-icon set
        // and colors the cheer counter grey.
        CustomCommentAdapter.applyReaction(listener.adapter.context,
                false,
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
