/*
 * Keeps MenuActivity's chrome in step with the category pager. While a page scrolls, it blends the
 * current and next tab colors by the scroll offset and paints the tab strip and action bar. It
 * also paints the status bar on Lollipop and later, and the dashboard footer on the first page.
 * When a page is selected, it records the current page and pending category and sets a category
 * filter from a neighbouring page. Both callbacks skip the last page, and the scroll handler reads
 * drawerPosition, written on each selection, for currentColor.
 */
package com.garsano.breathesportapp.activities;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.backend.SettingsStore;
import com.garsano.breathesportapp.fragments.DashboardFragment;

class MenuPageChangeListener
        implements ViewPager.OnPageChangeListener {
    final MenuActivity menuActivity;

    MenuPageChangeListener(MenuActivity paramMenuActivity) {
        this.menuActivity = paramMenuActivity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The bound keeps position + 1 valid for both the adapter and tabColors. With 5 pages and
        // 5 colors, positions 0 to 3 blend, while scrolls from page 4 are ignored.
        if (position < MenuActivity.pagerAdapter.getCount() - 1 && position < this.menuActivity.tabColors.length - 1) {
            if (position == 0) {
                if (DashboardFragment.footerLayout != null) {
                    // The footer color is blended from this tab's color toward the next one by
                    // positionOffset. The tab strip, status bar and action bar below use the same
                    // evaluate call with the same arguments.
                    DashboardFragment.footerLayout.setBackgroundColor(((Integer) this.menuActivity.colorEvaluator.evaluate(positionOffset,
                            this.menuActivity.tabColors[position],
                            this.menuActivity.tabColors[(position + 1)])).intValue());
                }
                // On the first page the coachmark is requested on every scroll event until the
                // setting under dashboardTooltipsKey reads enabled.
                SettingsStore localSettingsStore = new SettingsStore();
                if (!localSettingsStore.isEnabled(MenuActivity.dashboardTooltipsKey)) {
                    this.menuActivity.showCoachmark("dashboard");
                }
            }
            // setStatusBarColor exists only from Lollipop. The translucent flag is cleared and the
            // system-bar background flag is set so that the status bar color takes effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window localWindow = this.menuActivity.getWindow();
                localWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                localWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                localWindow.setStatusBarColor(((Integer) this.menuActivity.colorEvaluator.evaluate(positionOffset,
                        this.menuActivity.tabColors[position],
                        this.menuActivity.tabColors[(position + 1)])).intValue());
            }

            MenuActivity.viewPager.setBackgroundColor(this.menuActivity.getResources().getColor(R.color.white));
            MenuActivity.tabStrip.setBackgroundColor(((Integer) this.menuActivity.colorEvaluator.evaluate(positionOffset,
                    this.menuActivity.tabColors[position],
                    this.menuActivity.tabColors[(position + 1)])).intValue());

            MenuActivity.actionBar.setBackgroundDrawable(new ColorDrawable(((Integer) this.menuActivity.colorEvaluator.evaluate(positionOffset,
                    this.menuActivity.tabColors[position],
                    this.menuActivity.tabColors[(position + 1)])).intValue()));

            // currentColor comes from drawerPosition, the last selected page, not from the blended
            // color.
            MenuActivity.currentColor = this.menuActivity.tabColors[MenuActivity.drawerPosition];

            // isDashboard follows whether the scrolled page is the first one. Invalidating the
            // options menu lets it be rebuilt for that state.
            if (position == 0) {
                this.menuActivity.hasPendingTitle = false;
                this.menuActivity.isDashboard = true;
                this.menuActivity.supportInvalidateOptionsMenu();
            } else {
                this.menuActivity.hasPendingTitle = false;
                this.menuActivity.isDashboard = false;
                this.menuActivity.supportInvalidateOptionsMenu();
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Same last-page bound as in onPageScrolled. Page 0 only updates currentPage.
        if (position < MenuActivity.pagerAdapter.getCount()-1 && position < this.menuActivity.tabColors.length-1) {
            MenuActivity.currentPage = position;
            if (position != 0) {
                this.menuActivity.pendingCategoryName = MenuActivity.pagerAdapter.getPageTitle(position).toString();
                this.menuActivity.pendingPageIndex = position;
                // drawerPosition still holds the previous page here, so the comparison gives the
                // direction. Moving from 2 to 3 filters on page 4's title; moving from 3 to 2
                // filters on page 1's title.
                if (MenuActivity.drawerPosition < position) {
                    MenuActivity.setCategoryFilter(MenuActivity.pagerAdapter.getPageTitle(position + 1).toString());
                } else {
                    MenuActivity.setCategoryFilter(MenuActivity.pagerAdapter.getPageTitle(position - 1).toString());
                }
            }
        }
        // Written for every page, including the last. It comes after the checks above so they
        // compare against the old value.
        MenuActivity.drawerPosition = position;
    }
}
