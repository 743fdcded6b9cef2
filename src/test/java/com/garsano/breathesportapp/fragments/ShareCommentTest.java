/*
 * Robolectric tests of a comment row's option panel in SupportActivity: sharing to Twitter, to the
 * clipboard and to Facebook, flagging, and the prompt an unverified user gets before flagging.
 * openOptions builds SupportActivity for a post, opens its comments and taps an option button on
 * the first row. nextStarted picks out the next activity started for a result, and banner turns a
 * string into the spaced capitals the success banner shows. Effects on the server are read from
 * the stub server's comment records (NoOfShares, _flags), and signOut logs the session out after
 * each test.
 */
package com.garsano.breathesportapp.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garsano.breathesportapp.AppTestSupport;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.SupportActivity;
import com.garsano.breathesportapp.activities.TwitterAuthorizeActivity;
import com.garsano.breathesportapp.backend.UserSession;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import twitter4j.Twitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sharing a comment (Twitter, clipboard, Facebook) and flagging one, from a comment row's options.
 */
public class ShareCommentTest extends AppTestSupport {

    /**
     * The comment text, hashtag suffix and link that sharing builds for the first comment of post
     * p15, which the server records as c11.
     */
    private static final String LONG = "Wales must win the breakdown at Twickenham, or the England pack will run riot all afternoon.";
    private static final String SUFFIX = "#SixNationsEnglandvWalespreview";
    private static final String URL = "https://sharehub.example/latest/p15/";

    @After
    public void signOut() {
        // UserSession keeps its sign-in across tests, so each test ends signed out and the next
        // starts as a guest unless it signs in.
        UserSession.logout();
    }

