/*
 * Tests the post detail screen in SupportActivity against the test server's posts: opening a post
 * from the dashboard, copying it or sharing it to Twitter from the more-options view, playing a
 * video embed, the error dialog for a missing post, and how links in the body are routed. Most
 * tests open a post through openPost, which builds SupportActivity from "id" and "type" extras,
 * and then wait for the title before acting. The Twitter test installs a test account on the
 * Twitter class, answers the sign-in and composer activities with results, and resets the account
 * in finally.
 */
package com.garsano.breathesportapp.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.garsano.breathesportapp.AppTestSupport;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.MenuActivity;
import com.garsano.breathesportapp.activities.SupportActivity;
import com.garsano.breathesportapp.activities.TwitterAuthorizeActivity;
import com.garsano.breathesportapp.activities.WebViewScreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import twitter4j.Twitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PostDetailTest extends AppTestSupport {

    /**
     * The title of post p13 on the test server, used both to wait for the load and inside the
     * expected share texts.
     */
    private static final String TITLE = "County Championship: day one report";

    /** Opens a post the way its links and notifications do, and waits for the server's answer. */
    private SupportActivity openPost(String id) {
        // Returns as soon as setup is done; each caller waits for the title or a view itself.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupportActivity.class)
                .putExtra("id", id).putExtra("type", "post");
        return Robolectric.buildActivity(SupportActivity.class, intent).setup().get();
    }

    /** The activity the post screen starts next, once its threads have started it. */
    private static Intent nextStarted(final Activity activity) throws Exception {
        // Polls for an activity started for result, because the share flow starts it after the
        // screen has handled the click; the peek leaves it queued for the get below.
        waitFor("a started activity", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivityForResult() != null;
            }
        });
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    @Test
    public void opensPostFromDashboard() throws Exception {
        final MenuActivity menu = startApp();
        // The dashboard fills its topics list once the server answers, so the test waits for a
        // first child before reading it.
        waitFor("dashboard topic", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView topics = (RecyclerView) menu.findViewById(R.id.live_topics_recycle);
                return topics != null && topics.getChildCount() > 0;
            }
        });
        RecyclerView topics = (RecyclerView) menu.findViewById(R.id.live_topics_recycle);
        // The first topic's title is read here and later compared with TITLE, so the first
        // dashboard topic must be post p13.
        String title = ((TextView) topics.getChildAt(0).findViewById(R.id.dashboard_topic_text)).getText().toString();
        topics.getChildAt(0).findViewById(R.id.topicImage).performClick();
        // The image click starts the post from the application context, so the intent is taken
        // from the application's shadow.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SupportActivity post = Robolectric.buildActivity(SupportActivity.class, intent).setup().get();

        waitForText(post, title);
        assertEquals(TITLE, title);
        WebView body = (WebView) post.findViewById(R.id.webViewHTML);
        // The body is loaded with loadDataWithBaseURL, and its HTML must contain the post's first
        // paragraph.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("<p>Yorkshire dig in at Headingley.</p>"));
    }

    @Test
    public void copiesPostToClipboard() throws Exception {
        SupportActivity post = openPost("p13");
        waitForText(post, TITLE);
        // The more-options view is clicked before the clipboard entry is clicked.
        post.findViewById(R.id.more_option_view).performClick();
        post.findViewById(R.id.addToClipboard).performClick();

        ClipboardManager clipboard = (ClipboardManager) post.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is title, share link, then a hashtag made from the title with spaces and
        // the colon removed: "County Championship: day one report" gives
        // "#CountyChampionshipdayonereport".
        assertEquals(TITLE + " https://sharehub.example/latest/p13/ #CountyChampionshipdayonereport",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to Clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesPostToTwitter() throws Exception {
        signIn("fan1", "password1");
        // The account is set before the post opens and reset to nulls in finally, so it cannot
        // leak into other tests.
        Twitter.setTestAccount("42", "Fan One", "fanone", "token-42", "secret-42");
        try {
            final SupportActivity post = openPost("p13");
            waitForText(post, TITLE);
            // The share count is read only after the post has loaded, so the later check looks for
            // exactly one more share.
            final int before = server.shareCount("p13");
            post.findViewById(R.id.more_option_view).performClick();
            post.findViewById(R.id.shareTwitter).performClick();

            // Twitter's sign-in page answers with its verifier, then the tweet composer with OK.
            Intent auth = nextStarted(post);
            assertEquals(TwitterAuthorizeActivity.class.getName(), auth.getComponent().getClassName());
            // The sign-in activity's result carries the "VERIFIER" extra, and the screen then
            // starts the tweet composer.
            shadowOf(post).receiveResult(auth, Activity.RESULT_OK, new Intent().putExtra("VERIFIER", "verifier"));
            Intent tweet = nextStarted(post);
            // Unlike the clipboard text, the tweet puts the hashtag before the link.
            assertEquals(TITLE + " #CountyChampionshipdayonereport https://sharehub.example/latest/p13/",
                    tweet.getStringExtra(Intent.EXTRA_TEXT));
            shadowOf(post).receiveResult(tweet, Activity.RESULT_OK, null);

            // The share reaches the server after the composer returns OK, so the test polls until
            // the count rises by one.
            waitFor("the share on the server", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return server.shareCount("p13") == before + 1;
                }
            });
            assertEquals(post.getString(R.string.twitter_success), ShadowToast.getTextOfLatestToast());
        } finally {
            Twitter.setTestAccount(null, null, null, null, null);
        }
    }

    @Test
    public void videoIconPlaysTheVideoEmbed() throws Exception {
        // Post p2 has a video, and its icon turns visible only once the post has loaded.
        final SupportActivity post = openPost("p2");
        waitFor("the video icon", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return post.findViewById(R.id.imageViewVideoIcon).getVisibility() == View.VISIBLE;
            }
        });
        post.findViewById(R.id.imageViewVideoIcon).performClick();
        // The icon click starts WebViewScreenActivity, which is built here so the test can read
        // what its web view loads.
        Intent started = shadowOf(post).getNextStartedActivity();
        final WebView web = (WebView) Robolectric.buildActivity(WebViewScreenActivity.class, started).setup().get()
                .findViewById(R.id.webViewScreen);
        waitFor("the embed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(web).getLastLoadDataWithBaseURL() != null;
            }
        });
        // The embed is loaded as HTML data: an iframe pointing at the video with allowfullscreen
        // set.
        assertEquals("<iframe src=\"https://video.example/goals-of-the-week/\" allowfullscreen></iframe>",
                shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void missingPostShowsDialogAndCloses() throws Exception {
        // The server has no post p404, so fetching it fails and the screen shows the error dialog.
        final SupportActivity post = openPost("p404");
        waitFor("the error dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("There was a problem trying to fetch data from Post", shadowOf(dialog).getMessage().toString());
        // The positive button dismisses the dialog and finishes the activity; idle lets those
        // queued steps run before isFinishing is checked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(post.isFinishing());
    }

    @Test
    public void linksInBodyOpenTheirScreens() throws Exception {
        SupportActivity post = openPost("p13");
        waitForText(post, TITLE);
        WebView body = (WebView) post.findViewById(R.id.webViewHTML);

        // The web view client's hook is called directly: a /latest/<id>/ link opens that post and
        // a /live/<id>/ link opens that event, both started from the application context.
        shadowOf(body).getWebViewClient().shouldOverrideUrlLoading(body, "https://sharehub.example/latest/p3/");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SupportActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p3", next.getStringExtra("id"));
        assertEquals("post", next.getStringExtra("type"));

        shadowOf(body).getWebViewClient().shouldOverrideUrlLoading(body, "https://sharehub.example/live/e4/");
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("e4", next.getStringExtra("id"));
        assertEquals("event", next.getStringExtra("type"));

        // Any other link opens the in-app web view, which loads it.
        shadowOf(body).getWebViewClient().shouldOverrideUrlLoading(body, "https://news.example/story");
        // Unlike the share-site links, this one is started from the post activity itself, so it is
        // read from the post's shadow.
        next = shadowOf(post).getNextStartedActivity();
        Activity web = Robolectric.buildActivity(WebViewScreenActivity.class, next).setup().get();
        assertEquals("https://news.example/story", shadowOf((WebView) web.findViewById(R.id.webViewScreen)).getLastLoadedUrl());
    }
}
