/*
 * Shows pages of posts for one category in a recycler, with pull-to-refresh, load-more on scroll,
 * and an empty view whose text depends on video, search or recommended mode. loadPosts builds a
 * PostListRequest from the stored filter config and from MenuActivity's static state (pending
 * query, current page, category filter). PostsResponseListener stores the page in lastPage and
 * hands its items to showPosts, which either rebuilds the adapter or appends to it.
 * LatestPostsScrollListener asks for the next page, and lastPage decides whether one exists.
 * Attaching starts a one-minute handler chain through RefreshRunnable, and resuming may request
 * the stored user's profile for Localytics once.
 */
package com.garsano.breathesportapp.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.BaseActionBarActivity;
import com.garsano.breathesportapp.activities.MenuActivity;
import com.garsano.breathesportapp.adapters.NotificationAdapter;
import com.garsano.breathesportapp.adapters.PostsAdapter;
import com.garsano.breathesportapp.backend.api.PostListRequest;
import com.garsano.breathesportapp.backend.api.SortDirection;
import com.garsano.breathesportapp.backend.api.UserCategoriesRequest;
import com.garsano.breathesportapp.backend.dao.post.PostCategoryList;
import com.garsano.breathesportapp.backend.dao.post.PostDAO;
import com.garsano.breathesportapp.backend.dao.post.PostPageDAO;
import com.garsano.breathesportapp.backend.dao.post.PostsFilterConfigDAO;
import com.garsano.breathesportapp.backend.dao.user.UserDAO;
import com.garsano.breathesportapp.backend.RequestException;
import com.garsano.breathesportapp.utils.ChannelPageFragmentListener;
import com.garsano.breathesportapp.utils.DateGridItem;
import com.garsano.breathesportapp.utils.EndlessRecyclerOnScrollListener;
import com.garsano.breathesportapp.utils.Globals;
import com.garsano.breathesportapp.views.FixedRecyclerView;
import com.localytics.android.Localytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LatestPostsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
	/**
	 * The last page response. Null means no page has arrived yet, which blocks load-more until a
	 * full load answers.
	 */
	PostPageDAO lastPage;

	/**
	 * The list handed to the adapter. Load-more appends to it through appendPosts, and a full load
	 * replaces it.
	 */
	ArrayList<PostDAO> posts = null;
	String category;
	/**
	 * A copy of MenuActivity.postCategoryFilter taken by updateTitle; its categories go into each
	 * request.
	 */
	PostCategoryList menuPageState;
	ArrayList<DateGridItem> dateItems = new ArrayList<DateGridItem>();
	private LinearLayoutManager layoutManager;
	private boolean initialLoadDone;
	/**
	 * Static: each call to the listener-taking constructor overwrites the one value shared by all
	 * instances.
	 */
	public static ChannelPageFragmentListener channelListener;
	private TextView titleTextView;
	private FixedRecyclerView postsRecycler;
	private RelativeLayout noResultsLayout;
	private TextView tryAgainText, noPostsText;
	private ImageView unhappyFace;
	View rootView;
	SwipeRefreshLayout swipeRefresh;
	EndlessRecyclerOnScrollListener scrollListener;
	private boolean firstLoad = true;
	private PostsAdapter adapter;
	/**
	 * Seven slots; only the array's length is used here, to derive lastIndex.
	 */
	private final long[] lastRefreshTimes = new long[7];
	String trackingKey = null;
	UserDAO currentUser;
	private int currentPosition = 0;
	private boolean videoMode = false;
	private boolean recommendedMode = false;
	private boolean searchMode = false;
	String source;
	Handler handler = new Handler();
	/**
	 * Fields initialize in declaration order, so lastRefreshTimes already exists here and this
	 * gives 6.
	 */
	int lastIndex = (lastRefreshTimes.length - 1);
	/**
	 * Reset to 0 on full loads, on request failures and on error responses.
	 */
	int loadIndex = 0;

	@SuppressLint("ValidFragment")
	public LatestPostsFragment(ChannelPageFragmentListener channelListener) {
		super();
		this.channelListener = channelListener;
	}

	public LatestPostsFragment() {

	}

	@Override
	public void onResume() {
		super.onResume();
		GarsaNoApplication.getInstance().analytics.a("", "Latest Posts");
		Localytics.tagScreen(category + " Latest Posts");
		trackUserProfile();
		// A flag left by NotificationDetailFragment is consumed once: it marks the initial load as
		// done and is then cleared.
		if (NotificationDetailFragment.skipPostsReload) {
			initialLoadDone = true;
			NotificationDetailFragment.skipPostsReload = false;
		}
		if (NotificationAdapter.navigated) {
			MenuActivity.drawerToggle.setDrawerIndicatorEnabled(false);
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		currentPosition = bundle.getInt("current_position", 0);
		videoMode = bundle.getBoolean("video", false);
		recommendedMode = bundle.getBoolean("recommented", false);
		category = bundle.getString("category");
		Log.i("latest posts", "onCreate - category : " + category);
		source = bundle.getString(MenuActivity.referrerKey);
		firstLoad = true;
		setHasOptionsMenu(true);
		setRetainInstance(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Because the instance is retained, the old view tree is returned as it is, so views,
		// listeners and the adapter are set up only on the first call.
		if (rootView == null) {
			Log.i("latest posts", "onCreateView _rootview == null");
			rootView = inflater.inflate(R.layout.latest_post_fragment,
					container, false);
			swipeRefresh = (SwipeRefreshLayout) rootView
					.findViewById(R.id.swipe_container);
			swipeRefresh.setOnRefreshListener(this);
			swipeRefresh.setColorScheme(R.color.green_garsano);
			postsRecycler = (FixedRecyclerView) rootView
					.findViewById(R.id.latest_post_recycle);
			layoutManager = new LinearLayoutManager(getActivity()
					.getApplicationContext());
			postsRecycler.setLayoutManager(layoutManager);
			scrollListener = new LatestPostsScrollListener(this,
					layoutManager);
			postsRecycler.setOnScrollListener(scrollListener);
			noResultsLayout = (RelativeLayout) rootView
					.findViewById(R.id.no_search_results_layout);
			tryAgainText = (TextView) rootView
					.findViewById(R.id.try_again_textview);
			noPostsText = (TextView) rootView
					.findViewById(R.id.no_posts_textview);
			unhappyFace = (ImageView) rootView.findViewById(R.id.unhappy_face);
		}
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		titleTextView = (TextView) getActivity().findViewById(
				R.id.textViewTitle);
		menuPageState = MenuActivity.postCategoryFilter;
		// Both branches run the same full load; only the first also records initialLoadDone.
		if (savedInstanceState == null && !initialLoadDone) {
			loadPosts(false, "onActivityCreated", false);
			initialLoadDone = true;
			Log.i("viewPager", "Latest posts onActivityCreated method");
		} else {
			loadPosts(false, "onActivityCreated", false);
			System.out.println("Latest posts onActivityCreated");
		}
		((MenuActivity) getActivity()).unlockDrawer();
	}
	/**
	 * Reloads the posts from the first page.
	 * 
	 * @param title
	 *            only logged
	 * @param fromPaging
	 *            passed on to the request as its date filter switch
	 */
	public void reloadData(String title, boolean fromPaging) {
		Log.i("", "reload Data title : " + title);
		loadPosts(false, "reloadData", fromPaging);
	}

	/**
	 * Sets MenuActivity's category filter from the pager title at the given position and copies
	 * the result into menuPageState, so each request uses the category of this fragment's own
	 * page.
	 */
	private void updateTitle(int data) {
		MenuActivity.setCategoryFilter(MenuActivity.pagerAdapter
				.getPageTitle(data).toString());
		menuPageState = MenuActivity.postCategoryFilter;
	}

	/**
	 * showProgress true means load the next page, as the scroll listener does; false means a full
	 * load of page 1. from decides how the keyword is handled, and fromPaging decides the date
	 * argument.
	 */
	void loadPosts(boolean showProgress, String from, boolean fromPaging) {
		System.out.println("getDataFromServer " + from);
		// A full load forgets the previous page, so paging starts over.
		if (!showProgress) {
			lastPage = null;
			loadIndex = 0;
		}

		// loading more needs a previous, full page with more items left on the server
		if (showProgress && lastPage == null) {
			System.out.println("Cant load more as there was no previous");
			return;
		}

		// Paging stops when the last page was short or when every item has arrived. With 10 per
		// page, page 2 holding 10 items with a total of 20 gives (2-1)*10 + 10 = 20 ≤ 20, so
		// nothing more is loaded; a total of 30 would request page 3.
		if (showProgress && lastPage.size < 10) {
			System.out.println("There is no more data to load a");
			return;

		}

		else if (showProgress
				&& lastPage.total <= ((lastPage.page - 1) * 10 + lastPage.size)) {
			System.out.println("There is no more data to load b");
			return;
		}

		// A full load always asks for page 1; load-more asks for the page after lastPage.
		int page = 1;
		if (showProgress && lastPage != null) {
			page = lastPage.page + 1;
		}

		try {

			PostsFilterConfigDAO filter = PostsFilterConfigDAO
					.loadPostFilterConfigDAO();
			// firstLoad is only ever set true, so the filter settings are reset on every load and
			// the date argument below is always null.
			if (firstLoad) {
				filter.resetSettings();
			}
			PostsFilterConfigDAO config = PostsFilterConfigDAO
					.getTemporaryFilterSettings();
			// Only loads other than refresh and reload apply the pending search query; both paths
			// first refresh the category filter.
			if (!from.equalsIgnoreCase("onRefresh")
					&& !from.equalsIgnoreCase("reloadData")) {
				Log.i("viewPager", "currentPosition : " + currentPosition);
				Log.i("viewPager", "currentPosition from MenuActivity : "
						+ MenuActivity.currentPage);
				updateTitle(currentPosition);
				// Only the page the user is on gets the pending keyword; every other page searches
				// with an empty one.
				if (currentPosition == MenuActivity.currentPage) {
					config.setKeyword(MenuActivity.pendingQuery);
				} else {
					config.setKeyword("");
				}
				// searchMode selects the search wording in showNoData.
				if (MenuActivity.pendingQuery.length() > 0
						&& MenuActivity.pendingQuery != null) {
					searchMode = true;
					Localytics.tagScreen(category + " Search Posts");
				} else {
					searchMode = false;
				}
			} else {
				updateTitle(currentPosition);
				Log.i("viewPager", "onRefresh/reloadData");
			}
			Log.i("viewPager", "categories in LatestPosts: "
					+ config.getCategories(MenuActivity.postCategoryFilter));

			// The request takes 10, matching the page size in the checks above, then the page, the
			// categories from menuPageState, the keyword, the date, the video and recommended
			// flags, the sort field, descending order and two listeners. PostsResponseListener
			// receives showProgress so it can choose between appending and rebuilding.
			getBaseActivity()
					.addToRequestQueue(
							new PostListRequest(
									10,
									page,
									config.getCategories(menuPageState),
									config.getKeyword(),
									(firstLoad || !fromPaging) ? null
											: dateItems.get(lastIndex).getDate(),
									videoMode, recommendedMode, config
											.getSortBy(), SortDirection.Desc,
									new PostsResponseListener(this, showProgress),
									new PostsErrorListener(this)));

		} catch (RequestException e) {
			// If the request cannot be built or queued, the empty view and the network error are
			// left on screen.
			getBaseActivity().hideProgress();
			showNoData();
			loadIndex = 0;
			getBaseActivity().showNoNetworkError();
		} catch (Exception ex) {
			// Any other failure is cleaned up with null checks, because the fragment may no longer
			// have its activity or views.
			System.out.println("LATEST POSTS  ERROR " + ex.getMessage());
			if (swipeRefresh != null) {
				swipeRefresh.setRefreshing(false);
			}
			showNoData();
			loadIndex = 0;
			BaseActionBarActivity activity = getBaseActivity();
			if (activity != null) {
				activity.hideProgress();
			}
		}
	}

	final BaseActionBarActivity getBaseActivity() {
		return (BaseActionBarActivity) getActivity();
	}

	/**
	 * refresh is true for load-more results, and then the items are appended to the current
	 * adapter. Otherwise a new adapter replaces the list, and the empty view follows its item
	 * count.
	 */
	void showPosts(PostDAO[] postDAOs, boolean refresh) {
		System.out.println("POSTS size: " + postDAOs.length);
		if (refresh) {
			((PostsAdapter) postsRecycler.getAdapter()).appendPosts(posts,
					Arrays.asList(postDAOs));
			postsRecycler.getAdapter().notifyDataSetChanged();

		} else {
			try {

				// The list is rebuilt from every full-load response, so each full load takes the
				// new page.
				posts = new ArrayList<PostDAO>();
				posts.addAll(Arrays.asList(postDAOs));
				adapter = new LatestPostsAdapter(this, getBaseActivity(),
						R.layout.single_post_row_new, posts, category);
				postsRecycler.setAdapter(adapter);
				postsRecycler.setLayoutAnimation(Globals.cascadeAnimation());

			} catch (Exception ex) {
				System.out.println("LATEST POSTS ERROR :  " + ex.getMessage());
			}
			try {
				// The count is checked on the adapter just set, so an empty first page shows the
				// empty view and a non-empty one restores the list.
				if (postsRecycler.getAdapter().getItemCount() == 0) {
					showNoData();
				} else
					hideNoData();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

	}

	/**
	 * Shows the empty layout and hides the list. The text is chosen in the order video, search,
	 * recommended, then plain posts, so video mode wins when several flags are set; any failure is
	 * only logged.
	 */
	private void showNoData() {
		try {
			noResultsLayout.setVisibility(View.VISIBLE);
			if (videoMode) {
				unhappyFace.setBackgroundResource(R.drawable.no_videos_icon_xxhdpi);
				tryAgainText.setText(getResources().getString(
						R.string.no_videos_found));
				noPostsText.setText(getResources().getString(
						R.string.no_videos_message)
						.concat(category)
						.concat(getResources().getString(
								R.string.please_check_later)));
			} else if (searchMode) {
				unhappyFace.setBackgroundResource(R.drawable.no_search_posts_icon_xxhdpi);
				tryAgainText.setText(getResources().getString(
						R.string.no_post_found_search));
				noPostsText.setText(getResources().getString(
						R.string.no_result_search)
						.concat(category).concat(" category."));
			} else if (recommendedMode) {
				unhappyFace.setBackgroundResource(R.drawable.no_posts_icon_xxhdpi);
				tryAgainText.setText(getResources().getString(
						R.string.no_recommented_posts));
				noPostsText.setText(getResources().getString(
						R.string.no_recommented_post_message)
						.concat(category)
						.concat(getResources().getString(
								R.string.please_check_later)));
			} else {
				unhappyFace.setBackgroundResource(R.drawable.no_posts_icon_xxhdpi);
				tryAgainText.setText(getResources().getString(
						R.string.no_live_posts_found));
				noPostsText.setText(getResources().getString(
						R.string.no_live_posts_message)
						.concat(category)
						.concat(getResources().getString(
								R.string.please_check_later)));
			}
			postsRecycler.setVisibility(View.GONE);
			Log.i("viewpager", "showNoData at index : " + currentPosition);
		} catch (Exception ex) {
			Log.i("viewpager", "exception showNoData error : "
					+ ex.getMessage() + "at index : " + currentPosition);
		}
	}

	private void hideNoData() {
		try {
			Log.i("viewpager", "hideNoData at index : " + currentPosition);
			noResultsLayout.setVisibility(View.GONE);
			postsRecycler.setVisibility(View.VISIBLE);
		} catch (Exception ex) {
			Log.i("viewpager", "exception hideNoData error : "
					+ ex.getMessage() + "at index : " + currentPosition);
		}
	}

	@Override
	public void onRefresh() {
		GarsaNoApplication.getInstance().analytics.a("User pulled to refresh post", new com.e.a.ak()
				.a("category", "Refresh"));
		scrollListener.reset(0, true);
		this.posts = null;
		loadPosts(false, "onRefresh", true);
		trackRefreshEvent("latest posts", "n/a", "false");

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Starts the one-minute refresh chain when the fragment attaches.
		scheduleRefresh();
	}

	/**
	 * Posts a RefreshRunnable to run after 60000 ms, which is one minute. The chain stops when
	 * there is no activity or the activity is finishing.
	 */
	private void scheduleRefresh() {
		Activity activity = getActivity();
		if (activity == null || activity.isFinishing())
			return;

		handler.removeCallbacks(null);
		handler.postDelayed(new RefreshRunnable(this),
				60000L);

	}

	/**
	 * Called by RefreshRunnable. It logs visibility and schedules the next run, so the chain
	 * repeats each minute until scheduleRefresh returns early.
	 */
	final void refreshList() {
		System.out.println("refreshList " + isVisible());
		if (isVisible()) {
		}
		scheduleRefresh();
	}

	/**
	 * The same event as the competition list sends: ScreenName, Id and Error attributes under the
	 * R.string.refresh name.
	 */
	private void trackRefreshEvent(String category, String url, String error) {
		Map<String, String> attributes = new HashMap<String, String>();
		attributes.put("ScreenName", category);
		attributes.put("Id", url);
		attributes.put("Error", error);
		Localytics.tagEvent(getBaseActivity().getResources().getString(
				R.string.refresh), attributes);
	}

	/**
	 * Sends the stored user's profile to Localytics once, guarded by the
	 * track_localytics preference.
	 */
	public void trackUserProfile() {
		// Only the first stored user is used; if there is no row, nothing is sent.
		List<UserDAO> user = UserDAO.findWithQuery(UserDAO.class,
				"SELECT * FROM USER_DAO");
		if (user.size() > 0) {
			currentUser = user.get(0);
			boolean track_localytics = false;
			track_localytics = GarsaNoApplication.getInstance().sharedPreferences
					.getBoolean("track_localytics",
							false);
			// The preference is set true right after the request is queued, before any response,
			// so the profile is requested only once even if that request fails.
			if (track_localytics == false) {
				Log.i("", "Track false : " + track_localytics);
				fetchUserProfile(currentUser.userId, trackingKey);
				GarsaNoApplication.getInstance().sharedPreferences.edit()
						.putBoolean("track_localytics", true)
						.commit();
			}
		}
	}

	/**
	 * Queues the user categories request. ProfileTrackListener reads currentUser when the response
	 * arrives and records type as the account type.
	 */
	private void fetchUserProfile(String userId, String type) {
		try {
			getBaseActivity().addToRequestQueue(
					new UserCategoriesRequest(userId,
							new ProfileTrackListener(this, type),
							new ProfileErrorListener(this)));
		} catch (RequestException e) {
			getBaseActivity().showNoNetworkError();
		}
	}
}
