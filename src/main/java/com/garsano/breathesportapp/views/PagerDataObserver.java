/*
 * Forwards both a change and an invalidation of an observed data set to the pager's
 * dataSetChanged, treating the two alike.
 */
package com.garsano.breathesportapp.views;

import android.database.DataSetObserver;

class PagerDataObserver extends DataSetObserver {
    final ViewPager pager;

    PagerDataObserver(ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onChanged() {
        pager.dataSetChanged();
    }

    @Override
    public void onInvalidated() {
        pager.dataSetChanged();
    }
}
