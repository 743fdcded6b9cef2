/*
 * Runs the main screen: a tabbed category pager, with a content frame above it where drawer
 * choices, deep links and notifications place fragments on the back stack. onCreate wires the
 * toolbar, drawer and toggle, resets the shared category lists and requests categories from the
 * backend. Once loadUserCategories or loadAllCategories runs, the chain loadCategoryColors,
 * setupPager, setupDrawer builds the tabs and drawer from those lists. Page restores are staged in
 * currentCategory, currentSubcategory, pendingPageIndex and needsPageRestore, from onResume or
 * from intent extras read in onPostResume, and setupPager consumes them. Much state is static, so
 * fragments and adapters share it; a poller started in onPostResume runs until onPause or onStop
 * shuts it down.
 */
package com.garsano.breathesportapp.activities;

import android.animation.ArgbEvaluator;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garsano.breathesportapp.MessageReceivingService;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.adapters.TooltipPagerAdapter;
import com.garsano.breathesportapp.backend.RequestException;
import com.garsano.breathesportapp.backend.UserSession;
import com.garsano.breathesportapp.backend.dao.dictionary.CategoriesObject;
import com.garsano.breathesportapp.backend.dao.event.LiveEventDAO;
import com.garsano.breathesportapp.backend.dao.notification.NotificationDAO;
import com.garsano.breathesportapp.backend.dao.post.PostCategoryList;
import com.garsano.breathesportapp.backend.dao.post.PostDAO;
import com.garsano.breathesportapp.backend.dao.post.PostsFilterConfigDAO;
import com.garsano.breathesportapp.backend.dao.user.UserCategories;
import com.garsano.breathesportapp.backend.dao.user.UserDAO;
import com.garsano.breathesportapp.backend.api.CategoriesRequest;
import com.garsano.breathesportapp.backend.api.CommentSourceRequest;
import com.garsano.breathesportapp.backend.api.LiveEventRequest;
import com.garsano.breathesportapp.backend.api.PostRequest;
import com.garsano.breathesportapp.backend.api.UserCategoriesRequest;
import com.garsano.breathesportapp.backend.api.UserCountersRequest;
import com.garsano.breathesportapp.backend.api.UserRequest;
import com.garsano.breathesportapp.fragments.BaseFragment;
import com.garsano.breathesportapp.fragments.DashboardFragment;
import com.garsano.breathesportapp.fragments.LatestPostsFragment;
import com.garsano.breathesportapp.fragments.CompetitionFragment;
import com.garsano.breathesportapp.fragments.NotificationListFragment;
import com.garsano.breathesportapp.fragments.NotificationDetailFragment;
import com.garsano.breathesportapp.fragments.ProfileFragment;
import com.garsano.breathesportapp.fragments.SettingsFragment;
import com.garsano.breathesportapp.utils.CustomFont;
import com.garsano.breathesportapp.utils.DrawerItem;
import com.garsano.breathesportapp.utils.Globals;
import com.garsano.breathesportapp.views.CustomPagerSlidingTabStrip;
import com.garsano.breathesportapp.views.CustomViewPagerChannels;
import com.localytics.android.Localytics;

import io.branch.referral.Branch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Registered as its own back stack listener in onCreate, so each back stack change runs
 * onBackStackChanged.
 */
