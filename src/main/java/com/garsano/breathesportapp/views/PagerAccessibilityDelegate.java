/*
 * Exposes a ViewPager to accessibility services. It labels events and nodes with the ViewPager
 * class name, reports whether paging is possible, and turns scroll-forward and scroll-backward
 * actions into setCurrentItem calls one page away. Every check reads the pager's adapter and
 * currentItem directly, and the directional checks also respect the pager's disabled-direction
 * flags.
 */
package com.garsano.breathesportapp.views;

import android.os.Bundle;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.accessibility.AccessibilityEventCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v4.view.accessibility.AccessibilityRecordCompat;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

class PagerAccessibilityDelegate extends AccessibilityDelegateCompat {
    final ViewPager pager;

    PagerAccessibilityDelegate(ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        event.setClassName(ViewPager.class.getName());
        final AccessibilityRecordCompat record = AccessibilityEventCompat.asRecord(event);
        record.setScrollable(canScroll());
        // Only scroll events get the item count and indexes. From and to are both the current
        // item, so a three-page adapter on page 1 reports count 3 with range 1 to 1.
        if (event.getEventType() == AccessibilityEventCompat.TYPE_VIEW_SCROLLED
                && pager.adapter != null) {
            record.setItemCount(pager.adapter.getCount());
            record.setFromIndex(pager.currentItem);
            record.setToIndex(pager.currentItem);
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(ViewPager.class.getName());
        info.setScrollable(canScroll());
        // Actions are offered with the same checks that performAccessibilityAction applies before
        // it moves the page.
        if (canScrollNext()) {
            info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD);
        }
        if (canScrollPrevious()) {
            info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD);
        }
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        // If the default handling consumes the action, that result wins. Otherwise each scroll
        // action returns false when its check fails.
        if (super.performAccessibilityAction(host, action, args)) {
            return true;
        }

        switch (action) {
            case AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD: {
                if (canScrollNext()) {
                    pager.setCurrentItem(pager.currentItem + 1);
                    return true;
                }
            } return false;
            case AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD: {
                if (canScrollPrevious()) {
                    pager.setCurrentItem(pager.currentItem - 1);
                    return true;
                }
            } return false;
        }
        return false;
    }

	private boolean canScroll() {
        // Scrolling needs more than one page; a null adapter or a single page means the pager is
        // not scrollable.
        return (pager.adapter != null) && (pager.adapter.getCount() > 1);
    }

    private boolean canScrollNext() {
        // With 3 pages, items 0 and 1 can move forward but item 2 cannot; a negative currentItem
        // also fails.
        return (pager.adapter != null)
                && (pager.currentItem >= 0) && (pager.currentItem < pager.adapter.getCount() - 1)
                && !pager.isForwardScrollDisabled();
    }

    private boolean canScrollPrevious() {
        // With 3 pages, items 1 and 2 can move back but item 0 cannot; an index at or past the
        // count also fails.
        return (pager.adapter != null)
                && (pager.currentItem > 0) && (pager.currentItem < pager.adapter.getCount())
                && !pager.isBackwardScrollDisabled();
    }
}
