/*
 * Walks the e-mail sign-up path screen by screen under Robolectric: the choice screen, the form
 * with its camera avatar and confirm dialog, verification by code, the walkthrough and the
 * dashboard. At each step it checks what the test server recorded. Started activities are only
 * recorded by the shadows, so next polls a screen for the intent it started, checks the class and
 * builds that activity, and every step is chained by hand this way. submit fills the form, accepts
 * the e-mail confirm dialog and idles; register chains form and submit to reach a verify screen
 * for a new user name. Field errors are read from the red_error hint colour and the hint text, and
 * held asks the server whether it has an account.
 */
package com.garsano.breathesportapp.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsano.breathesportapp.AppTestSupport;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.CameraActivity;
import com.garsano.breathesportapp.activities.MenuActivity;
import com.garsano.breathesportapp.activities.SignUpChoiceActivity;
import com.garsano.breathesportapp.activities.SignUpEmailActivity;
import com.garsano.breathesportapp.activities.VerifyAccountActivity;
import com.garsano.breathesportapp.activities.WalkthroughActivity;
import com.garsano.breathesportapp.backend.UserSession;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign up with e-mail, verify the account and the walkthrough, against the stubs/ server.
 */
public class SignUpTest extends AppTestSupport {

    /**
     * The JpegCamera shadow from ProfileTest applies to this test alone, for the CameraActivity it
     * drives.
     */
    @Test
    @Config(shadows = ProfileTest.JpegCamera.class)
    public void guestRegistersVerifiesWalksThroughAndReachesTheDashboardSignedIn() throws Exception {
        MenuActivity menu = startApp();
        clickDrawerItem(menu, 4);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Register");
        Activity choice = next(menu, SignUpChoiceActivity.class);
        choice.findViewById(R.id.button_signup_email).performClick();
        Activity form = next(choice, SignUpEmailActivity.class);
        // The camera feature is declared in the shadow package manager before the camera button is
        // tapped, and the next line expects that tap to have started an activity.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        form.findViewById(R.id.imageButtonCamera).performClick();
        Intent started = shadowOf(form).getNextStartedActivity();
        Activity camera = Robolectric.buildActivity(CameraActivity.class, started).setup().get();
        camera.findViewById(R.id.button_capture).performClick();
        camera.findViewById(R.id.imageButtonAccept).performClick();
        // Robolectric does not pass results between activities that are built separately, so the
        // camera's result code and intent are handed to the form by hand.
        shadowOf(form).receiveResult(started, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        ImageView shown = (ImageView) form.findViewById(R.id.imageViewEmptyAvatar);
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertNotNull(shown.getDrawable());
        // The profile_picture extra is a file path, and the file's bytes must equal the avatar the
        // server stored for rita_r.
        File avatar = new File(shadowOf(camera).getResultIntent().getStringExtra("profile_picture"));
        submit(form, "Rita Runner", "rita@example.com", "rita_r");
        Activity verify = next(form, VerifyAccountActivity.class);
        assertTrue(((TextView) verify.findViewById(R.id.weHaveSent)).getText().toString().contains("received by email at rita@example.com."));
        assertEquals("Bearer", UserSession.getInstance().getThirdPartyToken());
        assertArrayEquals(Files.readAllBytes(avatar.toPath()), server.avatar("rita_r"));

        // The right code is read from the server, which is the only place the test can get it.
        verify(verify, server.verificationCode("rita_r"));
        waitForText(verify, "You're all verified!");
        assertTrue(server.verified("rita_r"));
        verify.findViewById(R.id.button_verify_account_ok_continue).performClick();
        // Moves the main looper's clock on by 300 ms, so work posted with a delay after the tap
        // runs before the walkthrough intent is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Activity walkthrough = next(verify, WalkthroughActivity.class);
        walkthrough.findViewById(R.id.button_next_wt_2).performClick();
        // Polls until the first saved category has Order 0, meaning the walkthrough's save has
        // reached the server.
        waitFor("the categories saved in the walkthrough's order", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.categories("rita_r").get(0).getAsJsonObject().get("Order").getAsInt() == 0;
            }
        });
        JsonArray categories = server.categories("rita_r");
        // Seven categories are stored, with Football first and the seventh shown.
        assertEquals(7, categories.size());
        assertEquals("Football", categories.get(0).getAsJsonObject().get("Name").getAsString());
        assertTrue(categories.get(6).getAsJsonObject().get("Show").getAsBoolean());

