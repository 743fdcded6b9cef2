/*
 * Narrows page-change callbacks to one offset value plus idle and settling events; page selection
 * is ignored.
 */
package com.garsano.breathesportapp.views;

public abstract class PageChangeAdapter implements OnPageChangeListener {
	public PageChangeAdapter() {
	}

	@Override
	public void onPageSelected(int position) { }


	@Override
	public void onPageScrolled(int position, float positionOffset,
        int positionOffsetPixels) {
        // Position 0 inverts the fraction: 0.25 there gives 0.75, while position 1 with 0.25 gives
        // 0.25.
        onOffset(position == 0 ? 1.f - positionOffset : positionOffset);
    }
	
	public abstract void onOffset(float offset);

	@Override
	public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
        	onIdle();
        }
        if (state == ViewPager.SCROLL_STATE_SETTLING) {
        	onSettled();
        }
    }

	public abstract void onSettled();

	public abstract void onIdle();
}
