/*
 * Callbacks for page selection, scroll progress as a fraction and in pixels, and scroll state
 * changes.
 */
package com.garsano.breathesportapp.views;

public interface OnPageChangeListener {
    void onPageSelected(int position);
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
    void onPageScrollStateChanged(int state);
}
