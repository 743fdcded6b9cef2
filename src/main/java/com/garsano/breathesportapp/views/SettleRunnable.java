package com.garsano.breathesportapp.views;

/**
 * Moves a settling ViewPager one animation frame on.
 */
class SettleRunnable implements Runnable {
    final ViewPager pager;

    SettleRunnable(ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        pager.settleStep();
    }
}
