/*
 * Drives the live-sports screens end to end under Robolectric against the shared test server. The
 * football test follows a tapped "livelounge" notification into the menu's competition list, opens
 * a competition in SupportActivity and then one of its events, and checks the score, goal rows and
 * stats. It then changes the server's score, runs one refresh by hand and waits for the new score,
 * and finally points the API at a failing path to check that the calendar's spinner stops. The
 * rugby and cricket tests go through openFirstEvent, which builds the competition screen straight
 * from extras and shuts down the detail fragment's refresh executor before the asserts run.
 */
package com.garsano.breathesportapp.fragments;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsano.breathesportapp.AppTestSupport;
import com.garsano.breathesportapp.MessageReceivingService;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.MenuActivity;
import com.garsano.breathesportapp.activities.SupportActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J13a-c: the live calendar's competitions, a competition's events, and an event's match info.
 */
public class LiveEventsTest extends AppTestSupport {

    @Test
    public void liveCalendarOpensFootballEventAndNextPollShowsNewScore() throws Exception {
        startApp();
        Context app = RuntimeEnvironment.getApplication();
        // Posts the notification a live-lounge push would produce, then reads the saved intent of
        // its PendingIntent from the shadow NotificationManager so MenuActivity starts as it would
        // after a tap; get(0) assumes this is the only notification posted.
        MessageReceivingService.showNotification(app, "Live now", "screen", "livelounge", new Intent(), null, null);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent tapped = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, tapped).setup().get();
        waitForText(menu, "FA CUP");
        // Clicking the first competition's name starts SupportActivity, and the next line takes
        // that started intent from the menu's shadow to build the screen.
        row(menu, R.id.competition_recycle, 0).findViewById(R.id.league_name).performClick();
        SupportActivity support = Robolectric.buildActivity(SupportActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        waitForText(support, "Liverpool");
        // The click target is the first event row's match layout; waiting for the scorer's name
        // makes sure the match data has arrived before anything is asserted.
        row(support, R.id.live_event_recycle, 0).findViewById(R.id.linearLayoutFootballMatch).performClick();
        waitForText(support, "B Saka ");
        // The score section reads home name, home score, "vs", away score and away name, in that
        // order.
        assertEquals(Arrays.asList("ARSENAL", "1", "vs", "0", "CHELSEA"), texts(support.findViewById(R.id.match_score)));
        View goal = ((android.view.ViewGroup) support.findViewById(R.id.listViewHome)).getChildAt(0);
        assertEquals(Arrays.asList("23", "B Saka "), texts(goal));
        // getCreatedFromResId proves the home goal row's icon was set from the small goal
        // drawable, not just that some image is shown.
        assertEquals(R.drawable.ic_goal_small, shadowOf(((ImageView) goal.findViewById(R.id.homeIcon)).getDrawable()).getCreatedFromResId());
        // containsAll rather than equality, so other stats rows may appear alongside possession 58
        // to 42.
        assertTrue(texts(support.findViewById(R.id.stats)).containsAll(Arrays.asList("P O S S E S S I O N   %", "58", "42")));

        // The fragment is looked up by the tag "EventDetailFragment" to reach its refreshExecutor
        // field.
        EventDetailFragment detail = (EventDetailFragment) support.getSupportFragmentManager().findFragmentByTag("EventDetailFragment");
        // Match m1 becomes 2–0 on the server; the finally block puts it back to 1–0 for later
        // tests and shuts the executor down even if an assert fails.
        server.putScore("m1", "2", "0");
        try {
            // The executor must still be running here, showing the detail screen has scheduled its
            // periodic refresh.
            assertFalse(detail.refreshExecutor.isShutdown());
            // what the executor runs every 60 seconds
            new RefreshDataRunnable(detail).run();
            // The refresh does not finish synchronously, so the test polls the home score view
            // until it reads "2" before checking the whole section.
            final TextView home = (TextView) support.findViewById(R.id.textViewTeamAScore);
            waitFor("the new score", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return home.getText().toString().equals("2");
                }
            });
            assertEquals(Arrays.asList("ARSENAL", "2", "vs", "0", "CHELSEA"), texts(support.findViewById(R.id.match_score)));
        } finally {
            server.putScore("m1", "1", "0");
            detail.refreshExecutor.shutdownNow();
        }

        // a failed pull to refresh of the calendar stops its spinner
        CompetitionFragment calendar = null;
        // The loop keeps the last CompetitionFragment it finds; if none is attached, calendar
        // stays null and the refresh lines throw a NullPointerException.
        for (Fragment f : menu.getSupportFragmentManager().getFragments()) {
            if (f instanceof CompetitionFragment) {
                calendar = (CompetitionFragment) f;
            }
        }
        // Moving the API base URL under the "down/" path makes the calendar's next request go to a
        // path that fails.
        System.setProperty("api.base.url", server.baseUrl + "down/");
        // The spinner is switched on by hand because onRefresh is called directly rather than
        // through a swipe; the wait then proves the failure path turns it off.
        calendar.swipeRefresh.setRefreshing(true);
        calendar.onRefresh();
        LatestPostsTest.waitForSpinnerToStop(calendar.swipeRefresh);
    }

    @Test
    public void rugbyAndCricketEventsShowTheirOwnScores() throws Exception {
        startApp();
        // Each sport waits for text only its own layout shows: a try scorer for rugby, the "OVERS"
        // heading for cricket.
        SupportActivity rugby = openFirstEvent("c3", "Six Nations", "Rugby", "Marcus Smith 12");
        // The rugby section reads period, home score, "-" and away score.
        assertEquals(Arrays.asList("2ND HALF", "16", "-", "10"), texts(rugby.findViewById(R.id.rugby_score_section)));
        assertEquals(Arrays.asList("TRIES", "Marcus Smith 12", "25 Louis Rees-Zammit"), texts(rugby.findViewById(R.id.tries)));

        SupportActivity cricket = openFirstEvent("c4", "County Championship", "Cricket", "OVERS");
        // Advances the main looper by two seconds so that tasks posted with a delay up to then run
        // before the cricket sections are read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("DAY 1", "1", "4", "5", "/", "3"), texts(cricket.findViewById(R.id.cricket_score_section)));
        assertEquals(Arrays.asList("YORKSHIRE", "57", "Root", "21", "Brook"), texts(cricket.findViewById(R.id.homeTeamSection)));
        assertTrue(texts(cricket.findViewById(R.id.overs)).contains("42.3"));
        // The related-content link opens post p13, carried as "id" and "type" extras on the
        // started intent.
        cricket.findViewById(R.id.textViewContentRelated).performClick();
        Intent related = shadowOf(cricket).getNextStartedActivity();
        assertEquals("p13", related.getStringExtra("id"));
        assertEquals("post", related.getStringExtra("type"));
    }

    @Test
    public void competitionWithoutEventsShowsEmptyMessage() throws Exception {
        // Competition c2 has no live events on the test server, so the message names the
        // competition and the event list is GONE rather than merely empty.
        SupportActivity support = competition("c2", "FA Cup", "Football");
        waitForText(support, "There are no live events in FA Cup yet. Please check back later.");
        assertEquals(View.GONE, support.findViewById(R.id.live_event_recycle).getVisibility());
    }

    /** The events of a competition, as its row in the live calendar opens them. */
    private static SupportActivity competition(String id, String name, String category) {
        // Builds the intent from extras instead of clicking a calendar row, so a competition opens
        // without first loading the calendar.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupportActivity.class).putExtra("type", "competition")
                .putExtra("id", id).putExtra("competitionName", name).putExtra("category", category);
        return Robolectric.buildActivity(SupportActivity.class, intent).setup().get();
    }

    /**
     * Opens the competition, waits for at least one event row, clicks the first, and waits for the
     * text `shown` from the detail.
     */
    private SupportActivity openFirstEvent(String id, String name, String category, String shown) throws Exception {
        SupportActivity support = competition(id, name, category);
        waitFor(name + " events", hasRows(support));
        row(support, R.id.live_event_recycle, 0).findViewById(R.id.linearLayoutFootballMatch).performClick();
        waitForText(support, shown);
        EventDetailFragment detail = (EventDetailFragment) support.getSupportFragmentManager().findFragmentByTag("EventDetailFragment");
        // Shutting the executor down stops the scheduled refresh from changing the views while the
        // caller asserts on them.
        detail.refreshExecutor.shutdownNow();
        return support;
    }

    /**
     * True once the event list has an adapter with at least one item; the null check covers the
     * time before the data arrives.
     */
    private static Callable<Boolean> hasRows(final SupportActivity support) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView list = (RecyclerView) support.findViewById(R.id.live_event_recycle);
                return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
            }
        };
    }

    /**
     * A RecyclerView binds no view holders until measured and laid out, so it is given a fixed 480
     * by 4000 pixel size first; a position that is not bound within that height makes
     * findViewHolderForAdapterPosition return null and itemView throw.
     */
    private static View row(Activity activity, int listId, int position) {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
