package com.garsano.breathesportapp.fragments;

import android.support.v4.app.Fragment;

/**
 * Holds a screen kept for reuse. Opening a notification's target clears it, so the next visit
 * builds the screen afresh.
 */
public class CachedFragment {
    public static Fragment instance;
}
