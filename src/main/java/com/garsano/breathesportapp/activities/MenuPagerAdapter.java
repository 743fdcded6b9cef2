/*
 * Supplies MenuActivity's ViewPager with one fragment per entry in MenuActivity.allCategories.
 * Page 0 gets a DashboardFragment; other pages get a posts or a competition fragment chosen by the
 * activity's currentTitle. Page count and titles are read live from the static list. Posts and
 * competition fragments report POSITION_NONE, so notifyDataSetChanged recreates them. The latest
 * such fragment is kept in currentFragment for MenuPagerFragmentListener to swap, and
 * pageSelections records a 0 or 1 per page as pages are built and destroyed.
 */
package com.garsano.breathesportapp.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.garsano.breathesportapp.fragments.CompetitionFragment;
import com.garsano.breathesportapp.fragments.DashboardFragment;
import com.garsano.breathesportapp.fragments.LatestPostsFragment;

public class MenuPagerAdapter
        extends FragmentStatePagerAdapter {
    Fragment currentFragment;
    final FragmentManager fragmentManager;
    public MenuPagerFragmentListener listener = new MenuPagerFragmentListener(this);
    final MenuActivity menuActivity;

    public MenuPagerAdapter(MenuActivity paramMenuActivity, FragmentManager paramFragmentManager) {
        super(paramFragmentManager);
        this.menuActivity = paramMenuActivity;
        this.fragmentManager = paramFragmentManager;
    }

    @Override
    public Fragment getItem(int paramInt) {
        Object localObject;
        if (paramInt == 0) {
            localObject = new DashboardFragment();

        } else {
            // The title is read through the static MenuActivity.pagerAdapter, so that field must
            // already refer to an adapter over the same list.
            this.menuActivity.pendingCategory = MenuActivity.pagerAdapter.getPageTitle(paramInt).toString();
            this.menuActivity.pendingCategory = this.menuActivity.pendingCategory.toLowerCase();

            // Normalises the title to one capital followed by lower case, so FOOTBALL becomes
            // Football. An empty title would throw at charAt(0).
            String str = Character.toUpperCase(this.menuActivity.pendingCategory.charAt(0)) + this.menuActivity.pendingCategory.substring(1);
            // A title other than News or Event builds no new fragment, so the currentFragment from
            // an earlier call, possibly null, is returned.
            if (this.menuActivity.currentTitle.equalsIgnoreCase("News")) {
                this.currentFragment = new LatestPostsFragment(this.listener);
                Bundle localBundle = new Bundle();
                localBundle.putInt("current_position", paramInt);
                localBundle.putString("category", str);
                localBundle.putString(MenuActivity.referrerKey, this.menuActivity.currentTitle);
                this.currentFragment.setArguments(localBundle);

            } else if ((this.menuActivity.currentTitle.equalsIgnoreCase("Event"))) {
                this.currentFragment = new CompetitionFragment(this.listener);
                Bundle localBundle = new Bundle();
                localBundle.putInt("current_position", paramInt);
                localBundle.putString("category", str);
                localBundle.putString(MenuActivity.referrerKey, this.menuActivity.currentTitle);
                this.currentFragment.setArguments(localBundle);
                // Only the Event branch marks the page here, with 1.
                this.menuActivity.pageSelections.put(paramInt, 1);

            }
            localObject = this.currentFragment;
            this.menuActivity.restoreDrawerIndicator();
        }
        return (Fragment) localObject;
    }

    @Override
    public int getItemPosition(Object paramObject) {
        // POSITION_NONE makes FragmentStatePagerAdapter drop and rebuild these fragments on
        // notifyDataSetChanged, while the dashboard keeps its place.
        if ((paramObject instanceof LatestPostsFragment) || (paramObject instanceof CompetitionFragment)) {
            return POSITION_NONE;
        }
        return POSITION_UNCHANGED;
    }

    @Override
    public int getCount() {
        // Because count and titles follow MenuActivity.allCategories directly, changes to that
        // list reach the pager only after notifyDataSetChanged.
        return MenuActivity.allCategories.size();
    }

    @Override
    public CharSequence getPageTitle(int paramInt) {
        return MenuActivity.allCategories.get(paramInt).categoryName;
    }

    @Override
    public void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject) {
        // Records the page's kind before the base class saves and removes it. Event records 1, and
        // every other title records 0.
        switch (this.menuActivity.currentTitle) {
            case "News":
                this.menuActivity.pageSelections.put(paramInt, 0);
                break;
            case "Event":
                this.menuActivity.pageSelections.put(paramInt, 1);
                break;
            default:
                this.menuActivity.pageSelections.put(paramInt, 0);
                break;
        }
        super.destroyItem(paramViewGroup, paramInt, paramObject);
    }
}