    /** Opens a post's comments and taps the given option button on its first row. */
    private static SupportActivity openOptions(String postId, int buttonId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupportActivity.class)
                .putExtra("id", postId).putExtra("type", "post");
        final SupportActivity post = Robolectric.buildActivity(SupportActivity.class, intent).setup().get();
        waitFor("the comment header", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return post.findViewById(R.id.relativeLayoutCommentHeader) != null;
            }
        });
        // Tapping the header opens the comment list; the wait below then holds until at least one
        // row is laid out.
        post.findViewById(R.id.relativeLayoutCommentHeader).performClick();
        waitFor("the first row", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((RecyclerView) post.findViewById(R.id.comments_recycle_view)).getChildCount() > 0;
            }
        });
        ((RecyclerView) post.findViewById(R.id.comments_recycle_view)).getChildAt(0).findViewById(buttonId).performClick();
        idle();
        // Tapping a row's option button must show the panel before any option can be chosen.
        assertEquals(View.VISIBLE, post.findViewById(R.id.sharingOptionPanel).getVisibility());
        return post;
    }

    /** The next activity started for a result, passing over those started without one (the menu). */
    private static Intent nextStarted(final Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        waitFor("a started activity", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Intents are taken off the queue on each poll; plain starts carry a negative
                // request code and are dropped, and the loop stops at the first one with a code of
                // 0 or more.
                for (IntentForResult started; next[0] == null && (started = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
                    next[0] = started.requestCode >= 0 ? started.intent : null;
                }
                return next[0] != null;
            }
        });
        return next[0];
    }

    @Test
    public void sharesAnotherUsersCommentToTwitterCutTo70() throws Exception {
        startApp();
        signIn("fan1", "password1");
        Twitter.setTestAccount("42", "Fan One", "fanone", "token-42", "secret-42");
        SupportActivity post = openOptions("p15", R.id.imageButtonShare);
        post.findViewById(R.id.imageButtonTwitterShare).performClick();

        Intent auth = nextStarted(post);
        assertEquals(TwitterAuthorizeActivity.class.getName(), auth.getComponent().getClassName());
        // Stands in for the finished sign-in by returning a verifier, after which the app goes on
        // to start the tweet.
        shadowOf(post).receiveResult(auth, Activity.RESULT_OK, new Intent().putExtra("VERIFIER", "verifier"));
        Intent tweet = nextStarted(post);
        // The text and the suffix after it make 70 characters.
        String cut = LONG.substring(0, 70 - SUFFIX.length());
        assertEquals("ambassador:'" + cut + "... '" + SUFFIX + " " + URL, tweet.getStringExtra(Intent.EXTRA_TEXT));
        // Reporting the tweet as sent makes the app record the share on the server.
        shadowOf(post).receiveResult(tweet, Activity.RESULT_OK, null);

        waitFor("the share on the server", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.comment("c11").get("NoOfShares").getAsInt() == 1;
            }
        });
        waitForText(post, banner(post.getString(R.string.twitter_success)));
    }

    @Test
    public void copiesCommentToClipboard() throws Exception {
        startApp();
        SupportActivity post = openOptions("p15", R.id.imageButtonShare);
        post.findViewById(R.id.imageButtonShareToClipboard).performClick();
        idle();

        ClipboardManager clipboard = (ClipboardManager) post.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets the full text, not the 70-character cut, with the suffix joined
        // straight onto it.
        assertEquals("ambassador : " + LONG + SUFFIX + " " + URL, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(texts(post.findViewById(R.id.success)).contains(banner("Copied to clipboard")));
        // After copying, the option panel closes.
        assertEquals(View.GONE, post.findViewById(R.id.sharingOptionPanel).getVisibility());
    }

    @Test
    public void flagsCommentAndHidesTheFlagButton() throws Exception {
        startApp();
        signIn("fan1", "password1");
        SupportActivity post = openOptions("p1", R.id.imageButtonMoreOption);
        post.findViewById(R.id.imageButtonFlag).performClick();

        waitForText(post, banner(post.getString(R.string.our_team_will_investigate)));
        // The first comment of post p1 is c2 on the server, and a single flag shows there as a
        // count of 1.
        assertEquals(1, server.comment("c2").get("_flags").getAsInt());
        assertEquals(View.GONE, post.findViewById(R.id.sharingOptionPanel).getVisibility());

        // Reopened, the comment's options show it flagged instead of the flag button.
        ((RecyclerView) post.findViewById(R.id.comments_recycle_view)).getChildAt(0).findViewById(R.id.imageButtonMoreOption).performClick();
        idle();
        assertEquals(View.GONE, post.findViewById(R.id.imageButtonFlag).getVisibility());
        assertEquals(View.VISIBLE, post.findViewById(R.id.imageButtonFlagged).getVisibility());
    }

    @Test
    public void unverifiedUserIsAskedToVerifyBeforeFlagging() throws Exception {
        startApp();
        // newfan is an unverified account, so the flag is refused on the client.
        signIn("newfan", "password3");
        SupportActivity post = openOptions("p15", R.id.imageButtonMoreOption);
        post.findViewById(R.id.imageButtonFlag).performClick();

        waitFor("the verify prompt", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        assertEquals(post.getString(R.string.verify_account_message_flag), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The refused flag sent nothing to the server: c11 has no _flags field.
        assertFalse(server.comment("c11").has("_flags"));
    }

    @Test
    public void facebookWithoutAccountReportsCancel() throws Exception {
        startApp();
        signIn("fan1", "password1");
        SupportActivity post = openOptions("p15", R.id.imageButtonShare);
        // The count before the attempt, compared at the end to show nothing was shared.
        int shares = server.comment("c11").get("NoOfShares").getAsInt();
        post.findViewById(R.id.imageButtonFacebookShare).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog shows at once, before the Facebook sign-in runs.
        assertTrue(progress.isShowing());
        // The sign-in is cancelled: the progress goes, and nothing is shared.
        idle();

        assertFalse(progress.isShowing());
        assertEquals(View.GONE, post.findViewById(R.id.success).getVisibility());
        // After the cancel, the panel stays open and no success banner appears.
        assertEquals(View.VISIBLE, post.findViewById(R.id.sharingOptionPanel).getVisibility());
        assertEquals(shares, server.comment("c11").get("NoOfShares").getAsInt());
    }

    /** The text in capitals with a space around each letter, as the banners show it. */
    private static String banner(String text) {
        // Replacing the empty string puts a space before every character and one at the end: "ok"
        // becomes " O K ". toUpperCase uses the default locale.
        return text.toUpperCase().replace("", " ");
    }
}
