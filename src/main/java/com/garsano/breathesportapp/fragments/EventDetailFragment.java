/*
 * Shows the detail screen for one live sports event. onCreate reads the arguments written by
 * newInstance, and onCreateView inflates the chosen layout and installs its toolbar.
 * onActivityCreated then enqueues a Volley request for the event. bindEvent colours the bars,
 * loads the event image and sets up the child comment section. For football, rugby and cricket
 * events that carry a match id, bindEvent also starts a single-thread scheduler that requests
 * match data every 60 seconds; the response listeners feed the bind methods that draw scores, stat
 * bars, scorer lists and flip-digit counters. The scheduler is shut down in onDestroyView, or
 * earlier when a rugby or cricket match status reads result.
 */
package com.garsano.breathesportapp.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.SupportActivity;
import com.garsano.breathesportapp.adapters.CricketPlayerAdapter;
import com.garsano.breathesportapp.adapters.PageAdapter;
import com.garsano.breathesportapp.backend.RequestException;
import com.garsano.breathesportapp.backend.VolleyManager;
import com.garsano.breathesportapp.backend.api.CricketMatchInfoRequest;
import com.garsano.breathesportapp.backend.api.FootballMatchInfoRequest;
import com.garsano.breathesportapp.backend.api.FootballMatchStatsRequest;
import com.garsano.breathesportapp.backend.api.LiveEventRequest;
import com.garsano.breathesportapp.backend.api.RugbyMatchInfoRequest;
import com.garsano.breathesportapp.backend.dao.comment.CommentRequestDAO;
import com.garsano.breathesportapp.backend.dao.dictionary.DictionaryEntry;
import com.garsano.breathesportapp.backend.dao.event.LiveEventDAO;
import com.garsano.breathesportapp.backend.dao.matchinfo.CricketMatchInfoObject;
import com.garsano.breathesportapp.backend.dao.matchinfo.CricketTeamInfoObject;
import com.garsano.breathesportapp.backend.dao.matchinfo.FootballMatchInfoEventObject;
import com.garsano.breathesportapp.backend.dao.matchinfo.FootballMatchInfoObject;
import com.garsano.breathesportapp.backend.dao.matchinfo.RugbyMatchInfoObject;
import com.garsano.breathesportapp.backend.dao.matchinfo.RugbyTeamObject;
import com.garsano.breathesportapp.backend.dao.matchinfo.ScoreObject;
import com.garsano.breathesportapp.backend.dao.stats.MatchStatsPairDAO;
import com.garsano.breathesportapp.utils.CustomFont;
import com.garsano.breathesportapp.utils.FlipView;
import com.garsano.breathesportapp.utils.Globals;
import com.garsano.breathesportapp.utils.MatchFact;
import com.garsano.breathesportapp.views.NetworkImageViewExt;
import com.garsano.breathesportapp.views.PostOptionsButtonView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Implements FlipView.OnFlipListener so that setFlipDigit can register this fragment on each score
 * digit; the callback itself does nothing.
 */
public class EventDetailFragment extends BaseFragment implements FlipView.OnFlipListener {

    public static String TAG = "EventDetailFragment";
    /**
     * Bundle keys that newInstance writes and onCreate reads back, so both sides must keep using
     * these same constants.
     */
    public static String EXTRA_EVENT_ID = "live_event_id";
    public static String EXTRA_LAYOUT_ID = "live_event_layout";
    public static String EXTRA_AUDIENCE = "audience";
    public static String EXTRA_COMMENT_ID = "comment_id";
    /**
     * Read by setupCommentSection, bindTeamBadges and bindRelatedContent. bindEvent never assigns
     * it, so it has to be set before those methods run or their field reads throw.
     */
    LiveEventDAO eventInfo;
    private String liveEventId;
    int layoutId;
    private String categoryName;
    private String eventKey;
    private String audience;
    private CustomFont toolbarTitle;
    private PostOptionsButtonView postOptionsButton;
    private ImageView eventImage;
    private AppBarLayout appBar;
    private FrameLayout commentSectionFrame;
    private FloatingActionButton moreOptionButton;
    private String commentId;
    /**
     * Copied from the event in bindEvent. A null value means no polling is started and only the
     * static header is bound.
     */
    String matchId;
    /**
     * Fixed labels and keys that bindEvent and setupCommentSection pass unchanged to the options
     * button and the comment section.
     */
    private String postFanZoneLabel = "post fan zone";
    private String commentLabel = "comment";
    private String liveLoungeFanZoneLabel = "live lounge fan zone";
    private String liveMatchDebateKey = "live_match_debate";
    private String fanLabel = "fan";
    private String fanLabelAlt = "fan";
    private String emptyLabelA = "";
    private String emptyLabelB = "";
    private String badgeUrl = "http://pads6.pa-sport.com/api/football/team/badge/YOUR_API_KEY/";
    private LinearLayout matchFactLayout;
    private CustomFont versusText;
    private LinearLayout matchScoreLayout;
    LinearLayout statsLayout;
    private CardView awayScoreCard;
    private CardView homeScoreCard;
    NetworkImageViewExt teamABadge;
    NetworkImageViewExt teamBBadge;
    ArrayList<MatchFact> homeFacts;
    ArrayList<MatchFact> awayFacts;
    /**
     * At most one scheduler is created per bindEvent call, because only one category branch runs.
     * It is stopped with shutdownNow in onDestroyView, or with shutdown once a rugby or cricket
     * status reads result.
     */
    ScheduledExecutorService refreshExecutor;
    CustomFont homeTeamName;
    CustomFont awayTeamName;
    CustomFont homeScoreText;
    CustomFont awayScoreText;
    LinearLayout homeEventsLayout;
    LinearLayout awayEventsLayout;
    CollapsingToolbarLayout collapsingToolbar;
    CoordinatorLayout coordinatorLayout;
    Toolbar toolbar;
    CustomFont matchTimeText;
    int iconResId;
    /**
     * Last rugby team names and score strings written by bindRugbyTeam. They persist across polls.
     */
    String rugbyHomeName;
    String rugbyHomeScore;
    String rugbyAwayName;
    String rugbyAwayScore;
    LinearLayout rugbyStatsLayout;
    /**
     * The batting and bowling names are set by bindCricketTeam according to each team's side. The
     * runs and wickets strings are set by bindCricketRuns and bindCricketScore.
     */
    String battingTeamName;
    String bowlingTeamName;
    String runsScoredText;
    String totalWicketsText;
    String pendingKey = null;
    /**
     * Upper limits for the stat bars chosen in bindStatRow. For example, a corner count of 6
     * against cornersMax 20 shows a bar 30 percent full.
     */
    private int possessionMax = 100;
    private int cornersMax = 20;
    private int offsidesMax = 20;
    private int bookingsMax = 10;
    private int dismissalsMax = 4;
    private int shotsOnTargetMax = 30;
    boolean showHeader = true;
    /**
     * Assigned in bindCricketMatch on every poll.
     */
    LinearLayout cricketMatchLayout = null;
    /**
     * Set to true by bindCricketScore once the cricket status reads result, and never reset in
     * this class. After that, bindCricketTeam hides each team section it binds.
     */
    boolean resultReachedFlag = false;

