/*
 * Loads the competitions of one category for a date range built from the current time and shows
 * them in a recycler with pull-to-refresh. loadEvents queues a CompetitionRequest. Its
 * CompetitionResponseListener fills the competitions list and sets the adapter, or calls
 * showNoEvents when the response is empty. CompetitionErrorListener only stops the indicators. The
 * listeners read the package-private fields swipeRefresh, recycler, competitions and category
 * directly, so onCreate and onCreateView must have set them before any response arrives. onRefresh
 * resets the scroll listener and repeats the request.
 */
package com.garsano.breathesportapp.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.BaseActionBarActivity;
import com.garsano.breathesportapp.activities.MenuActivity;
import com.garsano.breathesportapp.backend.RequestException;
import com.garsano.breathesportapp.backend.api.CompetitionRequest;
import com.garsano.breathesportapp.backend.dao.competition.CompetitionDAO;
import com.garsano.breathesportapp.utils.ChannelPageFragmentListener;
import com.garsano.breathesportapp.utils.EndlessRecyclerOnScrollListener;
import com.garsano.breathesportapp.utils.Globals;
import com.garsano.breathesportapp.views.FixedRecyclerView;
import com.localytics.android.Localytics;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CompetitionFragment extends BaseFragment implements
		SwipeRefreshLayout.OnRefreshListener, ChannelPageFragmentListener {
	/**
	 * Static, so every instance shares this one flag; it is set true on resume and on refresh.
	 */
	public static boolean reloadNeeded = true;
	String category;
	/**
	 * Also static: each call to the listener-taking constructor overwrites the value shared by all
	 * instances.
	 */
	public static ChannelPageFragmentListener channelListener;
	SwipeRefreshLayout swipeRefresh;
	private RelativeLayout emptyLayout;
	private TextView emptyText;
	FixedRecyclerView recycler;
	private LinearLayoutManager layoutManager;
	private EndlessRecyclerOnScrollListener scrollListener;
	/**
	 * CompetitionResponseListener fills this from the first non-empty response and keeps it
	 * afterwards.
	 */
	ArrayList<CompetitionDAO> competitions;
	String source;
	private int pageCount = 0;
	int index = 0;
	private boolean loadedOnce = false;
	private String logTag = "LiveLoungeFragment";
	private int currentPosition = 0;

	@SuppressLint("ValidFragment")
	public CompetitionFragment(ChannelPageFragmentListener channelListener) {
		super();
		this.channelListener = channelListener;
	}

	public CompetitionFragment() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		// getArguments() must have been set before creation, because the bundle is read without a
		// null check.
		currentPosition = bundle.getInt("current_position", 0);
		category = bundle.getString("category", Globals.getCategoryNameById("1"));
		Log.i(logTag, "onCreate - category :" + category);
		source = bundle.getString(MenuActivity.referrerKey);
		// The instance is retained across activity recreation, so the fields above survive a
		// configuration change.
		setRetainInstance(true);

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.competition_fragments, container,
				false);
		swipeRefresh = (SwipeRefreshLayout) view
				.findViewById(R.id.swipe_container_competition);
		swipeRefresh.setOnRefreshListener(this);
		swipeRefresh.setColorScheme(R.color.green_garsano);
		recycler = (FixedRecyclerView) view
				.findViewById(R.id.competition_recycle);
		layoutManager = new LinearLayoutManager(getActivity()
				.getApplicationContext());
		recycler.setLayoutManager(layoutManager);
		scrollListener = new CompetitionScrollListener(this,
				layoutManager);
		recycler.setOnScrollListener(scrollListener);
		emptyText = (TextView) view.findViewById(R.id.no_competition_textview);
		emptyLayout = (RelativeLayout) view
				.findViewById(R.id.no_competition_layout);
		// Each new view starts a request, so a recreated view reloads while the retained
		// competitions list stays as it was.
		loadEvents();
		return view;
	}

	@Override
	public BaseActionBarActivity getBaseActivity() {
		return (BaseActionBarActivity) getActivity();
	}

	public void loadEvents() {
		// Both range bounds and the adapter are built from this one Date, so all three use the
		// same instant.
		Date date = new Date();
		try {
			getBaseActivity().showProgress();
			getBaseActivity()
					.addToRequestQueue(
							new CompetitionRequest(Globals
									.getCategoryIdByName(category), Globals
									.competitionDate(false, date), Globals
									.competitionDate(true, date),
									new CompetitionResponseListener(this, date),
									new CompetitionErrorListener(this)));
		} catch (RequestException e) {
			// A RequestException from building or queuing the request ends the load at once:
			// progress is hidden and the network error is shown, and neither listener is called.
			getBaseActivity().hideProgress();
			getBaseActivity().showNoNetworkError();
		}
	}

	@Override
	public void searchFields() {

	}

	final void showNoEvents() {
		emptyLayout.setVisibility(View.VISIBLE);
		// The message joins the no-events text, the category name and the check-later text, with
		// no separator added between them.
		emptyText.setText(getResources().getString(R.string.no_live_events_message).concat(category).concat(getResources().getString(R.string.please_check_later)));
		recycler.setVisibility(View.GONE);
		swipeRefresh.setVisibility(View.GONE);
		Log.i("Latest posts", "showNoData live events at index : " + currentPosition);
	}

	@Override
	public void onSwitchToNextFragment() {

	}

	@Override
	public void onResume() {
		super.onResume();
		GarsaNoApplication.getInstance().analytics.a("",
				"Live Event - Calendar List");
		Localytics.tagScreen(category + " Live Event List");
		reloadNeeded = true;
		// loadedOnce is never set true in this class, so every resume restores the drawer
		// indicator.
		if (!loadedOnce) {
			((MenuActivity) getActivity()).restoreDrawerIndicator();
		}
	}

	@Override
	public void onRefresh() {
		// The scroll listener is reset first, and then the same request as the first load is
		// repeated.
		scrollListener.reset(0, true);
		trackRefreshEvent("live lounge", "n/a", "false");
		reloadNeeded = true;
		loadEvents();
	}

	/**
	 * Sends a refresh event named by R.string.refresh with ScreenName, Id and Error attributes;
	 * the category parameter shadows the field.
	 */
	private void trackRefreshEvent(String category, String url, String error) {
		Map<String, String> attributes = new HashMap<String, String>();
		attributes.put("ScreenName", category);
		attributes.put("Id", url);
		attributes.put("Error", error);
		Localytics.tagEvent(getBaseActivity().getResources().getString(
				R.string.refresh), attributes);
	}
}
