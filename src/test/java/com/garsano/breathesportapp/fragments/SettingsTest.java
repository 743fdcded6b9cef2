/*
 * Robolectric tests of the settings screen reached from MenuActivity's drawer: muting click
 * sounds, the contact e-mail, connecting Twitter through TwitterAuthorizeActivity and
 * disconnecting it, signing out to a guest feed, and the sign-in prompt a guest gets from Edit
 * profile. openSettings taps the drawer and waits for the fragment tagged "settings_fragment".
 * postRow and findRow find a feed card by its header text, and clickSoundPool reads ClickSounds'
 * private singleton through reflection. Activities started for a result are built by hand, and
 * their results are passed back with receiveResult.
 */
package com.garsano.breathesportapp.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.SoundPool;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garsano.breathesportapp.AppTestSupport;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.MenuActivity;
import com.garsano.breathesportapp.activities.SplashScreenActivity;
import com.garsano.breathesportapp.activities.TwitterAuthorizeActivity;
import com.garsano.breathesportapp.backend.UserSession;
import com.garsano.breathesportapp.backend.dao.user.UserDAO;
import com.garsano.breathesportapp.utils.ClickSounds;
import com.garsano.breathesportapp.utils.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import twitter4j.Twitter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTestSupport {

    @Test
    public void soundOffSilencesCheers() throws Exception {
        signIn("ambassador", "password2");
        final MenuActivity menu = startApp();
        final View boo = postRow(menu, "The Open: course changes").findViewById(R.id.imageButtonBoo);
        // The boo comes first so the sound pool exists when clickSoundPool reads it below.
        boo.performClick();
        waitFor("the boo", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The button is disabled once the boo has gone through, which is what the wait
                // detects.
                return !boo.isEnabled();
            }
        });
        // The device has loaded both click sounds.
        SoundPool pool = clickSoundPool();
        shadowOf(pool).notifyResourceLoaded(R.raw.boo, true);
        shadowOf(pool).notifyResourceLoaded(R.raw.cheer, true);
        // Forgets the plays so far, so only sounds played after muting count in the final check.
        shadowOf(pool).clearPlayed();

        CheckBox sound = (CheckBox) openSettings(menu).getView().findViewById(SettingsFragment.AUDIO_SWITCH_ID);
        // Sound starts switched on for a signed-in user who has not changed it.
        assertTrue(sound.isChecked());
        sound.performClick();
        // The stored preference defaults to true when missing, so reading false proves the switch
        // wrote it.
        assertFalse(Preferences.mPreferences.getBoolean(Preferences.SOUND, true));
        // Drawer item 0 returns to the feed where the card is.
        clickDrawerItem(menu, 0);
        final View cheer = postRow(menu, "The Open: course changes").findViewById(R.id.imageButtonCheers);
        cheer.performClick();
        waitFor("the cheer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !cheer.isEnabled();
            }
        });
        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.cheer));
    }

    @Test
    public void contactUsSendsEmail() throws Exception {
        MenuActivity menu = startApp();
        // A guest can use Contact us; no sign-in happens in this test.
        openSettings(menu).contactUs.performClick();
        // No mail app on the device: the chooser carries a plain e-mail.
        Intent mail = shadowOf(menu).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"support@acme.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback on Acme Android App", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void connectTwitterStoresTokensAndOffClears() throws Exception {
        signIn("fan1", "password1");
        final MenuActivity menu = startApp();
        CheckBox twitter = (CheckBox) openSettings(menu).getView().findViewById(SettingsFragment.TWITTER_SWITCH_ID);
        assertFalse(twitter.isChecked());
        Twitter.setTestAccount("42", "Fan One", "fanone", "tw-token", "tw-secret");
        twitter.performClick();
        // The progress dialog shown by the tap is kept so the last wait can check that it has
        // closed.
        final Dialog progress = ShadowDialog.getLatestDialog();
        waitFor("the Twitter sign-in page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Peeking leaves the queue untouched, so the intent can still be taken below; the
                // request code tells the sign-in start apart from any other start.
                ShadowActivity.IntentForResult next = shadowOf(menu).peekNextStartedActivityForResult();
                return next != null && next.requestCode == 63524;
            }
        });
        ShadowActivity.IntentForResult started = shadowOf(menu).getNextStartedActivityForResult();
        Activity authorize = Robolectric.buildActivity(TwitterAuthorizeActivity.class, started.intent).setup().get();
        WebView web = (WebView) ((ViewGroup) authorize.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://api.twitter.com/oauth/authenticate?oauth_token=request-tw-token", shadowOf(web).getLastLoadedUrl());
        // Twitter's page, once the user allows the app, goes on to the callback address with the verifier.
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://company.example/?oauth_token=request-tw-token&oauth_verifier=v42", null);
        // The callback address makes the authorize activity finish with its result.
        assertTrue(authorize.isFinishing());
        shadowOf(menu).receiveResult(started.intent, shadowOf(authorize).getResultCode(), shadowOf(authorize).getResultIntent());
        waitFor("the Twitter user", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both the stored secret and the closed progress dialog are needed, so the token
                // exchange is over before the switch is checked.
                return UserSession.getTwitterAccessTokenSecret() != null && !progress.isShowing();
            }
        });
        assertTrue(twitter.isChecked());
        assertEquals("tw-token", UserSession.getTwitterAccessToken());
        assertEquals("tw-secret", UserSession.getTwitterAccessTokenSecret());

        // Switching off clears both tokens at once; no wait is needed before the asserts.
        twitter.performClick();
        assertNull(UserSession.getTwitterAccessToken());
        assertNull(UserSession.getTwitterAccessTokenSecret());
    }

    @Test
    public void signOutReturnsToTodayAsGuest() throws Exception {
        signIn("fan1", "password1");
        MenuActivity menu = startApp();
        openSettings(menu).signOut.performClick();
        // Confirms the sign-out question with its positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(menu.isFinishing());
        assertNull(UserSession.getInstance().getUserId());
        assertNull(UserSession.getInstance().getAccessToken());
        // No user rows are left in the local store after sign-out.
        assertTrue(UserDAO.listAll(UserDAO.class).isEmpty());

        // Sign-out restarts the app through an intent on the application, which is replayed
        // through the splash screen to a fresh MenuActivity.
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, restart).setup().get();
        MenuActivity today = Robolectric.buildActivity(MenuActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        waitForText(today, "County Championship: day one report");
        // The first tab of the restarted menu is Today.
        assertEquals("Today", texts(today.findViewById(R.id.tabs)).get(0));
        // As a guest, the settings offer sign-in instead of the account.
        assertTrue(texts(openSettings(today).getView()).contains("Sign in / Sign up"));
    }

    @Test
    public void guestEditProfileShowsSignInSheet() throws Exception {
        MenuActivity menu = startApp();
        openSettings(menu).editProfile.performClick();
        idle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Sign in or register to take part."));
    }

    /** Taps SETTINGS in the drawer. */
    private static SettingsFragment openSettings(final MenuActivity menu) throws Exception {
        // Drawer item 5 is the settings screen.
        clickDrawerItem(menu, 5);
        waitFor("the settings", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return menu.getSupportFragmentManager().findFragmentByTag("settings_fragment") != null;
            }
        });
        return (SettingsFragment) menu.getSupportFragmentManager().findFragmentByTag("settings_fragment");
    }

    /** Waits for the feed card with the given title. */
    private static View postRow(final MenuActivity menu, final String title) throws Exception {
        // A one-element array lets the callable hand the found row back out.
        final View[] row = new View[1];
        waitFor(title, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                row[0] = findRow(menu.getWindow().getDecorView(), title);
                return row[0] != null;
            }
        });
        return row[0];
    }

    private static View findRow(View view, String title) {
        // A view whose parent is a RecyclerView is treated as a row: only its header is compared
        // and its children are not searched, so a row without a header gives null.
        if (view.getParent() instanceof RecyclerView) {
            TextView header = (TextView) view.findViewById(R.id.textViewPostHeader);
            return header != null && title.contentEquals(header.getText()) ? view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = findRow(((ViewGroup) view).getChildAt(i), title);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    /** The SoundPool the cheer and boo sounds play in, built on the first cheer or boo. */
    private static SoundPool clickSoundPool() throws Exception {
        // Both fields are private; instance is static and read with a null target, then pool is
        // read from that instance.
        Field instance = ClickSounds.class.getDeclaredField("instance");
        Field pool = ClickSounds.class.getDeclaredField("pool");
        instance.setAccessible(true);
        pool.setAccessible(true);
        return (SoundPool) pool.get(instance.get(null));
    }
}
