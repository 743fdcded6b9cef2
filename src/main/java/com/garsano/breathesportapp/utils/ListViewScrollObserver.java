/*
 * Turns ListView scroll callbacks into three events for one listener: the first row's top offset
 * while the list is at its top, reaching the bottom, and scrolling coming to rest. The constructor
 * installs this object as the list's scroll listener, which replaces any earlier one. Events
 * raised before setOnScrollUpAndDownListener is called are dropped.
 */
package com.garsano.breathesportapp.utils;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class ListViewScrollObserver implements AbsListView.OnScrollListener {

    private OnListViewScrollListener listener;


    public ListViewScrollObserver(ListView view){
        view.setOnScrollListener(this);
    }

    // 设置滚动事件监听对象
    public void setOnScrollUpAndDownListener(OnListViewScrollListener l){
        listener = l;
    }


    /**
     * 滑动时一直调用此方法
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // 获取第一项
        View child = view.getChildAt(0);
        // An empty or not yet laid out list has no child, so no event is sent at all.
        if (child != null){
            // 当前显示的第一个Item即可见的第一个Item
            if (view.getFirstVisiblePosition() == 0){
                // 第一个Item的顶部位置
                int topY = child.getTop();
                if (listener != null){
                    // 通知第一个Item的顶部位置, 方向值固定为0
                    listener.onScrollUpDownChanged(0, topY, false);
                }
            }

            // 已滚动到底部
            if((firstVisibleItem + visibleItemCount) == totalItemCount){
                // Fires on every scroll callback while the last row is showing, not once per
                // arrival. For example, with first 6, 4 visible and 10 total, 6 + 4 = 10.
                if (listener != null) {
                    listener.onScrollToBottom();
                }
            }

        }
    }

    /**
     * 滚动状态改变时调用此方法, 停止滚动时通知监听者
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (listener != null){
            // Only the switch to idle is reported; touch-scroll and fling states are ignored.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
                listener.onScrollIdle();
            }
        }
    }

    /**
     * From this class, direction is always 0 and p is always false.
     */
    public interface OnListViewScrollListener {

        // 滚动方向改变事件, direction为方向值, y为距离顶部的高度
        void onScrollUpDownChanged(int direction, int y, boolean p);
        // 滚动停止事件
        void onScrollIdle();
        // 滚动到底部事件
        void onScrollToBottom();

    }
}
