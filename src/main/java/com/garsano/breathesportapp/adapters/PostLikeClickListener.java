/*
 * Handles a tap on a post's cheer button by starting a new PostLikeTask. The task cheers the
 * captured post through the adapter's activity and later redraws the captured row.
 */
package com.garsano.breathesportapp.adapters;

import android.view.View;

import com.garsano.breathesportapp.backend.dao.post.PostDAO;

class PostLikeClickListener implements View.OnClickListener{

	final PostsAdapter adapter;

	final PostDAO post;

	final PostViewHolder holder;

	PostLikeClickListener( PostsAdapter adapter, PostDAO post, PostViewHolder holder ) {

		this.adapter = adapter;

		this.post = post;

		this.holder = holder;

	}

	@Override
	public void onClick( View v ) {

		new PostLikeTask( this ).cheer( this.adapter.activity, this.post, true );

	}

}