        // The Facebook test account has to be set before Connect is tapped; the server should then
        // link exactly facebook:fb77 to rita_r.
        com.facebook.Session.setTestAccount("fb77", "Rita Runner", "rita@example.com", "fbtoken");
        walkthrough.findViewById(R.id.buttonConnectWithFacebook).performClick();
        waitFor("the Facebook tick", visible(walkthrough.findViewById(R.id.imageViewWhiteTickFacebook)));
        assertEquals(Arrays.asList("facebook:fb77"), server.linked("rita_r"));

        walkthrough.findViewById(R.id.button_next_wt_3).performClick();
        MenuActivity dashboard = (MenuActivity) next(walkthrough, MenuActivity.class);
        // The walkthrough finishes itself when it opens the dashboard, so Back cannot return to
        // it.
        assertTrue(walkthrough.isFinishing());
        clickDrawerItem(dashboard, 4);
        assertNotNull(dashboard.getSupportFragmentManager().findFragmentByTag("profile_fragment"));
    }

    @Test
    public void emptyNameOrUserNameWithSpaceMarksItsFieldAndSendsNothing() throws Exception {
        Activity form = form();
        // The confirm dialog appears even for an invalid entry; because it stays the latest
        // dialog, no progress or error dialog followed it.
        Dialog confirm = submit(form, "", "nameless@example.com", "nameless");
        assertMarked(form, R.id.editTextInsertFullName, "Invalid Entry");
        assertSame(confirm, ShadowDialog.getLatestDialog());

        // A space in the user name is refused, and the field's hint becomes Create Username.
        confirm = submit(form, "Spacey", "spacey@example.com", "spa cey");
        assertMarked(form, R.id.editTextInsertUsername, "Create Username");
        assertSame(confirm, ShadowDialog.getLatestDialog());
        // held is asked with the e-mails, and false for both means the server made neither
        // account.
        assertFalse(held("nameless@example.com") || held("spacey@example.com"));
    }

    @Test
    public void fiveCharactersLeaveVerifyOffAndAWrongCodeMarksTheField() throws Exception {
        Activity verify = register("wendy_w");
        EditText code = (EditText) verify.findViewById(R.id.editTextVerifyAccount);
        // Five characters leave the verify button disabled; the codes used below are six
        // characters long.
        code.setText("12345");
        assertFalse(verify.findViewById(R.id.button_verify_account).isEnabled());

        // Picks a six-digit code that is sure to be wrong: 000000, or 111111 when the issued code
        // happens to be 000000.
        String wrong = "000000".equals(server.verificationCode("wendy_w")) ? "111111" : "000000";
        verify(verify, wrong);
        waitFor("the marked code field", marked(code));
        assertFalse(server.verified("wendy_w"));
        assertEquals(View.GONE, verify.findViewById(R.id.yourAllVerified).getVisibility());
    }

    @Test
    public void resendIssuesANewCodeThatThenVerifies() throws Exception {
        Activity verify = register("rhea_r");
        // The first code is kept so the resent one can be shown to differ.
        final String first = server.verificationCode("rhea_r");
        verify.findViewById(R.id.button_resend_code).performClick();
        waitFor("the resend dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                return dialog != null && "Verification code sent".equals(shadowOf(dialog).getTitle().toString());
            }
        });
        assertNotEquals(first, server.verificationCode("rhea_r"));

        verify(verify, server.verificationCode("rhea_r"));
        waitForText(verify, "You're all verified!");
        assertTrue(server.verified("rhea_r"));
    }

    @Test
    public void emailTheServerHoldsMarksTheEmailField() throws Exception {
        Activity form = form();
        submit(form, "Copy Cat", "fan1@example.com", "copy_cat");
        waitFor("the marked e-mail field", marked((EditText) form.findViewById(R.id.editTextInsertEmail)));
        assertMarked(form, R.id.editTextInsertEmail, "Invalid Email");
        // No verify screen is started, and copy_cat is not created.
        assertNull(shadowOf(form).getNextStartedActivity());
        assertFalse(held("copy_cat"));
    }

    /** The e-mail form as the sign-up choice screen opens it. */
    private static Activity form() throws Exception {
        // A plain intent with no extras, unlike the sign-in tests' guest intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignUpChoiceActivity.class);
        Activity choice = Robolectric.buildActivity(SignUpChoiceActivity.class, intent).setup().get();
        choice.findViewById(R.id.button_signup_email).performClick();
        return next(choice, SignUpEmailActivity.class);
    }

    /** Registers an account of this test's own through the form and returns the verify screen. */
    private static Activity register(String userName) throws Exception {
        Activity form = form();
        // Name, e-mail and user name all come from userName, so each call with a new name makes a
        // new account.
        submit(form, "Test " + userName, userName + "@example.com", userName);
        return next(form, VerifyAccountActivity.class);
    }

    /** Fills the form, taps Continue and confirms the e-mail; returns the confirm dialog. */
    private static Dialog submit(Activity form, String name, String email, String userName) {
        ((EditText) form.findViewById(R.id.editTextInsertFullName)).setText(name);
        ((EditText) form.findViewById(R.id.editTextInsertEmail)).setText(email);
        ((EditText) form.findViewById(R.id.editTextInsertUsername)).setText(userName);
        ((EditText) form.findViewById(R.id.editTextPassword)).setText("secret12");
        ((EditText) form.findViewById(R.id.editTextConfirmPassword)).setText("secret12");
        // The password fields always get secret12. The confirm dialog below comes up before any
        // validation, so invalid input also passes through it.
        form.findViewById(R.id.button_continue).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Is your e-mail address " + email + " correct?", shadowOf(confirm).getMessage().toString());
        // Only accepting the e-mail with Yes sends the form on.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the work started by Yes run on the main looper before the caller checks
        // fields or the server.
        idle();
        return confirm;
    }

    /**
     * Fills the code and taps Verify without waiting; callers poll for the result.
     */
    private static void verify(Activity verify, String code) {
        ((EditText) verify.findViewById(R.id.editTextVerifyAccount)).setText(code);
        verify.findViewById(R.id.button_verify_account).performClick();
    }

    /** Waits for the activity the given one starts, checks its class and runs it. */
    private static Activity next(final Activity from, Class<? extends Activity> type) throws Exception {
        // The one-element array lets the anonymous Callable hand the intent out.
        // getNextStartedActivity consumes the intent, so polling stops as soon as one is returned.
        final Intent[] next = new Intent[1];
        waitFor(type.getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = shadowOf(from).getNextStartedActivity();
                return next[0] != null;
            }
        });
        // A screen of another class fails here, before anything is built from its intent.
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /**
     * server.password throws IllegalArgumentException for a login it does not hold, and that is
     * turned into false.
     */
    private static boolean held(String login) {
        try {
            server.password(login);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * A marked field has a red_error hint colour and this exact hint text.
     */
    private static void assertMarked(Activity form, int id, String hint) {
        EditText field = (EditText) form.findViewById(id);
        assertEquals(red(), field.getCurrentHintTextColor());
        assertEquals(hint, field.getHint().toString());
    }

    /**
     * Poll condition for a field whose mark comes after a server reply.
     */
    private static Callable<Boolean> marked(final EditText field) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return field.getCurrentHintTextColor() == red();
            }
        };
    }

    private static Callable<Boolean> visible(final View view) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.getVisibility() == View.VISIBLE;
            }
        };
    }

    /**
     * Same check as SignInTest's: the resource colour that marked fields are compared with.
     */
    private static int red() {
        return RuntimeEnvironment.getApplication().getResources().getColor(R.color.red_error);
    }

    /**
     * Same as SignInTest's: throws AssertionError when no touchable Button under root has this
     * label.
     */
    private static void click(View root, String text) {
        for (View view : root.getTouchables()) {
            if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }
}
