/*
 * Forwards adapter data-set events to the FlipView: a change calls onDataChanged and an
 * invalidation calls onDataInvalidated.
 */
package com.garsano.breathesportapp.utils;

import android.database.DataSetObserver;

class FlipViewDataObserver extends DataSetObserver {

    final FlipView flipView;

    FlipViewDataObserver(FlipView flipView) {
        this.flipView = flipView;
    }

    @Override
    public void onChanged() {
        flipView.onDataChanged();
    }

    @Override
    public void onInvalidated() {
        flipView.onDataInvalidated();
    }
}
