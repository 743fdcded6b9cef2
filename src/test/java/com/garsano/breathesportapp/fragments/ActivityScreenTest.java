/*
 * Checks the screen that shows a signed-in user's scores as animated bars. It opens the screen
 * from the drawer, advances the main looper until no bar has an animation left, and compares each
 * bar's text with the server's score scaled against the tier maximum. One test walks the Twitter
 * share: it sets a test account, feeds results back to the screen's started activities, and waits
 * for the server's Sharing figure to rise. The last test pins down formatScore's rounding.
 */
package com.garsano.breathesportapp.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.garsano.breathesportapp.AppTestSupport;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.MenuActivity;
import com.garsano.breathesportapp.activities.TwitterAuthorizeActivity;
import com.garsano.breathesportapp.utils.Globals;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.Duration;
import java.util.concurrent.Callable;

import twitter4j.Twitter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ActivityScreenTest extends AppTestSupport {

    /** Taps the drawer's ACTIVITY and lets fan1's bars run to their end. */
    private static View openActivity(final MenuActivity menu) throws Exception {
        clickDrawerItem(menu, 3);
        // The score is read before the wait, so the expected total comes from the same server
        // state the screen loads.
        final JsonObject score = server.score("fan1");
        // A one-element array lets the anonymous Callable hand the found view back out, because it
        // can only capture final locals.
        final View[] root = new View[1];
        // The bars animate on the main looper's clock, so it moves on while Volley answers.
        waitFor("the bars at their values", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Fragment screen = menu.getSupportFragmentManager().findFragmentByTag("activity_fragment");
                // Until the fragment transaction and the server response have both happened, the
                // fragment or its view can be missing. Returning false keeps the poll going.
                if (screen == null || screen.getView() == null) {
                    return false;
                }
                root[0] = screen.getView();
                for (int row : new int[] { R.id.totalScore, R.id.influence, R.id.sharing, R.id.opinion, R.id.contribution }) {
                    // A row that still has an animation attached may be showing an intermediate
                    // value.
                    if (root[0].findViewById(row).getAnimation() != null) {
                        return false;
                    }
                }
                // Only the total is used as the ready signal; the tests compare the other rows
                // themselves.
                return bar(root[0], R.id.totalScore).equals(expected(score, "TotalScore"));
            }
        });
        return root[0];
    }

    private static String bar(View root, int row) {
        return ((TextView) root.findViewById(row).findViewById(R.id.score)).getText().toString();
    }

    private static String label(View root, int row) {
        return ((TextView) root.findViewById(row).findViewById(R.id.label)).getText().toString();
    }

    /** One figure of the server's score against its tier's maximum, on the screen's 0 to 10 scale. */
    private static String expected(JsonObject score, String name) {
        double value = score.get(name).getAsDouble();
        double max = score.getAsJsonObject("Tier").get(name).getAsDouble();
        // The value is capped at the tier maximum before dividing. For example, 12 against a
        // maximum of 10 gives 1.0, shown as "10.0", and 5 against 10 gives 0.5, shown as "5.0".
        return ActivityFragment.formatScore(Math.min(value, max) / max);
    }

    @Test
    public void showsScoreAndBarsFromServer() throws Exception {
        signIn("fan1", "password1");
        View root = openActivity(startApp());
        JsonObject score = server.score("fan1");

        assertEquals(expected(score, "TotalScore"), bar(root, R.id.totalScore));
        assertEquals(expected(score, "Influence"), bar(root, R.id.influence));
        assertEquals(expected(score, "Sharing"), bar(root, R.id.sharing));
        // The row labelled Opinion shows the contribution figures and the one labelled Reaction the opinion ones.
        assertEquals("Opinion", label(root, R.id.opinion));
        assertEquals(expected(score, "Contribution"), bar(root, R.id.opinion));
        assertEquals("Reaction", label(root, R.id.contribution));
        assertEquals(expected(score, "Opinion"), bar(root, R.id.contribution));
    }

    @Test
    public void sharesTierToTwitter() throws Exception {
        signIn("fan1", "password1");
        // This account is what the Twitter sign-in hands back. It is cleared in the finally block
        // so other tests do not inherit it.
        Twitter.setTestAccount("42", "Fan One", "fanone", "token-42", "secret-42");
        try {
            final MenuActivity menu = startApp();
            View root = openActivity(menu);
            final JsonObject before = server.score("fan1");
            // The launcher's start of the menu screen is still on record; the Twitter screens come after it.
            while (shadowOf(menu).getNextStartedActivityForResult() != null) {
            }
            // The share item shows the overlay holding the Facebook and Twitter buttons.
            shadowOf(menu).clickMenuItem(R.id.ic_share);
            idle();
            assertEquals(View.VISIBLE, root.findViewById(R.id.shareOverlay).getVisibility());
            // a Facebook share first, which finds no Facebook account here
            root.findViewById(R.id.shareFacebook).performClick();
            idle();
            root.findViewById(R.id.shareTwitter).performClick();

            // Twitter's sign-in page answers with its verifier, then the tweet composer with OK.
            Intent auth = nextStarted(menu);
            assertEquals(TwitterAuthorizeActivity.class.getName(), auth.getComponent().getClassName());
            // Returns a successful sign-in result carrying a verifier, which lets the screen go on
            // to the tweet composer.
            shadowOf(menu).receiveResult(auth, Activity.RESULT_OK, new Intent().putExtra("VERIFIER", "verifier"));
            Intent tweet = nextStarted(menu);
            // The expected tweet uses the score from before sharing, because the tweet is composed
            // before the server records the share.
            assertEquals("My score on Playfield is " + expected(before, "TotalScore") + " at "
                    + before.getAsJsonObject("Tier").get("Name").getAsString()
                    + " level. Come and join me at https://www.playfield.example", tweet.getStringExtra(Intent.EXTRA_TEXT));
            shadowOf(menu).receiveResult(tweet, Activity.RESULT_OK, null);

            // The server credits a tier share by adding 3 to Sharing; the test polls for that rise
            // rather than waiting a fixed time.
            waitFor("the tier share on the server", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return server.score("fan1").get("Sharing").getAsDouble() == before.get("Sharing").getAsDouble() + 3;
                }
            });
            assertEquals(View.VISIBLE, root.findViewById(R.id.success).getVisibility());
            // The success text is spaced by Globals.spaceText and upper-cased, the same way the
            // screen shows it.
            assertEquals(Globals.spaceText(menu.getString(R.string.twitter_success)).toUpperCase(),
                    ((TextView) root.findViewById(R.id.textViewShareSuccessfull)).getText().toString());
        } finally {
            Twitter.setTestAccount(null, null, null, null, null);
        }
    }

    /** The activity the screen starts next, once the Twitter threads have started it. */
    private static Intent nextStarted(final Activity activity) throws Exception {
        waitFor("a started activity", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peek leaves the record in place, so getNextStartedActivityForResult can still
                // take it once the wait ends.
                return shadowOf(activity).peekNextStartedActivityForResult() != null;
            }
        });
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    @Test
    public void scoreIsOutOfTenWithOneDecimalRoundedHalfUp() {
        // formatScore scales the fraction to ten and keeps one decimal. Each case can be traced:
        // 0.123 becomes 1.23 and shows "1.2", while 0.125 becomes 1.25 and shows "1.3", so an
        // exact half rounds up.
        assertEquals("10.0", ActivityFragment.formatScore(1.0));
        assertEquals("0.0", ActivityFragment.formatScore(0.0));
        assertEquals("5.0", ActivityFragment.formatScore(0.5));
        assertEquals("7.5", ActivityFragment.formatScore(0.75));
        assertEquals("1.2", ActivityFragment.formatScore(0.123));
        assertEquals("1.3", ActivityFragment.formatScore(0.125));
    }
}
