/*
 * Drives Facebook and Twitter sign-in and sign-up under Robolectric, with test accounts set on
 * Session and Twitter and the test server's record of linked providers. fromGuestSheet enters
 * through the drawer's guest sheet. next waits for a started intent and returns it unbuilt, so a
 * caller can alter extras first. authorizeTwitter plays Twitter's page: it waits for the launch,
 * builds TwitterAuthorizeActivity, fires the callback address into its WebViewClient or presses
 * back, and returns the result to the caller. The tests then check prefilled fields, marked
 * errors, progress dialogs and the UserSession.
 */
package com.garsano.breathesportapp.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.facebook.Session;
import com.garsano.breathesportapp.AppTestSupport;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.MenuActivity;
import com.garsano.breathesportapp.activities.SignInActivity;
import com.garsano.breathesportapp.activities.SignUpChoiceActivity;
import com.garsano.breathesportapp.activities.SignUpSocialActivity;
import com.garsano.breathesportapp.activities.TwitterAuthorizeActivity;
import com.garsano.breathesportapp.activities.VerifyAccountActivity;
import com.garsano.breathesportapp.backend.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.concurrent.Callable;

import twitter4j.Twitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign in or up with Facebook or Twitter, the social sign-up form and Twitter's authorisation page,
 * against the stubs/ server.
 */
public class SocialSignInTest extends AppTestSupport {

