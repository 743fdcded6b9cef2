package com.garsano.breathesportapp.views;

import android.view.View;

/**
 * State change listener for the panel.
 */
public interface ExpandStateCallback {

    /**
     * Triggered when the panel starts collapsing.
     *
     * @param handle  handle view
     * @param content content view
     */
    void onCollapsed(View handle, View content);

    /**
     * Triggered when the panel starts expanding.
     *
     * @param handle  handle view
     * @param content content view
     */
    void onExpanded(View handle, View content);
}
