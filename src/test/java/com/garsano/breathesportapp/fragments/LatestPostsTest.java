/*
 * Tests the latest-posts page of one category against the test server. It finds the category's
 * page in the menu pager, waits for the first ten posts, pages on scroll, and checks cheer and boo
 * for signed-in, guest and unverified users. The static helpers are shared with other tests;
 * pending() walks Volley's queue to find which posts URL is in flight. Reaction counts are read
 * both from the card texts and from the server's copy of the post, so the tests check that the two
 * agree.
 */
package com.garsano.breathesportapp.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.garsano.breathesportapp.AppTestSupport;
import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.MenuActivity;
import com.garsano.breathesportapp.activities.SupportActivity;
import com.garsano.breathesportapp.backend.dao.post.PostPageDAO;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Latest posts of a category, paged on scroll, and cheer and boo on the cards.
 */
public class LatestPostsTest extends AppTestSupport {

    @Test
    public void signedInUserPagesToTheEndAndCheersAPost() throws Exception {
        signIn("fan1", "password1");
        // The Football page must show Football posts only; the cricket report belongs to another
        // category.
        final RecyclerView list = loaded(page(startApp(), "Football"));
        assertTrue(texts(list).contains("Arsenal v Chelsea: team news and preview"));
        assertFalse(texts(list).contains("County Championship: day one report"));

        // Scrolling to the tenth row asks for page 2; a count of 12 means the server held two more
        // Football posts.
        list.scrollToPosition(9);
        waitFor("the second page", new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getItemCount() == 12;
            }
        });
        list.scrollToPosition(11);
        idle();
        assertTrue(texts(list).contains("Stadium guide: Emirates"));

        // findViewHolderForAdapterPosition only finds rows that are laid out, which the scroll and
        // idle above make sure of.
        View card = list.findViewHolderForAdapterPosition(11).itemView;
        // The server's count is read first, so the check does not depend on the seed data.
        int likes = post("p12").get("NoOfLikes").getAsInt();
        card.findViewById(R.id.imageButtonCheers).performClick();
        waitForCount(card, R.id.textViewCheerNumber, likes + 1);
        // After a cheer the cheer button stays disabled, so the same post cannot be cheered twice.
        assertFalse(card.findViewById(R.id.imageButtonCheers).isEnabled());
        assertEquals(likes + 1, post("p12").get("NoOfLikes").getAsInt());
    }

    @Test
    public void booAfterCheerSwitchesTheReaction() throws Exception {
        signIn("fan1", "password1");
        RecyclerView list = loaded(page(startApp(), "Football"));
        View card = list.findViewHolderForAdapterPosition(1).itemView;
        int likes = count(card, R.id.textViewCheerNumber), boos = count(card, R.id.textViewBooNumber);

        card.findViewById(R.id.imageButtonCheers).performClick();
        waitForCount(card, R.id.textViewCheerNumber, likes + 1);
        card.findViewById(R.id.imageButtonBoo).performClick();
        waitForCount(card, R.id.textViewBooNumber, boos + 1);

        // Booing after a cheer takes the cheer back: the cheer count returns to its start, the
        // cheer button is enabled again, and the server agrees.
        assertEquals(likes, count(card, R.id.textViewCheerNumber));
        assertTrue(card.findViewById(R.id.imageButtonCheers).isEnabled());
        assertFalse(card.findViewById(R.id.imageButtonBoo).isEnabled());
        JsonObject p2 = post("p2");
        assertEquals(likes, p2.get("NoOfLikes").getAsInt());
        assertEquals(boos + 1, p2.get("NoOfDislikes").getAsInt());
    }

    @Test
    public void guestCheerAsksToSignInAndUnverifiedBooAsksToVerify() throws Exception {
        RecyclerView list = loaded(page(startApp(), "Football"));
        View card = list.findViewHolderForAdapterPosition(0).itemView;
        int likes = count(card, R.id.textViewCheerNumber);
        // As a guest, a cheer only shows the sign-in dialog; neither the card nor the server count
        // changes.
        card.findViewById(R.id.imageButtonCheers).performClick();
        waitForDialog("Sign in or register to take part.");
        assertEquals(likes, count(card, R.id.textViewCheerNumber));
        assertTrue(card.findViewById(R.id.imageButtonCheers).isEnabled());
        assertEquals(likes, post("p1").get("NoOfLikes").getAsInt());

        // the card opens the post
        card.findViewById(R.id.textViewPostHeader).performClick();
        // The started intent is taken from the application's shadow, where Robolectric records it.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SupportActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("p1", open.getStringExtra("id"));
        assertEquals("Post", open.getStringExtra("type"));

        signIn("newfan", "password3");
        // The app is started again after newfan signs in, so the page is built for that user.
        list = loaded(page(startApp(), "Football"));
        card = list.findViewHolderForAdapterPosition(0).itemView;
        int boos = count(card, R.id.textViewBooNumber);
        card.findViewById(R.id.imageButtonBoo).performClick();
        waitForDialog("Please verify your account to boo.");
        assertEquals(boos, count(card, R.id.textViewBooNumber));
        assertEquals(boos, post("p1").get("NoOfDislikes").getAsInt());
    }

    /**
     * The next page is asked for only after a full page while the server holds more; a pull to refresh starts over,
     * and a failed one stops its spinner.
     */
    @Test
    public void nextPageIsAskedForOnlyWhileTheServerHasMore() throws Exception {
        final LatestPostsFragment page = page(startApp(), "Football");
        final RecyclerView list = loaded(page);
        // A null lastPage means no page is on record, and a scroll must then send nothing.
        page.lastPage = null;
        assertNull(askMore(page));
        // Each case is traced through the rule. Page 1 of size 10 with total 10 means all posts
        // are shown. Page 1 of size 9 is not a full page. Page 2 with total 20 has already reached
        // 20. Only 1/10/11 and 2/10/21 ask for more, naming pages 2 and 3.
        assertNull(askMore(page, 1, 10, 10));
        assertNull(askMore(page, 1, 9, 30));
        assertNull(askMore(page, 2, 10, 20));
        assertTrue(askMore(page, 1, 10, 11).contains("api/Post/2/10?category=1&order=Date&direction=Desc"));
        assertTrue(askMore(page, 2, 10, 21).contains("api/Post/3/10?"));
        // Whatever those requests returned, the server's twelve Football posts leave the list at
        // 12.
        assertEquals(12, list.getAdapter().getItemCount());

        // A refresh asks for page 1 again, and once it loads, lastPage points back to page 1.
        page.onRefresh();
        assertTrue(pending().contains("api/Post/1/10?"));
        loaded(page);
        assertEquals(1, page.lastPage.page);

        // Pointing the base URL at the server's down/ path makes the refresh fail, and the failure
        // must stop the spinner.
        System.setProperty("api.base.url", server.baseUrl + "down/");
        page.swipeRefresh.setRefreshing(true);
        page.onRefresh();
        waitForSpinnerToStop(page.swipeRefresh);
    }

    static void waitForSpinnerToStop(final SwipeRefreshLayout spinner) throws Exception {
        waitFor("the spinner to stop", new Callable<Boolean>() {
            public Boolean call() {
                return !spinner.isRefreshing();
            }
        });
    }

    /** Swipes the menu's pager to the category's page once the pages are there. */
    static LatestPostsFragment page(final MenuActivity menu, final String category) throws Exception {
        final LatestPostsFragment[] page = {null};
        waitFor("the page " + category, new Callable<Boolean>() {
            public Boolean call() {
                // The fragment can exist before its page is selected. The poll keeps the last
                // matching fragment it finds.
                for (Fragment f : menu.getSupportFragmentManager().getFragments()) {
                    if (f instanceof LatestPostsFragment && category.equals(((LatestPostsFragment) f).category)) {
                        page[0] = (LatestPostsFragment) f;
                    }
                }
                return page[0] != null;
            }
        });
        // The page is selected by comparing titles, so the category name must match a tab title
        // exactly.
        for (int i = 0; i < MenuActivity.pagerAdapter.getCount(); i++) {
            if (category.equals(MenuActivity.pagerAdapter.getPageTitle(i))) {
                MenuActivity.viewPager.setCurrentItem(i);
            }
        }
        idle();
        return page[0];
    }

    /** The page's list once its first page of posts is shown. */
    static RecyclerView loaded(final LatestPostsFragment page) throws Exception {
        // page() idles first, so the fragment's root view exists by the time it is read.
        final RecyclerView list = (RecyclerView) page.rootView.findViewById(R.id.latest_post_recycle);
        waitFor("the first page", new Callable<Boolean>() {
            public Boolean call() {
                // Ten is the size the first request asks for, as the api/Post/1/10 URL shows.
                return list.getAdapter() != null && list.getAdapter().getItemCount() == 10;
            }
        });
        return list;
    }

    /** The posts request a scroll to the end sends after the given last page, or null if none. */
    static String askMore(LatestPostsFragment page, int number, int size, int total) throws Exception {
        // Sets the page number, size and total that the scroll logic reads to decide whether to
        // ask for more.
        page.lastPage = new PostPageDAO();
        page.lastPage.page = number;
        page.lastPage.size = size;
        page.lastPage.total = total;
        return askMore(page);
    }

    static String askMore(LatestPostsFragment page) throws Exception {
        page.loadPosts(true, "onScroll", false);
        // The URL is captured right after loadPosts queues the request, before Volley can answer
        // it.
        String url = pending();
        // The helper then waits for the request to finish, so the next call starts with an empty
        // queue.
        waitFor("the page", new Callable<Boolean>() {
            public Boolean call() {
                return pending() == null;
            }
        });
        return url;
    }

    /** The Football posts request in flight, or null. */
    static String pending() {
        final String[] url = {null};
        // The filter returns false for every request, so cancelAll cancels nothing and only serves
        // to walk the queue. The category=1 parameter matches the Football requests, as the URLs
        // checked above show.
        GarsaNoApplication.getInstance().getRequestQueue().cancelAll(new RequestQueue.RequestFilter() {
            public boolean apply(Request<?> request) {
                if (request.getUrl().contains("api/Post/") && request.getUrl().contains("category=1&")) {
                    url[0] = request.getUrl();
                }
                return false;
            }
        });
        return url[0];
    }

    static int count(View card, int id) {
        // The counters must hold plain integers; parseInt throws otherwise.
        return Integer.parseInt(((TextView) card.findViewById(id)).getText().toString());
    }

    static void waitForCount(final View card, final int id, final int count) throws Exception {
        waitFor("count " + count, new Callable<Boolean>() {
            public Boolean call() {
                return count(card, id) == count;
            }
        });
    }

    static void waitForDialog(final String text) throws Exception {
        waitFor(text, new Callable<Boolean>() {
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                // The latest dialog may be an earlier one, so it must be showing and also contain
                // the text.
                return dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text);
            }
        });
    }

    /** The post as the server holds it now. */
    static JsonObject post(String id) throws Exception {
        // The post is fetched straight from the server, which wraps it under a "Post" key.
        InputStreamReader in = new InputStreamReader(new URL(server.baseUrl + "api/Post/" + id).openStream(), "UTF-8");
        return new Gson().fromJson(in, JsonObject.class).getAsJsonObject("Post");
    }
}