    @Test
    public void facebookAccountWithoutEmailFillsTheFormAndIsSignedIn() throws Exception {
        // The account has no e-mail, which is what leaves the form's e-mail field empty.
        Session.setTestAccount("9001", "Sam Sprinter", null, "fb-token-9001");
        Activity choice = fromGuestSheet(startApp(), "Register", SignUpChoiceActivity.class);
        choice.findViewById(R.id.button_signup_facebook).performClick();
        Intent next = next(choice, SignUpSocialActivity.class);
        // The avatar address the choice screen builds from the Facebook id.
        assertEquals("http://graph.facebook.com/9001/picture", next.getStringExtra("AVATAR"));
        // Facebook's picture service is out of reach: the stubs/ server's image stands in for it.
        Activity form = Robolectric.buildActivity(SignUpSocialActivity.class,
                next.putExtra("AVATAR", server.baseUrl + "img/fb-9001.png")).setup().get();
        final ImageView avatar = (ImageView) form.findViewById(R.id.imageViewEmptyAvatar);
        EditText email = (EditText) form.findViewById(R.id.editTextInsertEmail);
        EditText userName = (EditText) form.findViewById(R.id.editTextInsertUsername);
        // The e-mail is left for the user to fill, and the Facebook name is put in the user name
        // field.
        assertEquals("", email.getText().toString());
        assertEquals("Sam Sprinter", userName.getText().toString());
        // The avatar loads after the screen is up, so the test polls until the image holds a
        // bitmap.
        waitFor("the avatar", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return avatar.getDrawable() instanceof BitmapDrawable;
            }
        });

        email.setText("sam@example.com");
        userName.setText("sam_s");
        form.findViewById(R.id.button_login).performClick();
        next(form, VerifyAccountActivity.class);
        // Signing up links only facebook:9001 to the new sam_s account, and it also fills the
        // session.
        assertEquals(Arrays.asList("facebook:9001"), server.linked("sam_s"));
        assertNotNull(UserSession.getInstance().getUserId());
        assertEquals("Bearer", UserSession.getInstance().getThirdPartyToken());
        // SignUpChoiceFragment.userInfo is static, so it still holds the register type and the
        // avatar address sent to the form after the form's sign-up.
        assertEquals("facebook", SignUpChoiceFragment.userInfo.getRegisterType());
        assertEquals(server.baseUrl + "img/fb-9001.png", SignUpChoiceFragment.userInfo.getAvatarUrl());
    }

    @Test
    public void failedUserLoadAfterSocialSignUpHidesTheProgress() throws Exception {
        SignUpChoiceActivity choice = (SignUpChoiceActivity) fromGuestSheet(startApp(), "Register", SignUpChoiceActivity.class);
        // api.base.url is pointed at the server's down/ path after the choice screen is built and
        // before the fragment's Facebook sign-up is called directly.
        System.setProperty("api.base.url", server.baseUrl + "down/");
        ((SignUpChoiceFragment) choice.getSupportFragmentManager().findFragmentById(R.id.fragment_sign_up_choice)).signUpWithFacebook();
        // Right after the call, the latest dialog is the sign-up's progress dialog.
        final Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Polls until a newer dialog has replaced the progress as the latest one; by then the
        // progress must be hidden.
        waitFor("the error", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != progress;
            }
        });
        assertFalse(progress.isShowing());
    }

    @Test
    public void twitterAccountTheServerKnowsSignsStraightIn() throws Exception {
        // The Twitter test account is set before the button is tapped, for the authorisation below
        // to use.
        Twitter.setTestAccount("4242", "Fan One", "fanone", "tw-token-4242", "tw-secret-4242");
        MenuActivity menu = startApp();
        Activity signIn = fromGuestSheet(menu, "Sign in", SignInActivity.class);
        signIn.findViewById(R.id.imageButtonTwitterSignin).performClick();
        authorizeTwitter(signIn, true);
        waitForFinishing(signIn);
        // u1 means the server matched the Twitter account to an existing user, and the session
        // keeps the token and secret.
        assertEquals("u1", UserSession.getInstance().getUserId());
        assertEquals("tw-token-4242", UserSession.getTwitterAccessToken());
        assertEquals("tw-secret-4242", UserSession.getTwitterAccessTokenSecret());

        clickDrawerItem(menu, 4);
        assertNotNull(menu.getSupportFragmentManager().findFragmentByTag("profile_fragment"));
    }

    @Test
    public void takenUserNameOnTheFormIsMarked() throws Exception {
        // The screen name fan1 is already taken by a seeded account.
        Twitter.setTestAccount("4343", "Fan Again", "fan1", "tw-token-4343", "tw-secret-4343");
        Activity choice = fromGuestSheet(startApp(), "Register", SignUpChoiceActivity.class);
        choice.findViewById(R.id.button_signup_twitter).performClick();
        authorizeTwitter(choice, true);
        Activity form = Robolectric.buildActivity(SignUpSocialActivity.class, next(choice, SignUpSocialActivity.class)).setup().get();
        final EditText userName = (EditText) form.findViewById(R.id.editTextInsertUsername);
        // The form puts the Twitter screen name into the user name field.
        assertEquals("fan1", userName.getText().toString());

        ((EditText) form.findViewById(R.id.editTextInsertEmail)).setText("fan.again@example.com");
        form.findViewById(R.id.button_login).performClick();
        waitFor("the marked user name", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // String.valueOf turns a null hint into "null", so the check is safe before any
                // hint is set.
                return "Username Already Taken".equals(String.valueOf(userName.getHint()));
            }
        });
        assertEquals(form.getResources().getColor(R.color.red_error), userName.getCurrentTextColor());
        assertNull(UserSession.getInstance().getUserId());
        // fan1 stays linked to twitter:4242 only, so the refused sign-up linked nothing.
        assertEquals(Arrays.asList("twitter:4242"), server.linked("fan1"));
    }

    @Test
    public void withNoAccountSignInIsCancelledAndTheUserStaysAGuest() throws Exception {
        Activity signIn = fromGuestSheet(startApp(), "Sign in", SignInActivity.class);
        // This test sets no Session or Twitter account, so each attempt must end with its progress
        // hidden and no session.
        signIn.findViewById(R.id.imageButtonFacebookSignin).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Idling runs the Facebook attempt to its end on the main looper.
        idle();
        assertFalse(progress.isShowing());

        signIn.findViewById(R.id.imageButtonTwitterSignin).performClick();
        progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Leaving Twitter's page by Back gives the sign-in screen a result without a verifier.
        authorizeTwitter(signIn, false);
        assertFalse(progress.isShowing());
        assertFalse(signIn.isFinishing());
        assertNull(UserSession.getInstance().getUserId());
        assertNull(UserSession.getTwitterAccessToken());
    }

    /** Opens the guest sheet from the drawer's profile item, taps the button and opens the screen it starts. */
    private static Activity fromGuestSheet(MenuActivity menu, String button, Class<? extends Activity> screen) throws Exception {
        clickDrawerItem(menu, 4);
        // Every Button with this label is tapped and the loop goes on; the sheet is expected to
        // hold just one.
        for (View view : ShadowDialog.getLatestDialog().getWindow().getDecorView().getTouchables()) {
            if (view instanceof Button && button.equals(((Button) view).getText().toString())) {
                view.performClick();
            }
        }
        // The started intent's class is checked before the screen is built, so a wrong screen
        // fails here.
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Twitter's page: allowing the app goes on to the callback address with the verifier; else the user leaves it. */
    private static void authorizeTwitter(final Activity activity, boolean allow) throws Exception {
        // Waits for a launch started for a result with request code 63524, the one used for
        // Twitter's page.
        waitFor("the Twitter sign-in page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ShadowActivity.IntentForResult next = shadowOf(activity).peekNextStartedActivityForResult();
                return next != null && next.requestCode == 63524;
            }
        });
        // Started for a result, the page is in both of the shadow's lists.
        shadowOf(activity).getNextStartedActivity();
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity authorize = Robolectric.buildActivity(TwitterAuthorizeActivity.class, intent).setup().get();
        // The page's WebView is the first child of the activity's content view.
        WebView web = (WebView) ((ViewGroup) authorize.findViewById(android.R.id.content)).getChildAt(0);
        if (allow) {
            // A page start at the callback address with oauth_verifier v1 is taken as the user
            // allowing the app.
            shadowOf(web).getWebViewClient().onPageStarted(web, "http://company.example/?oauth_token=t&oauth_verifier=v1", null);
        } else {
            authorize.onBackPressed();
        }
        // The page must have closed itself either way before its result is handed back.
        assertTrue(authorize.isFinishing());
        // Robolectric does not deliver results between separately built activities, so the page's
        // result code and intent are passed to the caller by hand.
        shadowOf(activity).receiveResult(intent, shadowOf(authorize).getResultCode(), shadowOf(authorize).getResultIntent());
    }

    private static Intent next(final Activity activity, Class<? extends Activity> screen) throws Exception {
        waitFor(screen.getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Peeking does not consume the intent, so the polling leaves it in place for the
                // get below.
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void waitForFinishing(final Activity activity) throws Exception {
        waitFor("the screen to close", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }
}
