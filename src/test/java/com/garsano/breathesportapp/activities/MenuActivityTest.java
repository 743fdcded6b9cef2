/*
 * Drives the menu screen through Robolectric. Each test starts the app, waits for the server's
 * data to show, then acts on the tabs, the drawer, the back button or the lifecycle and checks
 * what the screen shows. The pager and its adapter are read through MenuActivity's static fields,
 * so the assertions see whatever the running menu last set there.
 */
package com.garsano.breathesportapp.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ExpandableListView;

import com.garsano.breathesportapp.AppTestSupport;
import com.garsano.breathesportapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MenuActivityTest extends AppTestSupport {

    @Test
    public void launcherShowsTodayWithTopicsAndCategoryPages() throws Exception {
        MenuActivity menu = startApp();
        waitForText(menu, "County Championship: day one report");
        // The tab texts come back in layout order, so index 0 is the leftmost tab.
        List<String> shown = texts(menu.findViewById(R.id.tabs));
        assertEquals("Today", shown.get(0));
        assertTrue(shown.containsAll(Arrays.asList("Football", "F1", "Cricket", "Rugby")));
        assertEquals(0, MenuActivity.viewPager.getCurrentItem());
    }

    @Test
    public void drawerChannelSwitchesToThatCategoryPage() throws Exception {
        final MenuActivity menu = startApp();
        waitForText(menu, "Rugby");
        menu.openDrawer();
        ExpandableListView drawer = (ExpandableListView) menu.findViewById(R.id.list_view_drawer);
        // With all groups collapsed, flat position 1 is the second group's header, and clicking it
        // expands that group.
        drawer.performItemClick(null, 1, 1);
        idle();
        assertTrue(drawer.isGroupExpanded(1));
        // Finds Rugby's child index inside group 1, so the test does not depend on the order of
        // the categories.
        int rugby = 0;
        while (!"Rugby".equals(drawer.getExpandableListAdapter().getChild(1, rugby))) {
            rugby++;
        }
        // The flat position counts group 0's header, then group 1's header, then group 1's
        // children. For example, Rugby as child 3 sits at flat position 5.
        drawer.performItemClick(null, 2 + rugby, rugby);
        idle();
        assertEquals("Rugby", MenuActivity.pagerAdapter.getPageTitle(MenuActivity.viewPager.getCurrentItem()).toString());
    }

    @Test
    public void backAsksBeforeClosing() throws Exception {
        MenuActivity menu = startApp();
        menu.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to close Playfield?", shadowOf(exit).getMessage().toString());
        // Showing the dialog alone must not finish the activity; only its positive button does.
        assertFalse(menu.isFinishing());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void resumeMergesAddedAndDeactivatedCategories() throws Exception {
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // The menu is built from the intent the splash screen started, so it gets the same extras
        // as a real launch.
        final ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class,
                shadowOf(splash.get()).getNextStartedActivity()).setup();
        waitForText(controller.get(), "Golf");
        // Boxing is added as active and Golf is switched off on the server before the menu
        // resumes.
        server.putCategory(8, "Boxing", true);
        server.putCategory(6, "Golf", false);
        try {
            // Pausing and then resuming makes the menu fetch categories again. Waiting for Boxing
            // first means the merge has run before the test checks that Golf is gone.
            controller.pause().resume();
            waitFor("the merged categories", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return texts(controller.get().findViewById(R.id.tabs)).contains("Boxing");
                }
            });
            assertFalse(texts(controller.get().findViewById(R.id.tabs)).contains("Golf"));
        } finally {
            // The server's categories are restored even when an assertion fails, so later tests
            // still see Golf and not Boxing.
            server.putCategory(6, "Golf", true);
            server.putCategory(8, "Boxing", false);
        }
    }
}
