/*
 * Extends CheerAction so that refresh() redraws the captured post row's cheer and boo buttons and
 * counts. It gets the post, holder and adapter data it needs from its PostLikeClickListener.
 */
package com.garsano.breathesportapp.adapters;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.backend.api.CheerAction;

class PostLikeTask extends CheerAction{

	final PostLikeClickListener listener;

	PostLikeTask( PostLikeClickListener listener ) {

		super();

		this.listener = listener;

	}

	@Override
	public void refresh() {

		// The post, holder and category name all come from the listener, so the redraw targets the
		// row that was bound when the tap happened.
		CommentAdapter.applyReaction( this.listener.adapter.activity.getApplicationContext(), true, this.listener.post, this.listener.holder.cheersButton, this.listener.holder.booButton, this.listener.holder.cheersNumber, this.listener.holder.booNumber, false, false, "latestposts", "post", R.color.white, this.listener.adapter.categoryName );
	}

	@Override
	public void revertCheer() {

	}

}
