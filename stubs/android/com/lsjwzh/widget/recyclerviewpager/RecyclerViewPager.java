// Stand-in for RecyclerViewPager, which can't be had here: no registry serves it. A RecyclerView
// that settles on a whole page when a drag or fling comes to rest: a move of more than the
// trigger offset of a page turns the page, a shorter one goes back.
package com.lsjwzh.widget.recyclerviewpager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class RecyclerViewPager extends RecyclerView {
    float triggerOffset = 0.25f;
    int startPage;

    public RecyclerViewPager(Context context) {
        this(context, null);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The part of a page (0 to 1) a drag must move to turn the page. */
    public void setTriggerOffset(float offset) {
        triggerOffset = offset;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        View first = getChildAt(0);
        if (first == null || getLayoutManager() == null) {
            return;
        }
        boolean vertical = getLayoutManager().canScrollVertically();
        int size = vertical ? first.getHeight() : first.getWidth();
        // How far the first page shown sits before the start: 0 or negative.
        int offset = vertical ? first.getTop() - getPaddingTop() : first.getLeft() - getPaddingLeft();
        int page = getChildAdapterPosition(first);
        if (state == SCROLL_STATE_DRAGGING) {
            startPage = -offset * 2 > size ? page + 1 : page;
        } else if (state == SCROLL_STATE_IDLE && offset != 0 && size > 0) {
            float moved = -offset / (float) size;
            // Moved forward from the start page: on to the next page past the trigger. Moved
            // back: back to the first page shown once more than the trigger of it is in view.
            boolean next = page >= startPage ? moved > triggerOffset : 1 - moved <= triggerOffset;
            int distance = next ? offset + size : offset;
            smoothScrollBy(vertical ? 0 : distance, vertical ? distance : 0);
        }
    }
}