    /**
     * Packs the four values into the fragment arguments, which the framework restores when the
     * fragment is recreated. onCreate depends on every fragment being built through this factory.
     */
    public static EventDetailFragment newInstance(String liveEventId, int layoutId, String audience, String commentId) {

        EventDetailFragment fragment = new EventDetailFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_EVENT_ID, liveEventId);
        args.putInt(EXTRA_LAYOUT_ID, layoutId);
        args.putString(EXTRA_AUDIENCE, audience);
        args.putString(EXTRA_COMMENT_ID, commentId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // layoutId comes from the arguments. onCreate has already read it, because the fragment
        // lifecycle always calls onCreate before onCreateView.
        View rootView = inflater.inflate(layoutId, container, false);
        Log.i(TAG, "onCreateView");
        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar_collapsable);

        // The title view is looked up inside the toolbar, and bindEvent checks it for null before
        // writing to it.
        toolbarTitle = (CustomFont) toolbar.findViewById(R.id.toolbar_title);

        // Installing the toolbar as the support action bar lets the next two calls show the up and
        // home affordance on it.
        getBaseActivity().setSupportActionBar(toolbar);
        getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getBaseActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);

        appBar = (AppBarLayout) rootView.findViewById(R.id.appbar);
        collapsingToolbar = (CollapsingToolbarLayout) rootView.findViewById(R.id.collapsing_toolbar);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinator_content);

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assumes arguments exist. A fragment created without newInstance has no arguments, and
        // these reads would throw.
        liveEventId = getArguments().getString(EXTRA_EVENT_ID);
        layoutId = getArguments().getInt(EXTRA_LAYOUT_ID);
        audience = getArguments().getString(EXTRA_AUDIENCE);
        commentId = getArguments().getString(EXTRA_COMMENT_ID);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The event is loaded only after the activity exists, because loadEvent and the bind
        // methods use getBaseActivity and look up views on the activity.
        loadEvent(liveEventId);
    }

    @Override
    public void onDestroyView() {
        // Stops the polling task when the view goes away, so that no scheduled request binds
        // against views that are gone. shutdownNow also interrupts a run that is in progress.
        if (refreshExecutor != null) {
            refreshExecutor.shutdownNow();
        }
        super.onDestroyView();
    }

    /**
     * Shows the progress indicator and enqueues a LiveEventRequest whose success listener wraps
     * this fragment. A Volley error hides the progress and hands the error to the activity. A
     * RequestException thrown while the request is built hides the progress and shows the
     * no-network error.
     */
    public void loadEvent(String liveEventId) {
        try {
            getBaseActivity().showProgress();

            LiveEventRequest eventInfoRequest = new LiveEventRequest(liveEventId,
                    new MatchDetailsResponseListener(this),
                    new ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            getBaseActivity().hideProgress();

                            getBaseActivity().handleVolleyError(error, null, false);


                        }
                    });

            getBaseActivity().addToRequestQueue(eventInfoRequest);
        } catch (RequestException e) {
            getBaseActivity().hideProgress();
            getBaseActivity().showNoNetworkError();
        }
    }

    /**
     * Binds the shared chrome for a loaded event and then chooses the match binding by category
     * id. Activity-level views are cached here in fields, and setupCommentSection reads them at
     * the end, so the last step depends on the lookups above.
     */
    void bindEvent(final LiveEventDAO event) {

        matchId = event.matchId;

        eventKey = event.fanZoneThreadId;
        // The numeric category id is turned into a string to look up the category name, and the
        // name is then used to look up the bar colour. Color.parseColor throws
        // IllegalArgumentException if the returned colour string is not a valid colour.
        categoryName = Globals.getCategoryNameById(Integer.toString(event.categoryId));

        String barColor = Globals.getColorByCategoryName(categoryName);

        toolbar.setBackgroundColor(Color.parseColor(barColor));

        if (toolbarTitle != null) {
            toolbarTitle.setText(event.title);
        }

        // setStatusBarColor exists only from API 21 onward. It takes effect only with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and the translucent status flag cleared, which is
        // why both flag calls come first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getBaseActivity().getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor(barColor));
        }


        // These views are found through the activity rather than the inflated root, so they must
        // already be in the activity's view hierarchy when the event is bound.
        postOptionsButton = (PostOptionsButtonView) getActivity().findViewById(R.id.button_options);

        postOptionsButton.bindLiveEvent(getBaseActivity(), event, categoryName, postFanZoneLabel, coordinatorLayout, getFragmentManager(), fanLabel);

        eventImage = (ImageView) getActivity().findViewById(R.id.eventImage);
        // Picasso shows the splash drawable until the download finishes. It then fits the image to
        // the ImageView's measured size and center-crops it.
        com.squareup.picasso.Picasso.with(getActivity()).load(event.imageUrl).placeholder(R.drawable.splash_image).fit().centerCrop().into(eventImage);

        // Cached here so that setupCommentSection can pass them to
        // CommentFragmentSection.setSharedViews.
        commentSectionFrame = (FrameLayout) getActivity().findViewById(R.id.comment_section_fragment);
        moreOptionButton = (FloatingActionButton) getActivity().findViewById(R.id.more_option_view);

        // When matchId is null there is no polling, and only the static header is bound from
        // the event itself.
        if (matchId != null) {

            // Categories 3 and 8 poll rugby match info through loadRugbyMatchInfo, and categories
            // 4 and 9 poll cricket match info through loadCricketMatchInfo. Category 1 goes through
            // bindFootballViews, and any other category gets no match binding.
            switch (event.categoryId) {
                case 1://SOCCER
                    bindFootballViews();

                    break;
                case 3://rugby view
                case 8:

                    if (matchId != null) {
                        // The first run starts at once, with delay 0, and later runs follow every
                        // 60 seconds. Each run only builds and enqueues a request. With
                        // scheduleAtFixedRate, any run that throws cancels all later runs.
                        refreshExecutor = Executors.newSingleThreadScheduledExecutor();
                        refreshExecutor.scheduleAtFixedRate(new Runnable() {
                            @Override
                            final public void run() {
                                // Reads matchId from the final event parameter captured by the
                                // Runnable, not from the matchId field.
                                loadRugbyMatchInfo(event.matchId);

                            }
                        }, 0, 60, TimeUnit.SECONDS);
                    }

                    break;
                case 4://cricket
                case 9:
                    if (matchId != null) {
                        refreshExecutor = Executors.newSingleThreadScheduledExecutor();
                        refreshExecutor.scheduleAtFixedRate(new Runnable() {
                            @Override
                            final public void run() {
                                loadCricketMatchInfo(event.matchId);

                            }
                        }, 0, 60, TimeUnit.SECONDS);
                    }

                    break;
            }

        } else {

            // Events without a match id get only a title, subtitle and the two badges taken
            // directly from the event.
            bindHeader(event);
        }

        // Runs for every event, whatever its category or match id.
        setupCommentSection();

    }

    /**
     * Fills the header directly from the event. Both badges load through the JPEG loader, whereas
     * the rugby and team-badge bindings use the PNG loader.
     */
    void bindHeader(LiveEventDAO event) {
        CustomFont title = (CustomFont) getBaseActivity().findViewById(R.id.textMatchTitleNoId);
        CustomFont subTitle = (CustomFont) getBaseActivity().findViewById(R.id.textMatchsubTitleNoId);

        title.setText(event.title);
        subTitle.setText(event.subtitle);

        NetworkImageViewExt homeTeamBadge = (NetworkImageViewExt) getBaseActivity().findViewById(R.id.imageViewTeamBadgeHome);

        NetworkImageViewExt awayTeamBadge = (NetworkImageViewExt) getBaseActivity().findViewById(R.id.imageViewTeamBadgeAway);

        homeTeamBadge.setImageUrl(event.homeTeamBadgeUrl, VolleyManager.getInstance(getActivity()).getJpegLoader());
        awayTeamBadge.setImageUrl(event.awayTeamBadgeUrl, VolleyManager.getInstance(getActivity()).getJpegLoader());


    }

    /**
     * Caches the football score, name, badge, stats and fact views on the fragment so later
     * bindings can reach them without looking them up again.
     */
    private void bindFootballViews() {

        matchFactLayout = (LinearLayout) getBaseActivity().findViewById(R.id.rl_match_fact);
        matchTimeText = (CustomFont) getActivity().findViewById(R.id.textview_match_time);
        homeScoreText = (CustomFont) getActivity().findViewById(R.id.textViewTeamAScore);
        homeTeamName = (CustomFont) getActivity().findViewById(R.id.textview_TeamNameHome);
        awayTeamName = (CustomFont) getActivity().findViewById(R.id.textview_TeamNameAway);
        awayScoreText = (CustomFont) getActivity().findViewById(R.id.textViewTeamBScore);
        versusText = (CustomFont) getActivity().findViewById(R.id.textview_versus);
        awayScoreCard = (CardView) getBaseActivity().findViewById(R.id.card_view_away_score);
        homeScoreCard = (CardView) getBaseActivity().findViewById(R.id.card_view_home_score);
        matchScoreLayout = (LinearLayout) getActivity().findViewById(R.id.match_score);
        statsLayout = (LinearLayout) getActivity().findViewById(R.id.stats);
        teamABadge = (NetworkImageViewExt) getActivity().findViewById(R.id.textViewTeamA_Badge);
        teamBBadge = (NetworkImageViewExt) getActivity().findViewById(R.id.textViewTeamB_Badge);

        homeEventsLayout = (LinearLayout) getBaseActivity().findViewById(R.id.listViewHome);
        awayEventsLayout = (LinearLayout) getBaseActivity().findViewById(R.id.listViewAway);

        if (matchId != null) {
            // Polling starts only when the looked-up category name equals Football, ignoring case.
            // For category 1 under any other name the views are cached but nothing is scheduled.
            if (categoryName.equalsIgnoreCase("Football")) {
                refreshExecutor = Executors.newSingleThreadScheduledExecutor();
                refreshExecutor.scheduleAtFixedRate(new RefreshDataRunnable(this), 0, 60, TimeUnit.SECONDS);
            }

        }
    }

    /**
     * Enqueues a football stats request with an ImageResponseListener built on this fragment. Its
     * error and RequestException handling match loadEvent.
     */
    public void loadMatchDetails(String matchId) {
        try {
            FootballMatchStatsRequest matchStatsRequest = new FootballMatchStatsRequest(matchId,
                    new ImageResponseListener(this),
                    new ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            getBaseActivity().hideProgress();

                            getBaseActivity().handleVolleyError(error, null, false);

                        }
                    });

            getBaseActivity().addToRequestQueue(matchStatsRequest);
        } catch (RequestException e) {
            getBaseActivity().hideProgress();
            getBaseActivity().showNoNetworkError();
        }
    }

    /**
     * Binds six stat rows inside the given panel. Each row is identified by its view id, labelled
     * by a string resource, and given the home and away values from the stats pair.
     */
    void bindMatchStats(View matchStatsPanel, MatchStatsPairDAO matchStats) {
        //Possession
        bindStatRow(matchStatsPanel, R.id.possession, R.string.possession, matchStats.homeTeam.possession, matchStats.awayTeam.possession);

        //Corners
        bindStatRow(matchStatsPanel, R.id.corner, R.string.corners, matchStats.homeTeam.corners, matchStats.awayTeam.corners);

        //Offsides
        bindStatRow(matchStatsPanel, R.id.offside, R.string.offsides, matchStats.homeTeam.offsides, matchStats.awayTeam.offsides);

        //Bookings
        bindStatRow(matchStatsPanel, R.id.booking, R.string.bookings, matchStats.homeTeam.bookings, matchStats.awayTeam.bookings);

        //Dismissals
        bindStatRow(matchStatsPanel, R.id.dismissal, R.string.dismissals, matchStats.homeTeam.dismissals, matchStats.awayTeam.dismissals);

        //Shots on target
        bindStatRow(matchStatsPanel, R.id.shots_on_target, R.string.shots, matchStats.homeTeam.shotsOnTarget, matchStats.awayTeam.shotsOnTarget);

    }

    /**
     * Picks the bar maximum by comparing the label text, ignoring case, against the letter-spaced
     * stat names. The possession label gets "   %" appended, and the shots label is replaced with
     * a version that has wider word gaps. A label that matches none of the names leaves the
     * maximum at 0.
     */
    public void bindStatRow(View matchStatsPanel, int viewID, int resourceId, int statHome, int statAway) {
        int maxResource = 0;
        String currStat = getBaseActivity().getResources().getString(resourceId);

        if (currStat.equalsIgnoreCase("P O S S E S S I O N")) {
            currStat = currStat.concat("   %");
            maxResource = possessionMax;
        } else if (currStat.equalsIgnoreCase("S H O T S O N T A R G E T")) {
            currStat = "S H O T S   O N   T A R G E T";
            maxResource = shotsOnTargetMax;
        } else if (currStat.equalsIgnoreCase("C O R N E R S")) {
            maxResource = cornersMax;

        } else if (currStat.equalsIgnoreCase("O F F S I D E S")) {
            maxResource = offsidesMax;
        } else if (currStat.equalsIgnoreCase("B O O K I N G S")) {
            maxResource = bookingsMax;

        } else if (currStat.equalsIgnoreCase("D I S M I S S A L S")) {
            maxResource = dismissalsMax;
        }

        // The label, the two values and the two bars are looked up inside this row, so each row
        // layout must contain all five ids.
        View statRow = matchStatsPanel.findViewById(viewID);

        TextView stat = (TextView) statRow.findViewById(R.id.label);
        stat.setText(currStat);

        TextView statHomeValue = (TextView) statRow.findViewById(R.id.homeStats);
        statHomeValue.setText(Integer.toString(statHome));

        TextView statAwayValue = (TextView) statRow.findViewById(R.id.awayStats);
        statAwayValue.setText(Integer.toString(statAway));


        final ProgressBar homeStatBar = (ProgressBar) statRow.findViewById(R.id.progressBarHome);
        // A bar's progress is set and animated only for a positive value, so a zero leaves that
        // bar as it was. For example, with home corners 6, setProgress(6) runs first, and
        // setMax(20) then shows 6 of 20.
        if (statHome > 0) {
            homeStatBar.setProgress(statHome);

            Animation bounceRightToLeftAnim = AnimationUtils.loadAnimation(this.getActivity().getApplicationContext(), R.anim.bounce_right_to_left);

            homeStatBar.startAnimation(bounceRightToLeftAnim);
        }

        homeStatBar.setMax(maxResource);

        // The away bar mirrors the home bar but uses the left-to-right bounce animation.
        final ProgressBar awayStatBar = (ProgressBar) statRow.findViewById(R.id.progressBarAway);

        if (statAway > 0) {
            awayStatBar.setProgress(statAway);
            Animation bounceLeftToRightAnim = AnimationUtils.loadAnimation(this.getActivity().getApplicationContext(), R.anim.bounce_lefto_to_right);

            awayStatBar.startAnimation(bounceLeftToRightAnim);
        }

        awayStatBar.setMax(maxResource);
    }

    /**
     * Builds the comment section from the event keys and labels, then swaps it into the comment
     * container through the child fragment manager, which ties its lifecycle to this fragment.
     */
    private void setupCommentSection() {

        // Reads eventInfo.shareUrl and eventInfo.myId, so eventInfo must be non-null by the time
        // bindEvent calls this method.
        CommentFragmentSection commentFragment = CommentFragmentSection.newCommentInstance(eventKey,
                liveMatchDebateKey, eventInfo.shareUrl, "", eventInfo.myId, liveLoungeFanZoneLabel, commentLabel, fanLabel, fanLabelAlt, categoryName, emptyLabelA, emptyLabelB, commentId);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        transaction.setCustomAnimations(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_top);
        transaction.replace(R.id.comment_section_fragment, commentFragment, "CommentFragmentSection");
        // The transaction is recorded on the child back stack under the comment fragment's simple
        // class name.
        transaction.addToBackStack(commentFragment.getClass().getSimpleName());
        transaction.commit();

        // commit() is asynchronous, so the comment fragment may not be attached yet at this point.
        // The cached views are therefore handed over through a static method on the class rather
        // than through the instance.
        CommentFragmentSection.setSharedViews(commentSectionFrame, moreOptionButton, postOptionsButton, appBar);
    }


    /**
     * Enqueues a football match-info request with a MatchInfoUpdateListener built on this
     * fragment. Its error handling is the same as in loadEvent.
     */
    public void loadEventFacts(final String matchId) {
        try {
            FootballMatchInfoRequest matchInfoRequest = new FootballMatchInfoRequest(matchId,
                    new MatchInfoUpdateListener(this),
                    new ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            getBaseActivity().hideProgress();

                            getBaseActivity().handleVolleyError(error, null, false);

                        }
                    });

            getBaseActivity().addToRequestQueue(matchInfoRequest);
        } catch (RequestException e) {
            getBaseActivity().hideProgress();
            getBaseActivity().showNoNetworkError();
        }
    }

    @Override
    public void onFlippedToPage(FlipView v, int position, long id) {
    }

    /**
     * Appends one MatchFact to factArray for each event, in array order. Integer.parseInt throws
     * on a non-numeric time, and nothing is caught here, so the facts already appended stay in the
     * list. Own goals are recognised by eventType, while every other fact takes its label from the
     * separate type field.
     */
    public void collectFacts(ArrayList<MatchFact> factArray, FootballMatchInfoEventObject[] eventsArray) {

        for (int i = 0; i < eventsArray.length; i++) {

            MatchFact currentFact = new MatchFact();
            String time = eventsArray[i].time;
            currentFact.setTime(Integer.parseInt(eventsArray[i].time));
            // Extra time is appended with no separator. For example, time "90" with extraTime "+3"
            // gives "90+3", while the numeric time stays 90.
            if (!eventsArray[i].extraTime.equalsIgnoreCase(""))
                time = time.concat(eventsArray[i].extraTime);
            currentFact.setTime_extra(time);

            String player_name = formatPlayerName(eventsArray[i].firstName, eventsArray[i].lastName);

            currentFact.setPlayer_name(player_name);

            if (eventsArray[i].eventType.equalsIgnoreCase("o.g.")) {
                currentFact.setEvent_type("(o.g.)");
            } else {
                currentFact.setEvent_type(eventsArray[i].type);
            }
            factArray.add(currentFact);
        }
    }


    /**
     * Builds the first initial, a space, and the last name, so "John" and "Smith" give "J Smith".
     * A null or empty first name makes substring throw before anything is appended, and the catch
     * then falls back to the last name alone.
     */
    private String formatPlayerName(String firstName, String lastName) {
        StringBuilder player_name = new StringBuilder();
        try {
            player_name.append(firstName.substring(0, 1).concat(" ")).append(lastName);
        } catch (Exception e) {
            player_name.append(lastName);
        }

        return player_name.toString();
    }

    public String formatScoreLine(String homeName, String homeScore, String awayName, String awayScore) {

        String scoreLine = "";

        try {
            // The parts join in the order home name, home score, " - ", away score, away name. For
            // example, "Arsenal", "2", "Chelsea" and "1" give "Arsenal 2 - 1 Chelsea". If any
            // argument is null, the exception is caught and "" is returned.
            scoreLine = homeName.concat(" ").concat(homeScore).concat(" - ").concat(awayScore).concat(" ").concat(awayName);
        } catch (Exception e) {
            return scoreLine;
        }

        return scoreLine;
    }

    /**
     * Each row layout has icon and time views for both sides. An away fact hides the away icon and
     * time, uses the home-side icon and time views, and right-aligns the name. A home fact does
     * the reverse and left-aligns the name. Own goals add "(o.g.)" to the name instead of an icon,
     * and unrecognised types get no icon. The row must have no parent yet, or addView throws
     * IllegalStateException.
     */
    public void addFactRow(View factRow, LinearLayout factsLayout, MatchFact fact, boolean isAwayView) {

        ImageView awayIcon = (ImageView) factRow.findViewById(R.id.awayIcon);
        CustomFont awayTime = (CustomFont) factRow.findViewById(R.id.textview_away_time);
        CustomFont playerName = (CustomFont) factRow.findViewById(R.id.textview_player);
        CustomFont homeTime = (CustomFont) factRow.findViewById(R.id.textview_home_time);
        // Reset to the goal icon on every call, so the field always holds the goal drawable after
        // this method runs.
        iconResId = R.drawable.ic_goal_small;
        ImageView homeIcon = (ImageView) factRow.findViewById(R.id.homeIcon);
        String playerNameTxt = fact.getPlayer_name();

        if (isAwayView) {
            awayIcon.setVisibility(View.GONE);
            awayTime.setVisibility(View.GONE);
            playerName.setGravity(Gravity.RIGHT);

            homeTime.setText(fact.getTime_extra());

            if (fact.getEvent_type().equalsIgnoreCase("Goal")) {

                homeIcon.setImageResource(iconResId);
            } else if (fact.getEvent_type().equalsIgnoreCase("Dismissal")) {

                homeIcon.setImageResource(R.drawable.red_card_small);
            } else if (fact.getEvent_type().equalsIgnoreCase("(o.g.)")) {

                playerNameTxt = playerNameTxt.concat(fact.getEvent_type());
            } else if (fact.getEvent_type().equalsIgnoreCase("Booking")) {

                homeIcon.setImageResource(R.drawable.yellow_card_small);
            }
            // Only the away-view name gets a trailing space.
            playerName.setText(playerNameTxt.concat(" "));
        } else {
            homeIcon.setVisibility(View.GONE);
            homeTime.setVisibility(View.GONE);
            playerName.setGravity(Gravity.LEFT);

            awayTime.setText(fact.getTime_extra());

            if (fact.getEvent_type().equalsIgnoreCase("Goal")) {

                awayIcon.setImageResource(iconResId);
            } else if (fact.getEvent_type().equalsIgnoreCase("Dismissal")) {

                awayIcon.setImageResource(R.drawable.red_card_small);
            } else if (fact.getEvent_type().equalsIgnoreCase("(o.g.)")) {

                playerNameTxt = playerNameTxt.concat(fact.getEvent_type());
            } else if (fact.getEvent_type().equalsIgnoreCase("Booking")) {

                awayIcon.setImageResource(R.drawable.yellow_card_small);
            }
            playerName.setText(playerNameTxt);
        }
        factsLayout.addView(factRow);
    }

    /**
     * Called from the scheduler thread every 60 seconds. It only builds and enqueues the rugby
     * request, whose MatchInfoResponseListener wraps this fragment. A RequestException shows the
     * no-network error.
     */
    final void loadRugbyMatchInfo(String matchId) {

        try {
            Log.i(TAG, matchId);
            RugbyMatchInfoRequest request = new RugbyMatchInfoRequest(matchId,
                    new MatchInfoResponseListener(this),

                    new ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {

                            getBaseActivity().hideProgress();
                            getBaseActivity().handleVolleyError(error, null, false);

                        }

                    });

            getBaseActivity().addToRequestQueue(request);

        } catch (RequestException e) {
            getBaseActivity().showNoNetworkError();
        }
    }


    /**
     * Binds one side of a rugby match: team name in upper case, badge through the PNG loader,
     * match status, then the score and scorer lists through bindRugbyScore. Any exception along
     * the way, such as a missing view or a null team, is caught and reported with a generic error,
     * so views bound before the failure keep their new values.
     */
    void bindRugbyTeam(RugbyMatchInfoObject matchInfo, boolean home) {
        try {
            View teamSection;
            String teamName = "";
            RugbyTeamObject team = null;

            if (home) {
                teamSection = getBaseActivity().findViewById(R.id.homeTeamSection);
                team = matchInfo.homeTeam;
                teamName = team.name;
                rugbyHomeName = teamName;
            } else {
                teamSection = getBaseActivity().findViewById(R.id.awayTeamSection);
                team = matchInfo.awayTeam;
                teamName = team.name;
                rugbyAwayName = teamName;
            }

            ((CustomFont) teamSection.findViewById(R.id.textTeamName)).setText(teamName.toUpperCase());

            ((NetworkImageViewExt) teamSection.findViewById(R.id.imageViewTeamBadge)).setImageUrl(
                    team.badgeURL,
                    VolleyManager.getInstance(getBaseActivity()).getPngLoader());

            //-----------SCORE UPDATE

            View rugbyScoreSection = getBaseActivity().findViewById(R.id.rugby_score_section);

            if (matchInfo.status != null) {

                ((CustomFont) rugbyScoreSection.findViewById(R.id.textMatchStatus)).setText(matchInfo.status.toUpperCase());
                if (matchInfo.status.equalsIgnoreCase("result")) {
                    // shutdown() lets a run in progress finish, and a scheduled executor cancels
                    // its periodic task on shutdown, so no further rugby polls are made.
                    refreshExecutor.shutdown();
                }
            }


            // The score is stored as a string in the matching field before it is drawn.
            if (home) {
                rugbyHomeScore = Integer.toString(matchInfo.homeTeam.score);
                bindRugbyScore(rugbyScoreSection, rugbyHomeScore, home, matchInfo);
            } else {
                rugbyAwayScore = Integer.toString(matchInfo.awayTeam.score);
                bindRugbyScore(rugbyScoreSection, rugbyAwayScore, home, matchInfo);

            }

        } catch (Exception e) {

            getBaseActivity().showError("There was a problem trying to fetch match Data");
        }

    }

    /**
     * Writes the score string to the home or away score view chosen by isHomeTeam. It then fills
     * that side's column in four stat rows: tries, conversions, penalties and drop goals. A null
     * array leaves that column unchanged.
     */
    private void bindRugbyScore(View rugbyScoreSection, String teamAwayScore, boolean isHomeTeam, RugbyMatchInfoObject matchInfoObject) {
        CustomFont scoreToAdd = null;

        if (isHomeTeam)
            scoreToAdd = (CustomFont) rugbyScoreSection.findViewById(R.id.score_to_add_home);
        else
            scoreToAdd = (CustomFont) rugbyScoreSection.findViewById(R.id.score_to_add_away);

        TextView txtViewScore = scoreToAdd;

        txtViewScore.setText(teamAwayScore);

        rugbyStatsLayout = (LinearLayout) getBaseActivity().findViewById(R.id.rugbyStatsLayout);

        View rugbyStatsTries = rugbyStatsLayout.findViewById(R.id.tries);
        View rugbyStatsConversion = rugbyStatsLayout.findViewById(R.id.conversion);
        View rugbyStatsPenalties = rugbyStatsLayout.findViewById(R.id.penalties);
        View rugbyStatsGoal = rugbyStatsLayout.findViewById(R.id.drop_goal);

        ArrayList<ScoreObject> teamToAddScorers;
        ArrayList<ScoreObject> teamToAddConversion;
        ArrayList<ScoreObject> teamToAddPenalties;
        ArrayList<ScoreObject> teamToAddDrop;
        if (isHomeTeam) {
            RugbyTeamObject homeTeam = matchInfoObject.homeTeam;

            if (homeTeam.tries != null) {
                ((CustomFont) rugbyStatsTries.findViewById(R.id.stat_name)).setText("Tries".toUpperCase());

                LinearLayout rugbyStatTry = (LinearLayout) rugbyStatsTries.findViewById(R.id.homeRugbyStat);

                // Grouping happens before rendering, so each displayed row comes from the sorted
                // list that groupScorers returns.
                teamToAddScorers = groupScorers(homeTeam.tries);

                addScorerList(rugbyStatTry, teamToAddScorers, isHomeTeam);
            }

            if (homeTeam.conversions != null) {
                ((CustomFont) rugbyStatsConversion.findViewById(R.id.stat_name)).setText("Conversions".toUpperCase());
                LinearLayout rugbyStatConversion = (LinearLayout) rugbyStatsConversion.findViewById(R.id.homeRugbyStat);

                teamToAddConversion = groupScorers(homeTeam.conversions);

                addScorerList(rugbyStatConversion, teamToAddConversion, isHomeTeam);
            }

            if (homeTeam.penalties != null) {
                ((CustomFont) rugbyStatsPenalties.findViewById(R.id.stat_name)).setText("Penalties".toUpperCase());

                LinearLayout rugbyStatPenalties = (LinearLayout) rugbyStatsPenalties.findViewById(R.id.homeRugbyStat);


                teamToAddPenalties = groupScorers(homeTeam.penalties);

                addScorerList(rugbyStatPenalties, teamToAddPenalties, isHomeTeam);
            }

            if (homeTeam.dropGoals != null) {
                ((CustomFont) rugbyStatsGoal.findViewById(R.id.stat_name)).setText("Drop Goals".toUpperCase());

                LinearLayout rugbyStatGoal = (LinearLayout) rugbyStatsGoal.findViewById(R.id.homeRugbyStat);


                teamToAddDrop = groupScorers(homeTeam.dropGoals);

                addScorerList(rugbyStatGoal, teamToAddDrop, isHomeTeam);
            }

        } else {
            RugbyTeamObject awayTeam = matchInfoObject.awayTeam;

            if (awayTeam.tries != null) {

                LinearLayout rugbyStatTry = (LinearLayout) rugbyStatsTries.findViewById(R.id.awayRugbyStat);
                teamToAddScorers = groupScorers(awayTeam.tries);

                addScorerList(rugbyStatTry, teamToAddScorers, isHomeTeam);
            }

            if (awayTeam.conversions != null) {

                LinearLayout rugbyStatConversion = (LinearLayout) rugbyStatsConversion.findViewById(R.id.awayRugbyStat);
                teamToAddConversion = groupScorers(awayTeam.conversions);

                addScorerList(rugbyStatConversion, teamToAddConversion, isHomeTeam);
            }

            if (awayTeam.penalties != null) {

                LinearLayout rugbyStatPenalties = (LinearLayout) rugbyStatsPenalties.findViewById(R.id.awayRugbyStat);
                teamToAddPenalties = groupScorers(awayTeam.penalties);

                addScorerList(rugbyStatPenalties, teamToAddPenalties, isHomeTeam);
            }

            if (awayTeam.dropGoals != null) {

                LinearLayout rugbyStatGoal = (LinearLayout) rugbyStatsGoal.findViewById(R.id.awayRugbyStat);
                teamToAddDrop = groupScorers(awayTeam.dropGoals);

                addScorerList(rugbyStatGoal, teamToAddDrop, isHomeTeam);
            }
        }


    }

    // Merges the entries of each player into one, listing all of that player's minutes.
    private ArrayList<ScoreObject> groupScorers(ScoreObject[] scorers) {

        HashMap<String, ArrayList<Integer>> groupedScorers = new HashMap<>();
        ArrayList<ScoreObject> scorersList = new ArrayList<>();

        for (int i = 0; i < scorers.length; i++) {

            ScoreObject curr = scorers[i];

            ArrayList<Integer> minutes = new ArrayList<>();

            if (groupedScorers.containsKey(curr.player)) {

                minutes = groupedScorers.get(curr.player);
                minutes.add(curr.minutes);
                // The minutes are kept sorted in the map, so every later entry for the same player
                // lists all minutes seen so far in ascending order, each followed by ", ".
                Collections.sort(minutes);
                String minutesString = "";
                for (Integer minute : minutes) {
                    minutesString = minutesString.concat(Integer.toString(minute).concat(", "));
                }
                scorersList.add(new ScoreObject(curr.player, minutesString));
            } else {
                minutes.add(curr.minutes);
                groupedScorers.put(curr.player, minutes);
                scorersList.add(new ScoreObject(curr.player, Integer.toString(curr.minutes)));
            }
        }

        // The reverse is followed by a HashSet pass that loses its order, and the final sort by
        // player name decides the order that is returned.
        Collections.reverse(scorersList);

        Set<ScoreObject> hs = new HashSet<>();
        hs.addAll(scorersList);
        scorersList.clear();
        scorersList.addAll(hs);
        Collections.sort(scorersList, new Comparator<ScoreObject>() {
            @Override
            public int compare(ScoreObject one, ScoreObject two) {
                return one.player.compareTo(two.player);
            }
        });

        return scorersList;
    }

    /**
     * Clears the column and then inflates one scorer row per entry, in list order. A null list
     * leaves the column untouched. Rows are inflated with no parent and attached in addScorerRow.
     */
    private void addScorerList(LinearLayout rugbyStatTry, ArrayList<ScoreObject> scorers, boolean isHomeTeam) {

        if (scorers != null) {
            rugbyStatTry.removeAllViews();
            int sizeScorers = scorers.size();
            for (int i = 0; i < sizeScorers; i++) {
                View scorerRow = getBaseActivity().getLayoutInflater().inflate(R.layout.rugby_scorer_row, null);
                addScorerRow(scorerRow, scorers.get(i), isHomeTeam, rugbyStatTry, i, sizeScorers);
            }
        }
    }

    /**
     * Mirrors the text by side: home rows read "player minutes" and away rows read "minutes
     * player". The minutes string first goes through Globals.removeComma. Only the matching text
     * view is made visible.
     */
    private void addScorerRow(View scoreRow, ScoreObject score, boolean isHomeTeam, LinearLayout homeLayout, int idx, int maxIdx) {
        CustomFont cPlayer;

        String minutes = Globals.removeComma(score.condensedTime);


        if (isHomeTeam) {
            cPlayer = (CustomFont) scoreRow.findViewById(R.id.textview_player_home);
            cPlayer.setVisibility(View.VISIBLE);
            cPlayer.setText(score.player.concat(" ").concat(minutes));
        } else {
            cPlayer = (CustomFont) scoreRow.findViewById(R.id.textview_player_away);
            cPlayer.setVisibility(View.VISIBLE);
            cPlayer.setText(minutes.concat(" ").concat(score.player));
        }

        // Only the last row gets extra spacing: 15 px on the inner side and 10 px below. With
        // three scorers, idx 2 is the last. The cast requires the text view to sit inside a
        // RelativeLayout.
        if (idx == maxIdx - 1) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cPlayer.getLayoutParams();
            if (isHomeTeam)
                params.setMargins(0, 0, 15, 10);
            else
                params.setMargins(15, 0, 0, 10);


            cPlayer.setLayoutParams(params);
        }

        homeLayout.addView(scoreRow);
    }


    /**
     * Polled from the scheduler thread like the rugby request. The response goes to a
     * MatchInfoDetailsResponseListener built on this fragment.
     */
    final void loadCricketMatchInfo(String matchId) {

        try {
            CricketMatchInfoRequest request = new CricketMatchInfoRequest(matchId,
                    new MatchInfoDetailsResponseListener(this),

                    new ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {

                            getBaseActivity().hideProgress();
                            getBaseActivity().handleVolleyError(error, null, false);

                        }

                    });

            getBaseActivity().addToRequestQueue(request);

        } catch (RequestException e) {
            getBaseActivity().showNoNetworkError();
        }

    }

    /**
     * Takes both badge URLs from eventInfo rather than from match data, and loads each into the
     * badge view inside the home and away team sections through the PNG loader.
     */
    final void bindTeamBadges() {

        View homeTeamSection = getBaseActivity().findViewById(R.id.homeTeamSection);

        NetworkImageViewExt homeTeamBadge = (NetworkImageViewExt) homeTeamSection.findViewById(R.id.imageViewTeamBadge);

        homeTeamBadge.setImageUrl(eventInfo.homeTeamBadgeUrl, VolleyManager.getInstance(getBaseActivity()).getPngLoader());

        View awayTeamSection = getBaseActivity().findViewById(R.id.awayTeamSection);

        NetworkImageViewExt awayTeamBadge = (NetworkImageViewExt) awayTeamSection.findViewById(R.id.imageViewTeamBadge);

        awayTeamBadge.setImageUrl(eventInfo.awayTeamBadgeUrl, VolleyManager.getInstance(getBaseActivity()).getPngLoader());
    }

    /**
     * Caches the cricket layout, draws the score and counters, and then binds the related-content
     * link.
     */
    void bindCricketMatch(boolean homeTeam, CricketMatchInfoObject matchInfoObject) {
        cricketMatchLayout = (LinearLayout) getBaseActivity().findViewById(R.id.cricket_match_full_info);

        bindCricketScore(matchInfoObject);

        bindRelatedContent();
    }

    /**
     * Fills one cricket team section. The batting-indicator images change only when this team's
     * side is batting, with the right image shown for home and the left for away. Any other side
     * value counts as bowling. A null player array keeps the list's current adapter.
     */
    void bindCricketTeam(CricketTeamInfoObject teamInfoObject, boolean isHome) {

        View teamLayout;

        if (isHome)
            teamLayout = getBaseActivity().findViewById(R.id.homeTeamSection);
        else
            teamLayout = getBaseActivity().findViewById(R.id.awayTeamSection);

        String teamName = teamInfoObject.name;

        ImageView battingLeft = (ImageView) teamLayout.findViewById(R.id.imageViewBattingLeft);
        ImageView battingRight = (ImageView) teamLayout.findViewById(R.id.imageViewBattingRight);

        if (teamInfoObject.side.equalsIgnoreCase("batting")) {
            if (isHome) {
                battingLeft.setVisibility(View.GONE);
                battingRight.setVisibility(View.VISIBLE);
            } else {
                battingLeft.setVisibility(View.VISIBLE);
                battingRight.setVisibility(View.GONE);
            }

            battingTeamName = teamName;
        } else {
            bowlingTeamName = teamName;
        }
        ((CustomFont) teamLayout.findViewById(R.id.textTeamName)).setText(teamName.toUpperCase());

        if (teamInfoObject.battlingPlayer != null) {

            ListView teamList = (ListView) teamLayout.findViewById(R.id.listViewTeam);

            // Each bind creates a new CricketPlayerAdapter, which replaces the list contents with
            // this poll's players.
            ListAdapter listAdapter = new CricketPlayerAdapter(getBaseActivity(), R.layout.cricket_scorer_row, teamInfoObject.battlingPlayer, isHome);

            teamList.setAdapter(listAdapter);
        }
        // Once a result has been seen in bindCricketScore, every team section bound afterwards is
        // hidden.
        if (resultReachedFlag)
            teamLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the related entry's label as the link text and attaches a DictionaryItemClickListener
     * for that entry. Nothing changes when the event has no related content.
     */
    private void bindRelatedContent() {

        if (eventInfo.relatedContent != null) {
            final DictionaryEntry content = eventInfo.relatedContent;

            final String sourceUrl = content.label;

            TextView relatedNewsLink = (TextView) getBaseActivity().findViewById(R.id.textViewContentRelated);

            relatedNewsLink.setText(sourceUrl);

            relatedNewsLink.setOnClickListener(new DictionaryItemClickListener(this, content));
        }
    }

    /**
     * A result status sets the flag and stops polling before the views are bound, and the current
     * binding still runs to the end.
     */
    private void bindCricketScore(CricketMatchInfoObject matchInfoObject) {
        if (matchInfoObject.status.equalsIgnoreCase("result")) {
            resultReachedFlag = true;
            refreshExecutor.shutdown();
        }

        CustomFont comment = (CustomFont) getBaseActivity().findViewById(R.id.cricket_match_comment);

        // A null comment hides the view, and a comment on a later poll shows it again.
        if (matchInfoObject.comment != null) {
            comment.setText(matchInfoObject.comment.toUpperCase());
            comment.setVisibility(View.VISIBLE);
        } else {
            comment.setVisibility(View.GONE);
        }

        // The overs and last-wicket blocks reuse the same child ids, so each value is looked up
        // inside its own parent view.
        View overs = getBaseActivity().findViewById(R.id.overs);

        ((CustomFont) overs.findViewById(R.id.overs_lastwickets)).setText("OVERS");
        ((CustomFont) overs.findViewById(R.id.overs_lastwickets_text)).setText(matchInfoObject.overs);

        View lastWicket = getBaseActivity().findViewById(R.id.last_wickets);

        ((CustomFont) lastWicket.findViewById(R.id.overs_lastwickets)).setText("LAST WICKET");
        ((CustomFont) lastWicket.findViewById(R.id.overs_lastwickets_text)).setText(matchInfoObject.lastWicket);

        //WICKETS
        LinearLayout layoutToAdd = (LinearLayout) getBaseActivity().findViewById(R.id.score_to_add_runs);

        // The layout is cleared on every poll, so the counters are rebuilt instead of stacking up.
        // Example: totalWickets "7" gives one small FlipView that flips through 0 to 7.
        layoutToAdd.removeAllViews();

        totalWicketsText = matchInfoObject.totalWickets;

        for (int i = 0; i < totalWicketsText.length(); i++) {
            char currentDigit = totalWicketsText.charAt(i);

            FlipView flipView = new FlipView(getBaseActivity());

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.score_width_small),
                    (int) getResources().getDimension(R.dimen.score_height_small));
            params.setMargins(0, 0, 5, 0);
            flipView.setLayoutParams(params);

            layoutToAdd.addView(flipView);

            // Any character that is not a digit makes Integer.parseInt in setFlipDigit throw,
            // which ends this binding before the runs are drawn.
            setFlipDigit(Character.toString(currentDigit), flipView, true);
        }

        bindCricketRuns(matchInfoObject);
    }

    /**
     * Gives the view a fresh PageAdapter and registers this fragment as its listener. It then
     * calls smoothFlipTo for every page from 0 up to the digit, in order, so "3" flips to 0, 1, 2
     * and 3 and the counter appears to count up.
     */
    private void setFlipDigit(String digit, FlipView flipView, boolean isSmall) {

        flipView.setAdapter(new PageAdapter(this.getActivity(), isSmall));
        flipView.setOnFlipListener(this);

        for (int i = 0; i <= Integer.parseInt(digit); i++) {
            flipView.smoothFlipTo(i);
        }
    }

    /**
     * Writes the upper-cased status and rebuilds one large FlipView per character of runsScored.
     * For example, "142" gives three views that count up to 1, 4 and 2.
     */
    private void bindCricketRuns(CricketMatchInfoObject matchInfoObject) {
        //RUNS
        View cricketScoreSection = getBaseActivity().findViewById(R.id.cricket_score_section);

        String matchTitleFormatted = matchInfoObject.status;

        ((CustomFont) cricketScoreSection.findViewById(R.id.textMatchStatus)).setText(matchTitleFormatted.toUpperCase());

        LinearLayout cScoreLayoutToAdd = (LinearLayout) cricketScoreSection.findViewById(R.id.score_to_add);

        cScoreLayoutToAdd.removeAllViews();

        runsScoredText = matchInfoObject.runsScored;


        for (int i = 0; i < runsScoredText.length(); i++) {
            char currentDigit = runsScoredText.charAt(i);

            FlipView flipView = new FlipView(getBaseActivity());

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.score_width),
                    (int) getResources().getDimension(R.dimen.score_height));
            params.setMargins(0, 0, 5, 0);
            flipView.setLayoutParams(params);

            cScoreLayoutToAdd.addView(flipView);

            setFlipDigit(Character.toString(currentDigit), flipView, false);
        }
    }

    /**
     * Starts SupportActivity with the id and type passed as the "id" and "type" extras.
     */
    final void openSupportActivity(String id, String type) {

        final Intent intent = new Intent(getBaseActivity(), SupportActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);

        startActivity(intent);
    }


    /**
     * Example: "England", "Australia", "245" and "6" give "England 245 FOR 6 v Australia". Unlike
     * formatScoreLine, a null argument is not caught here and throws.
     */
    public String formatMatchTitle(String teamBatting, String teamBowling, String runs, String wickets) {
        String matchTitle = "";

        matchTitle = teamBatting.concat(" ").concat(runs).concat(" FOR ").concat(wickets).concat(" v ").concat(teamBowling);

        return matchTitle;
    }

    /**
     * Clicks the options button and stores the pending comment before clicking the comment header.
     * performClick runs the click handler at once, so the comment is already in place when the
     * header handler runs. Both static views must already be set.
     */
    public void onCommentAdded(String comment, CommentRequestDAO commentObject) {
        PostOptionsButtonView.moreOptionButton.performClick();
        CommentFragmentSection.setPendingComment(comment, commentObject);
        CommentFragmentSection.commentHeader.performClick();

    }


}
