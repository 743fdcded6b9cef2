package com.garsano.breathesportapp.views;

public abstract class PageChangeAdapter implements OnPageChangeListener {
	public PageChangeAdapter() {
	}

	@Override
	public void onPageSelected(int position) { }


	@Override
	public void onPageScrolled(int position, float positionOffset,
        int positionOffsetPixels) {
        // On page 0 the offset is inverted, e.g. 0.25 becomes 0.75, so the value reads 1 when page
        // 1 is centred.
        onOffset(position == 0 ? 1.f - positionOffset : positionOffset);
    }
	
	public abstract void onOffset(float offset);

	@Override
	public void onPageScrollStateChanged(int state) {
        // 0: idle, 2: settling
        if (state == 0) {
        	onIdle();
        }
        if (state == 2) {
        	onSettled();
        }
    }

	public abstract void onSettled();

	public abstract void onIdle();
}
