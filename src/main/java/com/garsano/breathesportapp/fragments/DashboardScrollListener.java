/*
 * Reacts to each scroll of the dashboard pager in two ways: it moves or fades the "swipe for more"
 * hint, and it scales the height of each visible page according to its horizontal position.
 */
package com.garsano.breathesportapp.fragments;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class DashboardScrollListener extends RecyclerView.OnScrollListener {

    final DashboardFragment fragment;

    DashboardScrollListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        int cCount = fragment.topicsPager.getChildCount();
        int topicWidth = fragment.topicsPager.getChildAt(0).getWidth();
        // This is the gap on each side of a page centred in the pager: with a pager width of 1080
        // and a page width of 900, it comes to 90.
        int paddingWidth = (fragment.topicsPager.getWidth() - topicWidth) / 2;

        // When the last post is visible, the hint fades out and atEnd is recorded, so that the
        // next upward scroll slides it back in.
        if (fragment.posts != null && fragment.layoutManager.findLastVisibleItemPosition() == fragment.posts.size() - 1) {
            ObjectAnimator.ofFloat(fragment.loadMoreLayout, "alpha", 1, 0).start();
            fragment.atEnd = true;
        }
        // A downward scroll lifts the hint by a third of the action bar height. Otherwise it is
        // lifted by the full height, and it fades in again only when it is returning from the end.
        if (dy > 0) {
            ObjectAnimator.ofFloat(fragment.loadMoreLayout, "translationY", -fragment.actionBarSize / 3).start();
        } else {
            if (fragment.atEnd) {
                Animator animator = fragment.createSlideAnimator(fragment.loadMoreLayout, -fragment.actionBarSize);
                animator.start();
                fragment.atEnd = false;
            } else {
                ObjectAnimator.ofFloat(fragment.loadMoreLayout, "translationY", -fragment.actionBarSize).start();
            }
        }
        // Shrink each page vertically by up to 10% as it moves away from the centre slot
        for (int i = 0; i < cCount; i++) {
            View cView = recyclerView.getChildAt(i);
            // For a page at or left of the centred slot, scale is the fraction of a page width it
            // has moved past. With padding 90, width 900 and left -360, this gives 0.5 and a
            // scaleY of 0.95. A page a full width or more away stays at 0.9.
            if (cView.getLeft() <= paddingWidth) {
                float scale = 1;
                if (cView.getLeft() >= paddingWidth - cView.getWidth()) {
                    scale = (paddingWidth - cView.getLeft()) * 1.f / cView.getWidth();
                }
                cView.setScaleY(1 - scale * 0.1f);
            } else {
                float scale = 0;
                // For a page right of the slot, the scale grows as it nears the slot. With left
                // 540, this gives (1080-90-540)/900 = 0.5 and a scaleY of 0.95. A page beyond the
                // slot's right edge gets 0, which is 0.9.
                if (cView.getLeft() <= recyclerView.getWidth() - paddingWidth) {
                    scale = (recyclerView.getWidth() - paddingWidth - cView.getLeft()) * 1.f / cView.getWidth();
                }
                cView.setScaleY(scale * 0.1f + 0.9f);
            }
        }
    }
}
