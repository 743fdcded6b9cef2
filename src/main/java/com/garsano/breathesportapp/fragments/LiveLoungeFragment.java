/*
 * Shows the live events of one competition for a given date in a pull-to-refresh list. newInstance
 * stores the competition id, name, category and date as arguments, and onCreate reads them back
 * and derives the category colour. onViewCreated colours the toolbar and status bar, binds the
 * list views and then calls loadEvents. loadEvents queues a LiveEventsRequest, whose listeners
 * write events and nearestEventIndex back into this fragment. They then call scrollToPosition,
 * showNoData or hideNoData, so every view must be bound before a request is sent.
 */
package com.garsano.breathesportapp.fragments;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.backend.api.LiveEventsRequest;
import com.garsano.breathesportapp.backend.dao.event.LiveEventDAO;
import com.garsano.breathesportapp.backend.RequestException;
import com.garsano.breathesportapp.utils.CustomFont;
import com.garsano.breathesportapp.utils.Globals;
import com.garsano.breathesportapp.views.DividerItemDecoration;
import com.garsano.breathesportapp.views.FixedRecyclerView;
import com.localytics.android.Localytics;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveLoungeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Static, so the flag is shared by every instance. onRefresh sets it to true.
     */
    public static boolean shouldRefresh = true;
    /**
     * Log tag also used by LiveEventsResponseListener.
     */
    String tag;
    private String competitionId;
    private LinearLayout noLiveEventsLayout;
    private String competitionName;
    private Date eventDate;
    private Toolbar toolbar;
    private TextView noEventsText;
    /**
     * Passed to EventsAdapter when the list is rebuilt.
     */
    int listStyle;
    /**
     * Replaced on each successful response with the response items.
     */
    List<LiveEventDAO> events;
    SwipeRefreshLayout swipeContainer;
    FixedRecyclerView recyclerView;
    String category;
    String categoryColor;
    LinearLayoutManager layoutManager;
    String sport;
    /**
     * Index of the next upcoming event, set by LiveEventsResponseListener and used as the scroll
     * target.
     */
    int nearestEventIndex;
    private int scrollIndex;
    private LayoutInflater layoutInflater;

    /**
     * Arguments are the competition id, its display name, the category and the date in epoch
     * milliseconds. They are read back in onCreate.
     */
    public static final LiveLoungeFragment newInstance(String competitionId, String competitionName, String category, long dateMillis) {
        LiveLoungeFragment livelounge = new LiveLoungeFragment();
        // The 1 is only an initial capacity; the bundle grows to hold all four entries.
        Bundle bundle = new Bundle(1);
        bundle.putString("competition_id", competitionId);
        bundle.putString("competition_name", competitionName);
        bundle.putString("category", category);
        bundle.putLong("date", dateMillis);
        livelounge.setArguments(bundle);
        return livelounge;
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     * Arguments therefore travel in the bundle, not in constructor parameters.
     */
    public LiveLoungeFragment() {
        tag = "LiveLoungeFragment";
        listStyle = 0;
        nearestEventIndex = 0;
        scrollIndex = 0;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getArguments must be non-null, so the fragment has to be created through newInstance.
        competitionId = getArguments().getString("competition_id");
        competitionName = getArguments().getString("competition_name");
        category = getArguments().getString("category");
        // categoryColor is later passed to Color.parseColor. It must be a colour string that
        // method accepts, or onViewCreated throws.
        categoryColor = Globals.getColorByCategoryName(category);
        eventDate = new Date();
        // The date travels as epoch milliseconds and is turned back into a Date here.
        eventDate.setTime(getArguments().getLong("date"));
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        layoutInflater = layoutinflater;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutinflater.inflate(R.layout.livelounge_fragments, viewgroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar_events);
        toolbar.setBackgroundColor(Color.parseColor(categoryColor));
        CustomFont textView = (CustomFont) toolbar.findViewById(R.id.toolbar_title);
        // The toolbar must be set as the support action bar before getSupportActionBar is used, or
        // that call returns null.
        getBaseActivity().setSupportActionBar(toolbar);
        getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getBaseActivity().getSupportActionBar().setHomeButtonEnabled(true);
        textView.setText(competitionName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // colour the status bar with the category colour
            Window window = getBaseActivity().getWindow();
            // The status bar colour only takes effect when the window draws system bar backgrounds
            // and the translucent-status flag is cleared.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor(categoryColor));
        }
        swipeContainer = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container_events);
        swipeContainer.setOnRefreshListener(this);
        swipeContainer.setColorScheme(R.color.green_garsano);
        recyclerView = (FixedRecyclerView) view.findViewById(R.id.live_event_recycle);
        recyclerView.setHasFixedSize(true);
        // The layout manager is kept in a field because ScrollToPositionRunnable scrolls through
        // it.
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(getBaseActivity(), LinearLayout.VERTICAL);
        recyclerView.addItemDecoration(divider);
        noEventsText = (TextView) view.findViewById(R.id.no_events_textview);
        noLiveEventsLayout = (LinearLayout) view.findViewById(R.id.no_live_events_layout);
        // Loading comes last because the response listeners touch recyclerView, swipeContainer and
        // the no-data views bound above.
        loadEvents();
    }

    /**
     * Shows progress and queues a request for this competition. The range runs from
     * Globals.competitionDate(false, eventDate) to Globals.competitionDate(true, eventDate). The
     * listeners then fill the list or show the no-data view.
     */
    public void loadEvents() {
        getBaseActivity().showProgress();

        try {
        	getBaseActivity().addToRequestQueue(new LiveEventsRequest(
                    competitionId,
                    Globals.competitionDate(false,
                            eventDate),
                    Globals.competitionDate(true, eventDate),
                    new LiveEventsResponseListener(this), new LiveLoungeErrorListener(this)));
        } catch (RequestException exception) {
           // If the request cannot be built, progress is hidden and a no-network error is shown
           // instead.
           getBaseActivity().hideProgress();
            getBaseActivity().showNoNetworkError();
        }
        // The spinner is stopped as soon as the request is queued, without waiting for the
        // response.
        swipeContainer.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        // The refresh is tagged for analytics before the reload starts.
        trackRefresh("live lounge", "n/a", "false");
        shouldRefresh = true;
        loadEvents();
    }

    public void scrollToPosition(int i) {
        recyclerView.getHeight();
        getView().getHeight();
        // Posting defers the scroll until the view has processed its pending layout, so a newly
        // set adapter can be laid out first.
        recyclerView.post(new ScrollToPositionRunnable(this, i));
    }

    /**
     * Sends a Localytics event, named by the refresh string resource, with screen name, id and
     * error attributes.
     */
    private void trackRefresh(String screenName, String id, String error) {
        Map<String, String> hashmap = new HashMap<>();
        hashmap.put("ScreenName", screenName);
        hashmap.put("Id", id);
        hashmap.put("Error", error);
        Localytics.tagEvent(getBaseActivity().getResources().getString(R.string.refresh), hashmap);
    }

    /**
     * Replaces the list with the empty-state message. Because the swipe container is also hidden,
     * pull-to-refresh is not available while this view shows.
     */
    final void showNoData() {
        noLiveEventsLayout.setVisibility(View.VISIBLE);
        // The message is the no-live-events text, then the competition name, then the check-later
        // text. competitionName must be non-null, since String.concat throws on null.
        noEventsText.setText(getResources().getString(R.string.no_live_events_message).concat(competitionName)
                .concat(getResources().getString(R.string.please_check_later)));
        recyclerView.setVisibility(View.GONE);
        swipeContainer.setVisibility(View.GONE);
        Log.i("Latest posts", "showNoData live events at index : " + scrollIndex);
    }

    /**
     * Reverses showNoData by showing the list and the swipe container again.
     */
    final void hideNoData() {
        noLiveEventsLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        swipeContainer.setVisibility(View.VISIBLE);
        Log.i("Latest posts", "hideNoData live events at index : " + scrollIndex);
    }


}
