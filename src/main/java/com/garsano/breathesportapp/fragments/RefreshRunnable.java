/*
 * scheduleRefresh posts this with a one-minute delay; calling refreshList queues the next run.
 */
package com.garsano.breathesportapp.fragments;

class RefreshRunnable implements Runnable {
	final LatestPostsFragment fragment;

	RefreshRunnable(LatestPostsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.refreshList();

	}
}
