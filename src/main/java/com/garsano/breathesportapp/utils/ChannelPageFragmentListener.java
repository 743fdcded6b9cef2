package com.garsano.breathesportapp.utils;

/**
 * Lets a channel page ask the pager to swap it for the other page type, or to search again.
 */
public interface ChannelPageFragmentListener {

    void onSwitchToNextFragment();

    void searchFields();
}
