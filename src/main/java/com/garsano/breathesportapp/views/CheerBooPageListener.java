/*
 * Fades a container view in and out as a pager scrolls, and runs a collapse or expand step when
 * scrolling settles or stops. Scroll progress arrives through onOffset by way of
 * PageChangeAdapter, and state changes arrive as onSettled and onIdle. The constructor stores the
 * pager, the Likeable dao, the callback and the comment context. onSettled and onIdle each pass
 * this listener to the step object they create.
 */
package com.garsano.breathesportapp.views;

import android.view.View;

import com.garsano.breathesportapp.activities.BaseActionBarActivity;
import com.garsano.breathesportapp.backend.dao.Likeable;

class CheerBooPageListener extends PageChangeAdapter {

	final CheerBooViewPager pager;
	final Likeable dao;
	final OptionViewHolder callback;
	final boolean cheerEnabled;
	final boolean booEnabled;
	final String commentText;
	final String commentAuthor;
	final String currentUser;
	final BaseActionBarActivity activity;

	CheerBooPageListener(CheerBooViewPager pager, Likeable dao, OptionViewHolder callback,
			boolean cheerEnabled, boolean booEnabled, String commentText,
			String commentAuthor, String currentUser, BaseActionBarActivity activity) {
		this.pager = pager;
		this.dao = dao;
		this.callback = callback;
		this.cheerEnabled = cheerEnabled;
		this.booEnabled = booEnabled;
		this.commentText = commentText;
		this.commentAuthor = commentAuthor;
		this.currentUser = currentUser;
		this.activity = activity;
	}

	@Override
	public void onOffset(float value) {
		// Alpha scales the 0–1 value to 0–255, so 0.5 gives 127 after the int cast. Below 0.02 the
		// container is hidden outright, so 0 or 0.01 hides it rather than drawing it transparent.
		callback.getContainerView().getBackground().setAlpha((int)(255*value));
		callback.getContainerView().setVisibility((value < 0.02) ? View.INVISIBLE : View.VISIBLE);
	}

	/**
	 * Runs on SCROLL_STATE_SETTLING: it prints the dao's dislike and like flags and counts, then
	 * hands this listener to a CheerBooCollapseListener and calls cheer with false.
	 */
	@Override
	public void onSettled() {
		System.out.println("CheerBooViewPager boo "+ dao +"  booed "+dao.hasDisliked() +" " + dao.getDislikesCount() +"  liked " + dao.hasLiked() + "   " + dao.getLikesCount());
		new CheerBooCollapseListener(this).cheer(activity, dao, false);
	}

	/**
	 * Runs on SCROLL_STATE_IDLE: it prints the same values, then calls cheer with true on a
	 * CheerBooExpandListener.
	 */
	@Override
	public void onIdle() {
		System.out.println("CheerBooViewPager boo "+ dao +"  booed "+dao.hasDisliked() +" " + dao.getDislikesCount() +"  liked " + dao.hasLiked() + "   " + dao.getLikesCount());
		new CheerBooExpandListener(this).cheer(activity, dao, true);
	}
}
