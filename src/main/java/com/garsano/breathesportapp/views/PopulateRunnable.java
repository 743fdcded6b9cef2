package com.garsano.breathesportapp.views;

class PopulateRunnable implements Runnable {
    final ViewPager pager;

    PopulateRunnable(ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        // Scroll state is set to idle before populate runs.
        pager.setScrollState(ViewPager.SCROLL_STATE_IDLE);
        pager.populate();
    }
}
