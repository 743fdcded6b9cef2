/*
 * Callback that receives the old and the new PagerAdapter when an adapter change is reported.
 */
package com.garsano.breathesportapp.views;

import android.support.v4.view.PagerAdapter;

interface OnAdapterChangedListener {
    public void onAdapterChanged(PagerAdapter oldAdapter, PagerAdapter newAdapter);
}
