/*
 * Lets a page fragment ask MenuPagerAdapter to swap or refresh its current fragment. A switch
 * removes adapter.currentFragment in a transaction, creates a replacement and calls
 * notifyDataSetChanged, which rebuilds the posts and competition pages. A search calls reloadData
 * with an empty string on a posts fragment, then notifies the adapter.
 */
package com.garsano.breathesportapp.activities;

import com.garsano.breathesportapp.fragments.CompetitionFragment;
import com.garsano.breathesportapp.fragments.LatestPostsFragment;
import com.garsano.breathesportapp.utils.ChannelPageFragmentListener;

final class MenuPagerFragmentListener
        implements ChannelPageFragmentListener {
    final MenuPagerAdapter adapter;

    MenuPagerFragmentListener(MenuPagerAdapter paramMenuPagerAdapter) {
        this.adapter = paramMenuPagerAdapter;
    }

    @Override
    public void onSwitchToNextFragment() {
        this.adapter.fragmentManager.beginTransaction().remove(this.adapter.currentFragment).commit();
        // A posts fragment becomes a competition fragment only when currentTitle is Event. Every
        // other case, including an existing competition fragment, gets a new posts fragment.
        if (((this.adapter.currentFragment instanceof LatestPostsFragment)) && (this.adapter.menuActivity.currentTitle.equalsIgnoreCase("Event"))) {
            this.adapter.currentFragment = new CompetitionFragment(this.adapter.listener);
        } else {
            this.adapter.currentFragment = new LatestPostsFragment(this.adapter.listener);
        }
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void searchFields() {
        if ((this.adapter.currentFragment instanceof LatestPostsFragment)) {
            ((LatestPostsFragment) this.adapter.currentFragment).reloadData("", false);
        }
        this.adapter.notifyDataSetChanged();
    }
}
