/*
 * Shows the dashboard as a vertical pager of posts that is reloaded from the backend on every
 * resume and on each pull-to-refresh. loadDashboard queues a DashboardRequest whose
 * DashboardResponseListener passes the posts to showPosts and whose DashboardErrorListener stops
 * the indicators; these helper classes read the fragment's package-visible fields directly. After
 * posts arrive, ShowMoreRunnable slides a "swipe for more" hint in two seconds later, and
 * DashboardScrollListener moves and fades that hint as the pager scrolls. onViewCreated must run
 * before any load, because loadDashboard, showPosts and the listeners use the views it looks up.
 */
package com.garsano.breathesportapp.fragments;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.adapters.DashboardTopicAdapter;
import com.garsano.breathesportapp.backend.api.DashboardRequest;
import com.garsano.breathesportapp.backend.dao.post.PostDAO;
import com.garsano.breathesportapp.backend.RequestException;
import com.garsano.breathesportapp.views.CustomSwipeToRefresh;
import com.localytics.android.Localytics;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class DashboardFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    DashboardTopicAdapter adapter;

    LinearLayoutManager layoutManager;

    /**
     * Set to true on resume and never cleared in this class.
     */
    public static boolean resumed = false;

    RecyclerViewPager topicsPager;

    /**
     * Null until the first non-empty response; onRefresh sets it back to null so the next response
     * builds a new list.
     */
    ArrayList<PostDAO> posts;

    RelativeLayout loadMoreLayout;

    public static RelativeLayout footerLayout = null;

    CustomSwipeToRefresh swipeRefresh;
    /**
     * Action bar height in pixels, resolved in onViewCreated and 0 before then; the hint's slide
     * offsets are derived from it.
     */
    float actionBarSize = 0;

    /**
     * Set by the scroll listener when the last post comes into view, and cleared once an upward
     * scroll slides the hint back in.
     */
    boolean atEnd = false;

    LinearLayout containerLayout;


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        final int id = item.getItemId();

        switch (id) {

            case android.R.id.home:
                getActivity().onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The swipe container, the container layout and the hint are looked up in the hosting
        // activity's layout, not in this fragment's view.
        swipeRefresh = (CustomSwipeToRefresh) getActivity().findViewById(R.id.swipe_container_dashboard);
        containerLayout = (LinearLayout) getActivity().findViewById(R.id.linearLayout);

        swipeRefresh.setOnRefreshListener(this);

        swipeRefresh.setColorScheme(R.color.green_garsano);

        topicsPager = (RecyclerViewPager) view.findViewById(R.id.live_topics_recycle);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        topicsPager.setTriggerOffset(0.15f);

        topicsPager.setLayoutManager(layoutManager);

        loadMoreLayout = (RelativeLayout) getBaseActivity().findViewById(R.id.swipe_for_more);


        // Resolves actionBarSize from AppTheme; getDimension converts it to pixels and falls back
        // to 0, and recycle releases the TypedArray.
        TypedArray actionBarSizeTypedArray = getBaseActivity().getApplicationContext().getTheme().obtainStyledAttributes(com.garsano.breathesportapp.R.style.AppTheme, new int[]{
                R.attr.actionBarSize});
        actionBarSize = actionBarSizeTypedArray.getDimension(0, 0);
        actionBarSizeTypedArray.recycle();


        topicsPager.setOnScrollListener(new DashboardScrollListener(this));
    }

    /**
     * Animates translationY from its current value to endY while fading alpha from 0 to 1; the
     * caller attaches listeners and starts the animator.
     */
    final Animator createSlideAnimator(View view, float endY) {
        Animator mover = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("translationY", endY),
                PropertyValuesHolder.ofFloat("alpha", 0, 1));
        return mover;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(com.garsano.breathesportapp.R.layout.dashboard_v2_fragment, container, false);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * If building or queuing the request throws, neither response listener will run, so both
     * indicators are stopped here instead.
     */
    private void loadDashboard() {

        showProgress();

        try {
            getBaseActivity().addToRequestQueue(new DashboardRequest(new DashboardResponseListener(this),
                    new DashboardErrorListener(this)));
        } catch (RequestException e) {
            e.printStackTrace();
            hideProgress();
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * An empty array changes nothing. The list is only filled while posts is null, so a reload on
     * resume rebuilds the adapter from the existing list; only onRefresh, by clearing posts, lets
     * a new response replace the list.
     */
    final void showPosts(PostDAO postList[]) {

        if (postList.length > 0) {

            if (posts == null) {
                posts = new ArrayList<>();
                posts.addAll(Arrays.asList(postList));
            }
            adapter = new DashboardTopicAdapter(getBaseActivity(), posts, loadMoreLayout);
            topicsPager.setAdapter(adapter);

            // Slide the "swipe for more" hint in after a short delay
            loadMoreLayout.postDelayed(new ShowMoreRunnable(this), 2000);

            swipeRefresh.setRefreshing(false);

        }
    }


    /**
     * Sends a Localytics event named by the refresh string resource, with three string attributes;
     * onRefresh passes "dashboard", "n/a" and "false".
     */
    private void tagRefreshEvent(String screenName,String id,String Error) {
        Map<String, String> ScreenNameParams = new HashMap<String, String>();
        ScreenNameParams.put("ScreenName", screenName);
        ScreenNameParams.put("Id", id);
        ScreenNameParams.put("Error", Error);

        Localytics.tagEvent(getBaseActivity().getResources().getString(R.string.refresh), ScreenNameParams);

    }



    /**
     * Each resume starts a full reload and reports the screen to both analytics services.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadDashboard();

        GarsaNoApplication.getInstance().analytics.a("", "Dashboard");

        Localytics.tagScreen("Dashboard");

        resumed = true;
    }


    @Override
    public void onRefresh() {

        // Both are cleared before loading so that showPosts builds its list from the new response;
        // the hint stays hidden until ShowMoreRunnable shows it again.
        adapter = null;
        posts = null;
        loadDashboard();

        loadMoreLayout.setVisibility(View.GONE);

        tagRefreshEvent("dashboard","n/a","false");

    }

}
