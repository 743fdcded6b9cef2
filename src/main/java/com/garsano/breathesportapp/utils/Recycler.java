package com.garsano.breathesportapp.utils;

import android.util.SparseArray;
import android.view.View;

/**
 * setViewTypeCount must run before getScrapView or addScrapView, because both arrays start out
 * null.
 */
public class Recycler {

    /**
     * The discarded views, used when there is only one view type.
     */
    private SparseArray<View> singleScrapViews;

    /**
     * The discarded views per view type, used when there is more than one view type.
     */
    private SparseArray<View>[] scrapViews;

    /**
     * The number of view types this recycler works with.
     */
    private int viewTypeCount;

    /**
     * Prepares the data structure fields for the specified number of view types.
     * @param viewCount The number of view types.
     */
    void setViewTypeCount(int viewCount) {
        if (viewCount < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }

        @SuppressWarnings("unchecked")
        SparseArray<View>[] scrapViews = new SparseArray[viewCount];
        for (int i = 0; i < viewCount; i++) {
            scrapViews[i] = new SparseArray<View>();
        }

        viewTypeCount = viewCount;
        // With a single type, singleScrapViews is the same object as scrapViews[0], so both paths
        // share one array.
        singleScrapViews = scrapViews[0];
        this.scrapViews = scrapViews;
    }

    /**
     * Retrieves a view from the internal views SparseArray and returns it to be reused.
     *
     * @param position The position that needs a view.
     * @param viewType The view type that is needed.
     *
     * @return A view or null.
     */
    View getScrapView(int position, int viewType) {
        if (viewTypeCount == 1) {
            return pollScrapView(singleScrapViews, position);
        } else if (viewType >= 0 && viewType < scrapViews.length) {
            return pollScrapView(scrapViews[viewType], position);
        }
        return null;
    }

    /**
     * Adds the specified view into the internal views SparseArray.
     *
     * @param view The view to discard.
     * @param position The position that was bound to the view.
     * @param viewType The view type of the discarded view.
     */
    void addScrapView(View view, int position, int viewType) {
        // viewType is not range-checked on this path. It must lie in 0..viewTypeCount-1.
        if (viewTypeCount == 1) {
            // A view already stored at the same position is replaced.
            singleScrapViews.put(position, view);
        } else {
            scrapViews[viewType].put(position, view);
        }
    }

    /**
     * Retrieves a discarded view from the internal views SparseArray and removes it.
     *
     * @param views The SparseArray to get the view from.
     * @param position The position to look for in the SparseArray.
     * @return The view at the position if present, else the last stored view, or null if the SparseArray is empty.
     */
    static View pollScrapView(SparseArray<View> views, int position) {
        View view = null;
        int index = views.size();

        // An empty array returns null without being touched.
        if (index > 0) {
            view = views.get(position, null);
            if (view != null) {
                views.remove(position);
            } else {
                // SparseArray keeps its keys sorted, so this takes the view with the highest
                // position. With views at 2, 5 and 9, asking for 4 returns the one at 9.
                view = views.valueAt(--index);
                views.remove(views.keyAt(index));
            }
        }

        return view;
    }

}
