/*
 * Cheer action created by PostClickListener for a Latest Posts item. Its refresh redraws that
 * post's cheer and boo buttons and counts through CommentAdapter.applyReaction, using the
 * listener's post, view holder and category name with the latestposts and post labels and a white
 * color.
 */
package com.garsano.breathesportapp.adapters;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.backend.api.CheerAction;

/**
 * CheerAction request task.
 *
 */
class LatestPostsTask extends CheerAction {

    final PostClickListener listener;

    LatestPostsTask(PostClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void refresh() {
        CommentAdapter.applyReaction(listener.postAdapter.activity.getApplicationContext(), false, listener.post, listener.holder.cheersButton, listener.holder.booButton,
                listener.holder.cheersNumber, listener.holder.booNumber, false, false, "latestposts", "post",
                R.color.white, listener.postAdapter.categoryName);
    }

    @Override
    public void revertCheer() {
    }

}