public class MenuActivity extends BaseActionBarActivity implements
		android.support.v4.app.FragmentManager.OnBackStackChangedListener {

	private String logTag = "MenuActivity";
	/**
	 * Static and shared; the constructor sets it to null and onCreate assigns the support action
	 * bar.
	 */
	public static android.support.v7.app.ActionBar actionBar;
	public static ActionBarDrawerToggle drawerToggle;
	/**
	 * Set true in onStart and onResume, and false in onPause and onStop.
	 */
	public static boolean isForeground = false;
	public static DrawerLayout drawerLayout;
	/**
	 * Reset to 0 in onResume, and in setupPager when startOnSecondPage is set.
	 */
	public static int drawerPosition = 0;
	public static MenuPagerAdapter pagerAdapter;
	public static CustomViewPagerChannels viewPager;
	public static CustomPagerSlidingTabStrip tabStrip;
	/**
	 * Holds a synthetic "Today" entry at index 0, followed by the shown categories in query order;
	 * tabColors follows the same indices.
	 */
	public static ArrayList<UserCategories> allCategories;
	/**
	 * The shown categories without the "Today" entry; setupPager passes this list to the drawer's
	 * channel group.
	 */
	public static ArrayList<UserCategories> visibleCategories;
	/**
	 * Categories that the local tables mark as not shown; they never get a tab.
	 */
	public static ArrayList<UserCategories> hiddenCategories;
	public static FrameLayout contentFrame;
	public static View pagerContainer;
	/**
	 * Rebuilt by setCategoryFilter with a single category id; the "Today" and "Manage" titles
	 * leave it as it was.
	 */
	public static com.garsano.breathesportapp.backend.dao.post.PostCategoryList postCategoryFilter;
	public static boolean pendingLatestPosts;
	public static PostsFilterConfigDAO postsFilterConfig;
	public static int currentPage = 0;
	public static String pendingQuery = "";
	/**
	 * Holds the back stack id of the last notification overlay, which is also used as the system
	 * notification id that handleBack cancels.
	 */
	public static int notificationId = Integer.MIN_VALUE;

	com.garsano.breathesportapp.adapters.DrawerAdapter drawerAdapter;
	ExpandableListView drawerList;
	RelativeLayout drawerPanel;
	CharSequence title;
	/**
	 * When non-null, restoreDrawerIndicator switches the menu icon to the red-dot toggle, and
	 * setupDrawer passes it to the drawer adapter; opening the notification list clears it.
	 */
	String unreadBadgeText = null;
	ArgbEvaluator colorEvaluator = new ArgbEvaluator();
	/**
	 * Together with isNotificationScreen and isActivityScreen, chooses which action items
	 * onCreateOptionsMenu shows.
	 */
	boolean isDashboard = false;
	private String pendingTitleText = "";
	private String pendingSubtitle = "";
	/**
	 * Copied into currentCategory by onResume, so setupPager can go back to this category after a
	 * rebuild.
	 */
	String pendingCategoryName = "";
	private String pendingSubcategoryName = "";
	boolean isNotificationScreen = false;
	boolean isActivityScreen = false;
	boolean isMyChannelsSelected = false;
	String currentCategory;
	String currentSubcategory;
	/**
	 * When true, setupPager selects page 1 and takes its tab color, then clears the flag.
	 */
	private boolean startOnSecondPage = false;
	String currentTitle = "News";
	private boolean titleChanged = false;
	int backStackCount;
	boolean hasPendingTitle = false;
	String pendingCategory;
	CustomFont toolbarTitle;
	List<DrawerItem> drawerItems;
	HashMap<DrawerItem, List<String>> drawerChildren;
	/**
	 * Maps a pager page index to the order value last chosen for it; initPageIndices seeds each
	 * index with 0.
	 */
	HashMap<Integer, Integer> pageSelections;
	UserDAO userDAO;
	boolean isLoggedOut;

	/**
	 * A fresh executor is created by every startPolling call and shut down in onPause and onStop.
	 */
	private ScheduledExecutorService scheduler;

	private static int[] tooltipLayouts;
	public static String myChannelTooltipsKey="my_channel_tooltips";
	public static String dashboardTooltipsKey="dashboard_tooltips";

	public static int currentColor = 0;
	public static String referrerKey = "REFERRER";
	private ViewPager coachmarkPager;
	private TooltipPagerAdapter coachmarkAdapter;
	private ImageButton closeButton;
	/**
	 * Integer.MAX_VALUE means that no back stack id has been recorded yet; otherwise it holds the
	 * id returned by the last commit in showFragment.
	 */
	int savedBackStackIndex = Integer.MAX_VALUE;
	/**
	 * Set in onPause, so the next onResume knows to reload categories through retryLoad.
	 */
	boolean wasPaused = false;

	CoordinatorLayout coordinatorLayout;
	AppBarLayout appBarLayout;
	/**
	 * Set when a specific tab must be selected; setupPager consumes it and clears it after the
	 * pager is rebuilt.
	 */
	boolean needsPageRestore = false;
	int pendingPageIndex = 0; // page to select when restoring

	/**
	 * Clears the static action bar so that it stays null until this instance's onCreate assigns
	 * its own.
	 */
	public MenuActivity() {
		actionBar = null;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent, so onPostResume reads the extras of the newest launch
		// through getIntent().
		setIntent(intent);
	}

	public void cancelNotifications() {
		try {
			NotificationManager notificationManager = (NotificationManager) this
					.getSystemService(Context.NOTIFICATION_SERVICE);
			// Removes every notification this app has posted; any failure is printed and then
			// ignored.
			notificationManager.cancelAll();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only the tab color is saved; onCreate reads it back and falls back to 0 when it is
		// absent.
		outState.putInt("current_color", currentColor);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Localytics.registerPush("YOUR_GCM_SENDER_ID"); // Setup push
		// Registered before any fragment transaction, so the first back stack change already
		// reaches onBackStackChanged.
		getSupportFragmentManager().addOnBackStackChangedListener(this);
		setContentView(R.layout.menu_activity);
		contentFrame = (FrameLayout) findViewById(R.id.content_frame);
		pagerContainer = findViewById(R.id.viewpagersupport);
		appBarLayout = (AppBarLayout) pagerContainer
				.findViewById(R.id.homeLayout);
		coordinatorLayout = (CoordinatorLayout) pagerContainer
				.findViewById(R.id.main_content);
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerLayout.setOnClickListener(new DrawerLayoutClickListener(this));
		drawerList = (ExpandableListView) findViewById(R.id.list_view_drawer);
		drawerPanel = (RelativeLayout) findViewById(R.id.left_drawer);
		drawerPanel.setOnClickListener(new DrawerPanelClickListener(this));
		closeButton = (ImageButton) findViewById(R.id.buttonX);
		closeButton.setOnClickListener(new CloseButtonClickListener(this));
		drawerItems = new ArrayList<DrawerItem>();
		drawerChildren = new HashMap<DrawerItem, List<String>>();

		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

		toolbarTitle = (CustomFont) findViewById(R.id.toolbar_title);
		actionBar = getSupportActionBar();

		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setHomeAsUpIndicator(R.drawable.ic_menu_white);
		actionBar.setDisplayHomeAsUpEnabled(true);

		// The toggle must exist before it is set as the drawer listener and before onPostCreate
		// calls syncState on it.
		createDrawerToggle();
		drawerLayout.setDrawerListener(drawerToggle);

		// Recover from state or default
		if (savedInstanceState != null) {
			// Recover BG color
			currentColor = savedInstanceState.getInt("current_color", 0);
		}

		// Fresh lists are created here; because allCategories is still empty, initPageIndices adds
		// no keys at this point.
		allCategories = new ArrayList<UserCategories>();
		visibleCategories = new ArrayList<>();
		hiddenCategories = new ArrayList<>();
		pageSelections = new HashMap<Integer, Integer>();

		initPageIndices();
		// Starts the categories request; the pager and drawer are only built later, when the
		// category lists are filled.
		fetchUserCategoriesAndLoadFeed();
		startService(new Intent(this, MessageReceivingService.class));
		// The pager container is shown only on a first start; after a restore its visibility is
		// left as restored.
		if (savedInstanceState == null) {
			pagerContainer.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Switches the current page to a subcategory: it stores the title and subcategory, rebuilds
	 * the menu, sets the post filter from the current tab's title, records order for that page and
	 * tells the adapter to refresh. For example, setupPager's call ("News", "latest", 0, true)
	 * sets pageSelections for the current page to 0. Exceptions are printed and ignored.
	 */
	private void showPostsFor(String name, String subcategoryName, int order,
			boolean empty) {
		try {
			currentTitle = name;
			titleChanged = true;
			pendingSubcategoryName = subcategoryName;
			supportInvalidateOptionsMenu();
			currentPage = viewPager.getCurrentItem();
			setCategoryFilter(pagerAdapter.getPageTitle(currentPage)
					.toString());
			pageSelections.put(currentPage, order);
			pagerAdapter.notifyDataSetChanged();

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Maps every index in allCategories to 0; with "Today" plus three categories, keys 0 to 3 each
	 * get 0.
	 */
	private void initPageIndices() {
		for (int i = 0; i < allCategories.size(); ++i) {
			pageSelections.put(i, 0);
		}
	}

	/**
	 * Turns the drawer icon back on and, while badge text is pending, swaps in the red-dot
	 * variant.
	 */
	public void restoreDrawerIndicator() {
		drawerToggle.setDrawerIndicatorEnabled(true);
		// While an unread badge text is set, the menu icon shows the red-dot variant.
		if (unreadBadgeText != null) {
			switchToRedDotToggle();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		this.getMenuInflater().inflate(R.menu.search, menu);
		// All four items come from the inflated menu; each branch below only changes their
		// visibility.
		MenuItem item_check = menu.findItem(R.id.ic_confirm);
		MenuItem item_disabled = menu.findItem(R.id.ic_confirm_disabled);
		MenuItem item_delete = menu.findItem(R.id.ic_delete);
		MenuItem item_share = menu.findItem(R.id.ic_share);
		// A rebuilt menu always re-enables swiping and the tab strip, whichever screen is showing.
		if (viewPager != null) {
			viewPager.setSwipeable(true);
		}
		if (tabStrip != null) {
			tabStrip.setDisabled(false);

		}
		// For example, the notification screen shows delete and hides share, and leaves both
		// confirm items as inflated; the final branch hides all four.
		if (isDashboard) {
			item_delete.setVisible(false);
			item_share.setVisible(false);
			actionBar.closeOptionsMenu();
		} else if (isNotificationScreen) {
			item_share.setVisible(false);
			item_delete.setVisible(true);
		} else if (isActivityScreen) {
			item_delete.setVisible(false);
			item_share.setVisible(false);
		} else {
			item_check.setVisible(false);
			item_disabled.setVisible(false);
			item_delete.setVisible(false);
			item_share.setVisible(false);
			actionBar.closeOptionsMenu();
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		item.getItemId();

		// The toggle consumes taps on the home icon and opens or closes the drawer; other items go
		// to the superclass.
		if (drawerToggle.onOptionsItemSelected(item)) {
			return true;
		}
		return super.onOptionsItemSelected(item);

	}

	/**
	 * Maps a drawer group id to a screen. backStackCount is read before any pop, and showFragment
	 * later uses it. Every case except profile ends in showFragment, which first clears the back
	 * stack; when no fragment was built (dashboard, no network, unknown id) it only checks the
	 * drawer item, sets the title and closes the drawer.
	 */
	public void navigateToMenuItem(int position, int id,
			boolean requiresSignIn) {
		Bundle bundle = new Bundle();
		String fragmentTag = null;
		Fragment fragment = null;
		backStackCount = getSupportFragmentManager().getBackStackEntryCount();
		switch (id) {
		case R.id.menuItemDashboard:
			if (isNetworkAvailable(this)) {
				fragmentTag = "dashboard_fragment";
				isNotificationScreen = false;
				isActivityScreen = false;
				isDashboard = true;
				pagerContainer.setVisibility(View.VISIBLE);

				// With exactly one overlay on the stack, it is cleared here so the pager
				// underneath is shown again.
				if (backStackCount == 1) {
					getSupportFragmentManager().popBackStackImmediate(null,
							FragmentManager.POP_BACK_STACK_INCLUSIVE);
					supportInvalidateOptionsMenu();
				}
				drawerToggle.setDrawerIndicatorEnabled(true);
				viewPager.setCurrentItem(0);
				actionBar.setBackgroundDrawable(new ColorDrawable(currentColor));
			} else {
				showNoNetworkError();
			}
			break;

		case R.id.menuItemLiveCalendar:
			if (!isNetworkAvailable(this)) {
				showNoNetworkError();
			} else {
				fragment = new CompetitionFragment();
				fragmentTag = "list_event_fragment";
			}
			break;

		// Profile returns early, so the shared showFragment call below is skipped; openProfile
		// does that work itself.
		case R.id.menuItemProfile:
			if (!isNetworkAvailable(this)) {
				showNoNetworkError();
				break;
			} else {
				if (requiresSignIn) {
					Globals.showSignIn(this);
				} else {
					getSupportFragmentManager().popBackStackImmediate(null,
							FragmentManager.POP_BACK_STACK_INCLUSIVE);
					openProfile("profile_fragment");
				}
			}
			return;

		case R.id.menuItemActivity:
			if (isNetworkAvailable(this)) {
				fragment = new com.garsano.breathesportapp.fragments.ActivityFragment();
				fragmentTag = "activity_fragment";
				isNotificationScreen = false;
				isActivityScreen = true;
				isDashboard = false;
			} else {
				showNoNetworkError();
			}
			break;

		// Rebuilding the toggle and setting it as the drawer listener replaces the red-dot
		// version; syncState then redraws the icon.
		case R.id.menuItemNotification:
			if (isNetworkAvailable(this)) {
				fragment = new NotificationListFragment();
				isNotificationScreen = true;
				isActivityScreen = false;
				isDashboard = false;
				// The plain toggle is rebuilt and re-registered, and the unread badge text is cleared,
				// so the red dot does not come back after notifications are viewed.
				createDrawerToggle();
				fragmentTag = "notificatio_fragment";
				NotificationListFragment.cachedNotifications = null;
				unreadBadgeText = null;
				drawerLayout.setDrawerListener(drawerToggle);
				drawerToggle.syncState();

			} else {
				showNoNetworkError();
			}
			break;

		// Settings has no network check and sets isDashboard, so its menu hides delete and share.
		case R.id.menuItemSettings:
			isDashboard = true;
			isNotificationScreen = false;
			isActivityScreen = false;
			fragment = new SettingsFragment();
			fragmentTag = "settings_fragment";
			break;

		default:
			break;
		}
		// Only the activity and notification screens consult requiresSignIn here; the profile case
		// handled it already.
		if ("activity_fragment".equalsIgnoreCase(fragmentTag)
				|| "notificatio_fragment".equalsIgnoreCase(fragmentTag)) {
			if (requiresSignIn) {
				Globals.showSignIn(this);
			} else {
				getSupportFragmentManager().popBackStackImmediate(null,
						FragmentManager.POP_BACK_STACK_INCLUSIVE);
				showFragment(fragment, bundle, position, null, fragmentTag);
			}
		} else {
			getSupportFragmentManager().popBackStackImmediate(null,
					FragmentManager.POP_BACK_STACK_INCLUSIVE);
			showFragment(fragment, bundle, position, null, fragmentTag);
		}
	}

	/**
	 * Puts one fragment into the content frame as a new back stack entry. A regular fragment takes
	 * precedence over blogFragment, which is always tagged "posts_list_fragment". If neither is
	 * given, no transaction is made, but the drawer item is still checked, the title set and the
	 * drawer closed and unlocked.
	 */
	private void showFragment(Fragment fragment, Bundle bundle, int position,
			Fragment blogFragment, String fragmentTag) {
		if (fragment != null || blogFragment != null) {
			pagerContainer.setVisibility(View.GONE);
			contentFrame.setVisibility(View.VISIBLE);

			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction ft = fragmentManager.beginTransaction();
			if (fragment != null) {
				fragment.setArguments(bundle);
				if (fragmentTag == null)
					fragmentTag = "whatever_fragment";
				ft.replace(R.id.content_frame, fragment, fragmentTag);
				// With more than one entry counted earlier and an id recorded, the stack is popped
				// back to that entry, keeping it, before this transaction commits.
				if (backStackCount > 1) {
					if (savedBackStackIndex != Integer.MAX_VALUE) {
						getSupportFragmentManager().popBackStackImmediate(
								savedBackStackIndex, 0);
					}
				}
			} else if (blogFragment != null) {
				ft.replace(R.id.content_frame, blogFragment,
						"posts_list_fragment");
			}
			// In the blog path fragmentTag can be null, so that entry gets no back stack name.
			ft.addToBackStack(fragmentTag);
			// Because the transaction was added to the back stack, commit returns that entry's id,
			// and savedBackStackIndex remembers it for the next pop.
			int index = ft.commit();
			if (blogFragment != null) {
				savedBackStackIndex = index;
			} else if (fragment != null) {
				savedBackStackIndex = index;
			}
		}
		drawerList.setItemChecked(position, true);
		try {
			setTitle("Playfield");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		drawerLayout.closeDrawer(drawerPanel);
		unlockDrawer();
	}

	public void unlockDrawer() {
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
	}

	public void lockDrawer() {
		// The drawer stays closed and swipe opening is blocked until unlockDrawer runs.
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
	}

	public void openDrawer() {
		drawerLayout.openDrawer(drawerPanel);
	}

	@Override
	public void setTitle(CharSequence title) {
		this.title = title;
		toolbarTitle.setText(this.title);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// After the activity state is restored, syncs the toggle icon with whether the drawer is
		// open.
		drawerToggle.syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		drawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	public void onBackStackChanged() {
		int stackCount = getSupportFragmentManager().getBackStackEntryCount();
		FragmentManager manager = this.getSupportFragmentManager();
		if (manager != null) {
			int backStackEntryCount = manager.getBackStackEntryCount();
			if (backStackEntryCount != 0) {
				// The fragment now on top of the content frame, where every overlay screen is put.
				Fragment fragment = manager.findFragmentById(R.id.content_frame);
				if (fragment != null) {
					if (fragment.getView() != null) {
						fragment.getView().bringToFront();
					}
					fragment.onResume();
					if (stackCount >= 1) {
						drawerToggle.setDrawerIndicatorEnabled(false);
					} else {
						drawerToggle.setDrawerIndicatorEnabled(true);
					}
				}
			}
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		handleBack(true);
	}

	/**
	 * Runs a back press, then uses the remaining stack depth: above one it pops again and keeps
	 * the indicator off; at exactly one it pops the last overlay and restores the pager, title and
	 * color; at zero it asks whether to exit. For example, when one entry remains and the pager is
	 * on page 2, isDashboard becomes false, so the rebuilt menu hides all four items.
	 */
	public void handleBack(boolean remove) {
		super.onBackPressed();
		int backStackCountLocal = getSupportFragmentManager()
				.getBackStackEntryCount();
		if (backStackCountLocal > 1) {
			try {
				getSupportFragmentManager().popBackStack();
				drawerToggle.setDrawerIndicatorEnabled(false);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} else if ((backStackCountLocal == 1)) {
			getSupportFragmentManager().popBackStack();
			pagerContainer.setVisibility(View.VISIBLE);
			drawerToggle.setDrawerIndicatorEnabled(true);
			toolbarTitle.setText("Playfield");
			actionBar.setBackgroundDrawable(new ColorDrawable(currentColor));
			if (viewPager != null) {
				if (viewPager.getCurrentItem() != 0) {
					isDashboard = false;
				} else {
					isDashboard = true;
				}
			}
		} else if (backStackCountLocal == 0) {
			new ExitDialog(this, this,
					"Exit",
					"Do you want to close Playfield?",
					"Yes",
					"No", true);

		}
		// Cancels the system notification whose id matches the last notification overlay's back
		// stack id.
		if (remove) {
			NotificationManager notificationManager = (NotificationManager) getApplicationContext()
					.getSystemService(Context.NOTIFICATION_SERVICE);
			notificationManager.cancel(notificationId);
		}
		supportInvalidateOptionsMenu();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the onboarding flag for a signed-in user, so a later onResume does not rebuild
		// the categories.
		if (UserSession.getInstance().getUserId() != null) {
			UserSession.getInstance().setOnBoard(false);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MenuActivity.isForeground = true;
		if (UserSession.getInstance().getUserId() == null) {
			isLoggedOut = true;
		} else {
			isLoggedOut = false;
		}
		// A signed-in user who is still onboarding gets new lists, a staged restore to the pending
		// category and a fresh categories request; otherwise, after a pause, categories are
		// reloaded through loadUserData.
		if ((!isLoggedOut && UserSession.getInstance().isOnBoard())) {
			allCategories = new ArrayList<UserCategories>();
			visibleCategories = new ArrayList<>();
			hiddenCategories = new ArrayList<>();
			pageSelections = new HashMap<Integer, Integer>();

			initPageIndices();
			// save to navigate to the pending category
			currentCategory = pendingCategoryName;
			currentSubcategory = pendingSubcategoryName;
			needsPageRestore = true;

			fetchUserCategoriesAndLoadFeed();
			if (pagerAdapter != null) {
				pagerAdapter.notifyDataSetChanged();
			}

		} else if (wasPaused) {
			wasPaused = false;
			retryLoad();
		}
		drawerPosition = 0;
		Localytics.openSession();
		Localytics.setInAppMessageDisplayActivity(this);
		Localytics.handleTestMode(this.getIntent());
		// The drawer adapter is rebuilt on each resume with no badge text; setupDrawer passes the
		// badge text when the categories arrive.
		drawerAdapter = new com.garsano.breathesportapp.adapters.DrawerAdapter(
				this,
				R.layout.custom_drawer_item,
				R.layout.custom_drawer_child,
				drawerItems,
				drawerChildren, null);

		drawerList.setAdapter(drawerAdapter);
		drawerList.setLayoutAnimation(Globals.cascadeAnimation());
		drawerToggle.setDrawerIndicatorEnabled(true);
		cancelNotifications();
	}

	/**
	 * Any exception from the reload is caught and ignored.
	 */
	private void retryLoad() {
		try {
			loadUserData();
		} catch (Exception e) {
		}
	}

	/**
	 * Same request as fetchUserCategoriesAndLoadFeed, but with a different success and error
	 * listener; if the request cannot be queued, the progress indicator is hidden and a network
	 * error shown.
	 */
	private void loadUserData() {
		showProgress();
		try {
			addToRequestQueue(new CategoriesRequest(
					new CategoriesSyncListener(this),
					new MenuErrorListener(this)));
		} catch (RequestException e) {
			showNoNetworkError();
			e.printStackTrace();
			hideProgress();
		}
	}

	@Override
	public void onStart() {
		super.onStart();

		MenuActivity.isForeground = true;
		// Pull data from link
		Branch branch = Branch.getInstance();
		// Starts a Branch session with the launching intent's data URI, so link data can reach
		// this activity.
		branch.initSession(new MenuBranchError(this), getIntent().getData(), this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		MenuActivity.isForeground = false;
		// Stops the poller started in onPostResume; this runs after onPause has already shut it
		// down, and a second shutdown has no further effect.
		scheduler.shutdown();
	}

	@Override
	public void onPause() {
		super.onPause();
		MenuActivity.isForeground = false;
		wasPaused = true;
		scheduler.shutdown();
	}

	@Override
	protected void onRestart() {
		super.onRestart();

	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
		// A new poller is started on every resume, and onPause stops it again.
		startPolling();
		String intentType = getIntent().getStringExtra("extra_type");

		// Check if we need to open a notification
		long rmNotId = getIntent().getLongExtra("rm_not_id", -1);
		if (rmNotId != -1) {
			NotificationDAO notification = NotificationDAO.findById(
					NotificationDAO.class, rmNotId);
			showNotification(notification);
			getIntent().removeExtra("rm_not_id");
		}
		String postId = getIntent().getStringExtra("rpik");
		String eventKey = getIntent().getStringExtra("reik");
		String commentKey = getIntent().getStringExtra("rcik");
		String remoteCategoryKey = getIntent().getStringExtra("rcatik");
		String remoteSubcategoryKey = getIntent().getStringExtra("rsubcatik");
		// Only the first key present, in this order, is handled: post, event, comment, then the
		// category and subcategory pair. Each handled key is removed.
		if (postId != null) {
			openPost(postId);
			getIntent().removeExtra("rpik");
		} else if (eventKey != null) {
			openEvent(eventKey, true);
			getIntent().removeExtra("reik");
		} else if (commentKey != null) {
			openComment(commentKey);
			getIntent().removeExtra("rcik");
		} else if (remoteCategoryKey != null && remoteSubcategoryKey != null) {
			currentCategory = remoteCategoryKey;
			// A named category stages its categoryOrder as the target page and its color; an
			// unknown name stages allCategories.size(), for example 5 when "Today" plus four
			// categories are loaded. A "my_channels" value sets no page and no restore flag here.
			if (!remoteCategoryKey
					.equalsIgnoreCase("my_channels")) {

				UserCategories userCategories = Globals
						.getCategoryPositionByName(remoteCategoryKey);
				if (userCategories != null) {
					pendingPageIndex = userCategories.categoryOrder;
					currentColor = Color.parseColor(Globals
							.getColorByCategoryId(userCategories.categoryId));
					currentSubcategory = remoteSubcategoryKey;
				} else {
					pendingPageIndex = allCategories.size();
				}
				needsPageRestore = true;
			}
			getIntent().removeExtra("rcatik");
			getIntent().removeExtra("rsubcatik");
		}

		// The generic type extra is handled after the keyed extras, so one intent can trigger
		// both.
		if (intentType != null) {
			String type = getIntent().getStringExtra("extra_type");
			String id = getIntent().getStringExtra("extra_id");
			String category = getIntent().getStringExtra("extra_category");
			String subcategory = getIntent().getStringExtra(
					"extra_subcategory");
			if (type.equalsIgnoreCase("post")) {
				openPost(id);
			} else if (type.equalsIgnoreCase("event")) {
				openEvent(id, false);
			} else if (type.equalsIgnoreCase("comment")) {
				openComment(id);
			} else if (type.equalsIgnoreCase("screen")) {
				navigateToScreen(id);
			} else if (type.equals("home")) {
				// Signed-in users resolve the name against their own categories and others against
				// the dictionary table; "my_channels" stages allCategories.size() as the page.
				// Every "home" intent sets needsPageRestore.
				currentCategory = category;
				if (!category.equalsIgnoreCase("my_channels")) {
					if (UserSession.getInstance().getUserId() != null) {
						UserCategories userCategories = Globals
								.getCategoryPositionByName(category);
						if (userCategories != null) {
							pendingPageIndex = userCategories.categoryOrder;
							currentColor = Color.parseColor(Globals
									.getColorByCategoryId(userCategories.categoryId));
							currentSubcategory = subcategory;
						}
					} else {
						CategoriesObject categoriesObject = Globals
								.getDictonaryCategoryByName(category);
						if (categoriesObject != null) {
							pendingPageIndex = categoriesObject.categoryObjectOrder;
							currentColor = Color.parseColor(Globals
									.getColorByCategoryId(categoriesObject.categoryObjectId));
							currentSubcategory = subcategory;
						}
					}

				} else {
					pendingPageIndex = allCategories.size();
				}
				needsPageRestore = true;
			}
			getIntent().removeExtra("extra_type");
			getIntent().removeExtra("extra_id");
		}
	}

	/**
	 * Opens a screen by its string name. The cases only choose a fragment; the shared showFragment
	 * call at the end places it. The profile case opens the profile itself and then reaches
	 * showFragment with no fragment, which only closes the drawer. An unknown name also builds
	 * nothing.
	 */
	public void navigateToScreen(String screen) {
		FragmentManager manager;
		String fragmentTag = null;
		BaseFragment fragment = null;
		LatestPostsFragment blogFragment = null;
		Bundle bundle = new Bundle();

		backStackCount = getSupportFragmentManager().getBackStackEntryCount();
		switch (screen) {
		case "dashboard":
			if (isNetworkAvailable(this)) {
				fragmentTag = "dashboard_fragment";
				fragment = new DashboardFragment();
			} else {
				showNoNetworkError();
			}
			break;

		case "livelounge":
			if (isNetworkAvailable(this)) {
				fragmentTag = "list_event_fragment";
				fragment = new CompetitionFragment();
			} else {
				showNoNetworkError();
			}
			break;

		case "activity":
			if (isNetworkAvailable(this)) {
				fragmentTag = "activity_fragment";
				fragment = new com.garsano.breathesportapp.fragments.ActivityFragment();
			} else {
				showNoNetworkError();
			}
			break;

		case "settings":
			if (isNetworkAvailable(this)) {
				fragmentTag = "settings_fragment";
				fragment = new SettingsFragment();
			} else {
				showNoNetworkError();
			}
			break;

		case "profile":
			fragmentTag = "profile_fragment";
			openProfile("profile_fragment");
			break;

		case "latestposts":
			// With the pending flag set, the stack is popped up to and including the saved entry,
			// and a fresh LatestPostsFragment becomes blogFragment, so it is tagged
			// "posts_list_fragment".
			if (pendingLatestPosts) {
				pendingLatestPosts = false;
				getSupportFragmentManager().popBackStackImmediate(
						savedBackStackIndex, FragmentManager.POP_BACK_STACK_INCLUSIVE);
				manager = getSupportFragmentManager();
				manager.beginTransaction().commit();
				fragmentTag = null;
				blogFragment = new LatestPostsFragment();
				drawerToggle.setDrawerIndicatorEnabled(true);
			} else {
				// Otherwise the stack is popped back to the saved entry, keeping it, and the
				// remaining depth decides how the new LatestPostsFragment is prepared; every
				// branch creates one.
				if (backStackCount > 1) {
					if (savedBackStackIndex != Integer.MAX_VALUE) {
						getSupportFragmentManager().popBackStackImmediate(
								savedBackStackIndex, 0);
					}
				}
				manager = getSupportFragmentManager();
				manager.beginTransaction().commit();
				if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
					fragmentTag = null;
					blogFragment = new LatestPostsFragment();
					drawerToggle.setDrawerIndicatorEnabled(true);
				} else if (backStackCount == 1) {
					fragmentTag = null;
					// Each pass queues a pop and creates a new LatestPostsFragment, so only the
					// last one created is shown.
					for (int i = 0; i < getSupportFragmentManager()
							.getBackStackEntryCount(); ++i) {
						getSupportFragmentManager().popBackStack();
						blogFragment = new LatestPostsFragment();
						drawerToggle.setDrawerIndicatorEnabled(true);
					}
				} else {
					fragmentTag = null;
					blogFragment = new LatestPostsFragment();
					drawerToggle.setDrawerIndicatorEnabled(true);
				}
			}
			break;

		default:
			break;
		}
		showFragment(fragment, bundle, 0, blogFragment, fragmentTag);
	}

	/**
	 * Shows progress, then queues a lookup of the comment's source with the comment id; if the
	 * request cannot be queued, progress is hidden and a network error shown.
	 */
	public void openComment(String id) {
		showProgress();
		try {
			addToRequestQueue(new CommentSourceRequest(id,
					new MenuCommentListener(this, id),
					new MenuErrorMessageListener(this)));
		} catch (RequestException e) {
			hideProgress();
			showNoNetworkError();

		}
	}

	public void openProfile(String tag) {
		if (!isNetworkAvailable(this)) {
			showNoNetworkError();
		} else {
			Fragment fragment = new ProfileFragment();
			Bundle bundle = new Bundle();
			// Drawer position 2 is checked for the profile screen.
			showFragment(fragment, bundle, 2, null, tag);
		}
	}

	public void openLatestPosts(String tag) {
		if (!isNetworkAvailable(this)) {
			showNoNetworkError();
		} else {
			Fragment fragment = new LatestPostsFragment();
			Bundle bundle = new Bundle();
			// Goes through the regular fragment path, so the caller's tag names the back stack
			// entry, unlike the blog path in navigateToScreen.
			showFragment(fragment, bundle, 2, null, tag);
		}
	}

	/**
	 * Displays the stored notification as an overlay, marks it as displayed and then deletes the
	 * record. Each step catches its own exceptions, so the record is still deleted if showing it
	 * fails.
	 */
	private void showNotification(NotificationDAO notification) {
		Fragment fragment = null;
		try {
			String fragmentTag = "notification";
			fragment = NotificationDetailFragment
					.newInstance(notification, this);
			showOverlayFragment(fragment, fragmentTag);
			notification.wasDisplayed = true;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Delete the notification
		try {
			notification.delete();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Puts a fragment over the pager with fade animations. The notification tag adds it on top of
	 * the current content; other tags replace the content. commitAllowingStateLoss lets this
	 * commit even after the activity state has been saved.
	 */
	public void showOverlayFragment(Fragment fragment, String fragmentTag) {
		if (fragment != null) {
			pagerContainer.setVisibility(View.GONE);
			contentFrame.setVisibility(View.VISIBLE);
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction ft = fragmentManager.beginTransaction();
			ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
			if (fragmentTag == "notification") {

				ft.add(R.id.content_frame, fragment, fragmentTag);
			} else {
				ft.replace(R.id.content_frame, fragment, fragmentTag);
			}
			ft.addToBackStack(fragmentTag);
			int backStackId = ft.commitAllowingStateLoss();
			// The notification overlay's back stack id becomes notificationId, and any system
			// notification with that id is cancelled at once.
			if (fragmentTag == "notification") {
				notificationId = backStackId;
				NotificationManager notificationManager = (NotificationManager) this
						.getSystemService(Context.NOTIFICATION_SERVICE);
				notificationManager.cancel(notificationId);
			}
		}
	}

	/**
	 * No progress indicator is shown; when the request cannot be queued, only a network error is
	 * shown.
	 */
	public void openPost(String id) {
		try {
			addToRequestQueue(new PostRequest(id,
					new MenuPostListener(this),
					new MenuErrorMessageListener(this)));

		} catch (RequestException e) {
			showNoNetworkError();
		}
	}

	/**
	 * criticalSource is passed to the success listener unchanged; onPostResume passes true for the
	 * keyed event extra and false for the generic "event" type.
	 */
	public void openEvent(String id, boolean criticalSource) {
		try {
			addToRequestQueue(new LiveEventRequest(id,
					new MenuEventSourceSuccessListener(this, criticalSource),
					new MenuErrorMessageListener(this)));
		} catch (RequestException e) {
			showNoNetworkError();
		}
	}

	/**
	 * A comment id takes precedence: when it is set, the comment screen opens instead of the
	 * event.
	 */
	void openEventOrComment(LiveEventDAO liveEvent, String audience,
			String commentId, boolean criticalSource) {
		if (commentId != null) {
			Globals.startSupportActivity(commentId, "comment");
		} else {
			Globals.startSupportActivity(liveEvent.myId, "event");
		}
	}

	/**
	 * Same rule as openEventOrComment: a comment id wins over the post's own id.
	 */
	public void openPostFromDao(PostDAO post, String audience, String commentId) {
		if (commentId != null) {
			Globals.startSupportActivity(commentId, "comment");
		} else {
			Globals.startSupportActivity(post.myId, "post");
		}
	}

	public void startPolling() {
		// The reply check runs immediately and then every 60 seconds on a single background thread
		// until the executor is shut down.
		scheduler = Executors.newSingleThreadScheduledExecutor();
		scheduler.scheduleAtFixedRate(new UnverifiedReplyDialog(this), 0, 60,
				TimeUnit.SECONDS);
	}

	/**
	 * Requests the user's counters; if queuing fails, progress is hidden and the exception
	 * printed.
	 */
	public void fetchUnreadBadges() {
		try {
			addToRequestQueue(new UserCountersRequest(
					new UnreadBadgesSuccessListener(this),
					new MenuErrorListener(this)));
		} catch (RequestException exception) {
			hideProgress();
			exception.printStackTrace();
		}
	}

	/**
	 * Builds the plain menu-icon toggle; callers must still set it as the drawer listener, as
	 * onCreate and the notification case do.
	 */
	public void createDrawerToggle() {
		drawerToggle = new DefaultDrawerToggle(this, this, drawerLayout,
				R.drawable.ic_menu_white, R.string.app_name, R.string.app_name);
	}

	public void switchToRedDotToggle() {
		// Swapped only while the drawer indicator is showing, so the red dot does not replace an
		// up arrow on an overlay screen.
		if (drawerToggle.isDrawerIndicatorEnabled()) {
			drawerToggle = new RedDotDrawerToggle(this, this, drawerLayout,
					R.drawable.ic_menu_reddot_xxhdpi, R.string.app_name,
					R.string.app_name);
			drawerLayout.setDrawerListener(drawerToggle);
			drawerToggle.syncState();
		}
	}

	/**
	 * One color per allCategories index, filled by loadCategoryColors; setupPager reads it for tab
	 * and action bar colors.
	 */
	Integer[] tabColors = null;

	/**
	 * Builds tabColors by index. Category id 0 (the synthetic "Today" entry) gets a fixed color;
	 * each other category takes the color of the first dictionary row with its id. For example,
	 * [Today, id 7] gives colors[0] as the fixed color and colors[1] from row 7. It then builds
	 * the pager.
	 */
	private void loadCategoryColors() {
		Integer[] colors = new Integer[allCategories.size()];
		for (int i = 0; i < allCategories.size(); i++) {
			UserCategories category = allCategories.get(i);
			if (category.categoryId == 0) {
				colors[i] = Color.parseColor("#22C064");
			} else {
				List list = CategoriesObject.find(CategoriesObject.class,
						"CATEGORY_OBJECT_ID = ?",
						Integer.toString(category.categoryId));
				CategoriesObject categoryObject = (CategoriesObject) list.get(0);
				int color = Color.parseColor(categoryObject.categoryObjectColor);
				colors[i] = color;
			}
		}
		tabColors = colors;
		setupPager();
	}

	@SuppressWarnings("unchecked")
	final void loadUserCategories() {
		postsFilterConfig = PostsFilterConfigDAO.loadFromUserDAO(userDAO);
		List list = UserCategories.findWithQuery(UserCategories.class,
				"SELECT * FROM USER_CATEGORIES WHERE IS_ACTIVE = ? ORDER BY CATEGORY_ORDER", "1");
		for (int i = 0; i < list.size(); i++) {
			UserCategories category = (UserCategories) list.get(i);
			if (category.isActive) {
				if (category.categoryShow) {
					visibleCategories.add(category);
					allCategories.add(category);
				} else {
					hiddenCategories.add(category);
				}
			}
		}
		// The "Today" entry is inserted at index 0 after the split, so it never appears in
		// visibleCategories or in the drawer's channel list.
		UserCategories newsFeed = new UserCategories(Integer.valueOf(0), "Today",
				Integer.valueOf(0), true, "#22C064", true);
		allCategories.add(0, newsFeed);
		initPageIndices();
		loadCategoryColors();
	}

	@SuppressWarnings("unchecked")
	final void loadAllCategories() {
		List list = CategoriesObject.findWithQuery(CategoriesObject.class,
				"SELECT * FROM CATEGORIES_OBJECT WHERE IS_ACTIVE = ? ORDER BY CATEGORY_OBJECT_ORDER", "1");
		for (int i = 0; i < list.size(); i++) {
			CategoriesObject localCategory = (CategoriesObject) list.get(i);
			UserCategories category = new UserCategories(
					localCategory.categoryObjectId,
					localCategory.categoryObjectName,
					localCategory.categoryObjectOrder, true,
					localCategory.categoryObjectColor,
					localCategory.isActive);
			if (category.categoryShow && category.isActive) {
				visibleCategories.add(category);
				allCategories.add(category);
			} else {

				hiddenCategories.add(category);
			}
		}
		UserCategories newsFeed = new UserCategories(Integer.valueOf(0), "Today",
				Integer.valueOf(0), true, "#22C064", true);
		allCategories.add(0, newsFeed);
		initPageIndices();
		loadCategoryColors();
	}

	/**
	 * Rebuilds the six drawer groups in a fixed order; populateDrawerChildren depends on
	 * "Channels" being at index 1.
	 */
	private void buildDrawerItems() {
		if (drawerItems.size() > 0)
			drawerItems.clear();
		DrawerItem dashboardItem = new DrawerItem("Today".toUpperCase(),
				R.drawable.home_xxhdpi, R.id.menuItemDashboard);
		drawerItems.add(dashboardItem);
		DrawerItem sportsItem = new DrawerItem("Channels".toUpperCase(),
				R.drawable.ic_dashboard_xxhdpi, R.id.menuItemSports);
		drawerItems.add(sportsItem);
		DrawerItem notificationItem = new DrawerItem(
				"Notifications".toUpperCase(), R.drawable.ic_notification_xxhdpi,
				R.id.menuItemNotification);
		drawerItems.add(notificationItem);
		DrawerItem activityItem = new DrawerItem("Activity".toUpperCase(),
				R.drawable.ic_activity_xxhdpi, R.id.menuItemActivity);
		drawerItems.add(activityItem);
		DrawerItem profileItem = new DrawerItem("Profile".toUpperCase(),
				R.drawable.ic_profile_xxhdpi, R.id.menuItemProfile);
		drawerItems.add(profileItem);
		DrawerItem settingsItem = new DrawerItem("Settings".toUpperCase(),
				R.drawable.ic_setting_xxhdpi, R.id.menuItemSettings);
		drawerItems.add(settingsItem);
	}

	/**
	 * Gives the group at index 1 the category names as children and every other group an empty
	 * child list, so the adapter finds a list for each group.
	 */
	private void populateDrawerChildren(ArrayList<UserCategories> sports) {
		List<String> visibles = new ArrayList();
		for (UserCategories vis : sports) {
			visibles.add(vis.categoryName);
		}

		for (int i = 0; i < drawerItems.size(); i++) {
			if (i == 1) {
				drawerChildren.put(drawerItems.get(1), visibles);
			} else {
				drawerChildren.put(drawerItems.get(i), new ArrayList<String>());
			}
		}
	}

	/**
	 * Rebuilds the drawer groups and children, then attaches a new adapter that carries the
	 * current badge text, along with its group and child listeners.
	 */
	public void setupDrawer(ArrayList<UserCategories> sports) {
		buildDrawerItems();
		populateDrawerChildren(sports);
		drawerAdapter = new com.garsano.breathesportapp.adapters.DrawerAdapter(
				this,
				R.layout.custom_drawer_item,
				R.layout.custom_drawer_child,
				drawerItems,
				drawerChildren, unreadBadgeText);

		drawerList.setAdapter(drawerAdapter);
		drawerList.setLayoutAnimation(Globals.cascadeAnimation());
		drawerList.setOnGroupClickListener(new MenuGroupClickListener(this));
		drawerList.setOnGroupExpandListener(new MenuGroupExpandListener(this));
		drawerList
				.setOnGroupCollapseListener(new MenuGroupCollapseListener(this));
		drawerList.setOnChildClickListener(new MenuChildClickListener(this));
	}

	/**
	 * Builds the category pager. The post filter and currentPage are set for page 1 before the
	 * adapter is attached. Up to six pages on each side are kept alive. A staged restore picks the
	 * target page and color, applies the subcategory, then clears the staging and the onboarding
	 * flag. Styling, the page listener and the drawer follow.
	 */
	public void setupPager() {
		viewPager = (CustomViewPagerChannels)findViewById(R.id.pagerMenu);
		viewPager.setOffscreenPageLimit(6);
		tabStrip = (CustomPagerSlidingTabStrip) findViewById(R.id.tabs);
		pagerAdapter = new MenuPagerAdapter(this, getSupportFragmentManager());
		setCategoryFilter(pagerAdapter.getPageTitle(1)
				.toString());
		currentPage = 1;
		viewPager.setAdapter(pagerAdapter);
		if (needsPageRestore) {
			// "my_channels" or "Manage" targets index allCategories.size() and the last tab color;
			// with five entries that is page 5 and tabColors[4].
			if (currentCategory.equalsIgnoreCase("my_channels")
					|| currentCategory
							.equalsIgnoreCase("Manage")) {
				pendingPageIndex = allCategories.size();
				currentColor = tabColors[(tabColors.length - 1)];
				tabStrip.setBackgroundColor(currentColor);
				actionBar.setBackgroundDrawable(new ColorDrawable(currentColor));
				isMyChannelsSelected = true;
			}
			// During onboarding, a matching category overrides the target with its order and
			// color; no match sends any other category to page 0. An exception clears the
			// onboarding flag and keeps the current target.
			try {
				if (UserSession.getInstance().isOnBoard()) {
					UserCategories selectedCategory = Globals
							.getCategoryPositionByName(currentCategory);
					if (selectedCategory != null) {
						pendingPageIndex = selectedCategory.categoryOrder;
						currentColor = Color.parseColor(Globals
								.getColorByCategoryId(selectedCategory.categoryId));
					} else {
						if (!isMyChannelsSelected) {
							pendingPageIndex = 0;
						}
					}
				}
			} catch (Exception ex) {
				UserSession.getInstance().setOnBoard(false);
			}
			viewPager.setCurrentItem(pendingPageIndex, true);
			// Any subcategory value leads to the same "News"/"latest" view on the page just
			// selected.
			if (currentSubcategory != null) {
				switch (currentSubcategory) {
				case "latest":
					showPostsFor("News",
							"latest", 0, true);
					break;

				default:
					showPostsFor("News",
							"latest", 0, true);
					break;
				}
			}
			needsPageRestore = false;
			currentSubcategory = null;
			isMyChannelsSelected = false;
			UserSession.getInstance().setOnBoard(false);
		}

		tabStrip.setShouldExpand(true);
		tabStrip.setIndicatorColor(getResources().getColor(R.color.white));
		tabStrip.setIndicatorHeight(10);
		tabStrip.setUnderlineColor(Color.TRANSPARENT);
		tabStrip.setDividerColor(Color.TRANSPARENT);
		tabStrip.setTextColor(getResources().getColor(R.color.white));
		tabStrip.setOnPageChangeListener(new MenuPageChangeListener(this));
		Typeface customFont = Typeface.createFromAsset(getAssets(),
				"Oswald-Regular.ttf");
		tabStrip.setTypeface(customFont, Typeface.NORMAL);
		tabStrip.setViewPager(viewPager);
		if (startOnSecondPage) {
			drawerPosition = 0;
			viewPager.setCurrentItem(1);
			startOnSecondPage = false;
			currentColor = tabColors[1];
		}

		// The drawer is rebuilt from the shown categories each time the pager is set up.
		setupDrawer(visibleCategories);
		drawerToggle.setDrawerIndicatorEnabled(true);
	}

	/**
	 * Shows progress and queues the categories request; the success listener continues the load.
	 * If queuing fails, a network error is shown and progress hidden.
	 */
	private void fetchUserCategoriesAndLoadFeed() {
		showProgress();
		try {
			addToRequestQueue(new CategoriesRequest(
					new MenuCategoriesSuccessListener(this),
					new MenuErrorMessageListener(this)));
		} catch (RequestException exception) {
			showNoNetworkError();
			exception.printStackTrace();
			hideProgress();
		}
	}

	/**
	 * Requests the signed-in user's data with the session's user id.
	 */
	final void loadUserPosts() {
		showProgress();
		try {
			addToRequestQueue(new UserRequest(UserSession.getInstance()
					.getUserId(), new MenuUserPostsSuccessListener(this),
					new MenuErrorMessageListener(this)));
		} catch (RequestException exception) {
			showNoNetworkError();
			exception.printStackTrace();
			hideProgress();
		}
	}

	/**
	 * Requests the given user's categories; no progress indicator is shown.
	 */
	final void loadUserProfile(String userId) {

		try {
			addToRequestQueue(new UserCategoriesRequest(userId,
					new MenuUserSettingsSuccessListener(this),
					new MenuErrorMessageListener(this)));

		} catch (RequestException e) {
			showNoNetworkError();
		}
	}

	/**
	 * Replaces the post filter with the id of the first dictionary category whose name matches
	 * exactly; "Today" and "Manage" (in any case) leave the filter unchanged.
	 */
	public static void setCategoryFilter(String category) {
		if (!category.equalsIgnoreCase("Today")) {
			if (!category.equalsIgnoreCase("Manage")) {

				postCategoryFilter = new PostCategoryList();
				List list = CategoriesObject.find(CategoriesObject.class,
						"CATEGORY_OBJECT_NAME = ?", category);
				CategoriesObject object = (CategoriesObject) list.get(0);
				postCategoryFilter.add(object.categoryObjectId);
			}
		}
	}

	/**
	 * Shows a full-screen dialog that pages through tooltip layouts: two for "my_channels", one
	 * for "dashboard". The adapter receives the pager, the layouts, the dialog and the key.
	 */
	final void showCoachmark(String coachmark) {
		final Dialog coachmarkDialog = new Dialog(MenuActivity.this, R.style.LeDialogue);

		coachmarkDialog.setContentView( R.layout.coachmark_view);
		LinearLayout linearLayout = (LinearLayout) coachmarkDialog
				.findViewById( R.id.overlayLayout);
		if (coachmark.equalsIgnoreCase("my_channels")) {
			tooltipLayouts = new int[] { R.layout.my_channel_tooltips1,
					R.layout.my_channel_tooltips2 };
		} else if (coachmark
				.equalsIgnoreCase("dashboard")) {
			tooltipLayouts = new int[] { R.layout.dashboard_tooltips };
		}

		coachmarkPager = (ViewPager) linearLayout.findViewById( R.id.pager);
		 coachmarkAdapter = new
		 TooltipPagerAdapter(coachmarkPager,tooltipLayouts,
				 coachmarkDialog,coachmark);

		coachmarkPager.setAdapter(coachmarkAdapter);

		coachmarkDialog.show();

	}
}
