/*
 * Drives the e-mail sign-in and password-reset screens under Robolectric against the test server
 * from AppTestSupport, then checks the screens, the UserSession and what the server holds. Each
 * test builds its screens by hand from intents: login fills and submits a fresh SignInActivity,
 * and reset goes from Forgot password on to ResetPasswordActivity. Outcomes are not there right
 * after a tap, so tests poll with waitFor. Errors are recognised by the red_error colour on a
 * field's hint or text, or by the latest alert dialog's title and message. signUp posts straight
 * to the server, so the reset test changes only its own account's password.
 */
package com.garsano.breathesportapp.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.garsano.breathesportapp.AppTestSupport;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.MenuActivity;
import com.garsano.breathesportapp.activities.ResetPasswordActivity;
import com.garsano.breathesportapp.activities.SignInActivity;
import com.garsano.breathesportapp.backend.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign in with e-mail and reset password, against the stubs/ server.
 */
public class SignInTest extends AppTestSupport {

    /**
     * While a guest, the drawer's profile item shows a sheet and not the profile fragment; once
     * the session holds a user id, the same item opens the profile.
     */
    @Test
    public void guestSignsInFromTheSheetAndGetsTheProfile() throws Exception {
        MenuActivity menu = startApp();
        clickDrawerItem(menu, 4);
        assertNull(menu.getSupportFragmentManager().findFragmentByTag("profile_fragment"));
        // The sheet is the latest dialog, and its Sign in button starts SignInActivity, whose
        // intent is then taken from the menu's shadow.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Sign in");

        Activity signIn = login(shadowOf(menu).getNextStartedActivity(), "fan1@example.com", "password1");
        waitUntilFinishing(signIn);
        // u1 and Bearer are the values expected for fan1; the session must still hold them after
        // the sign-in screen has closed.
        assertEquals("u1", UserSession.getInstance().getUserId());
        assertEquals("Bearer", UserSession.getInstance().getThirdPartyToken());

        clickDrawerItem(menu, 4);
        assertNotNull(menu.getSupportFragmentManager().findFragmentByTag("profile_fragment"));
    }

    /**
     * A wrong password keeps the screen open and the session empty, and the field is found marked
     * when its hint turns red_error.
     */
    @Test
    public void wrongPasswordMarksThePasswordFieldAndStaysSignedOut() throws Exception {
        Activity signIn = login(guestSignIn(), "fan1", "wrong");
        final EditText password = (EditText) signIn.findViewById(R.id.editTextPassword);
        waitFor("the marked password field", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return password.getCurrentHintTextColor() == red();
            }
        });
        assertFalse(signIn.isFinishing());
        assertNull(UserSession.getInstance().getUserId());

        // Tapping the marked field empties it and takes the red off the hint, so the user retypes
        // from nothing.
        password.performClick();
        assertEquals("", password.getText().toString());
        assertNotEquals(red(), password.getCurrentHintTextColor());
    }

    @Test
    public void loginKeyMarksTheEmailFieldAndUnknownLoginShowsTheDialog() throws Exception {
        // An empty login fails before any request and marks the e-mail field with the hint
        // asserted below.
        Activity signIn = login(guestSignIn(), "", "password1");
        final EditText email = (EditText) signIn.findViewById(R.id.editTextEmailusername);
        waitFor("the marked e-mail field", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return email.getCurrentHintTextColor() == red();
            }
        });
        assertEquals("Invalid Email or Username", email.getHint().toString());

        // "nobody" passes the local check but names no account, so the error comes back as a
        // dialog and not as a marked field.
        email.setText("nobody");
        signIn.findViewById(R.id.button_login).performClick();
        waitForDialog("Sign in error");
        assertEquals("Please check your sign in details and try again", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertNull(UserSession.getInstance().getUserId());
    }

    @Test
    public void emailWithoutAtIsMarkedAndNothingIsSent() throws Exception {
        // fan1.example.com has no @, so the reset screen rejects it at once and the checks below
        // need no waiting.
        Activity reset = reset("fan1.example.com");
        EditText email = (EditText) reset.findViewById(R.id.editTextResetPassword);
        assertEquals("Invalid Email", email.getHint().toString());
        assertEquals(red(), email.getCurrentTextColor());
        // A request would have shown the screen's progress dialog first.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A dialog whose base context is the reset activity would be that screen's own, which
            // is the sign that a request was started.
            assertNotSame(reset, ((ContextWrapper) dialog.getContext()).getBaseContext());
        }
        // fan1's seeded password is unchanged, so the server saw no reset.
        assertEquals("password1", server.password("fan1"));
    }

    @Test
    public void validEmailResetsThePasswordAndTheNewOneSignsIn() throws Exception {
        // A separate account, so the seeded fan1 keeps password1 for the other tests.
        signUp("forgetful", "forgetful@example.com", "oldpassword");
        reset("forgetful@example.com");
        waitForDialog("Password Reset");
        assertEquals("Please check your mail box for your new password", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // The new password is made on the server, and the test can only learn it by reading it
        // back from there.
        String newPassword = server.password("forgetful");
        assertNotEquals("oldpassword", newPassword);

        // A user id after signing in with the new password shows that the server replaced
        // oldpassword.
        signIn("forgetful", newPassword);
        assertNotNull(UserSession.getInstance().getUserId());
    }

    /** Opens the reset screen from the sign-in screen's Forgot password, types the e-mail and taps Reset. */
    private Activity reset(String email) {
        // Forgot password only records the next intent on the shadow; the reset screen has to be
        // built from that intent by hand.
        Activity signIn = Robolectric.buildActivity(SignInActivity.class, guestSignIn()).setup().get();
        signIn.findViewById(R.id.button_forgot_password).performClick();
        Intent next = shadowOf(signIn).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());
        Activity reset = Robolectric.buildActivity(ResetPasswordActivity.class, next).setup().get();
        ((EditText) reset.findViewById(R.id.editTextResetPassword)).setText(email);
        reset.findViewById(R.id.button_reset_password).performClick();
        return reset;
    }

    private static Intent guestSignIn() {
        return new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class).putExtra("guest", true);
    }

    /**
     * Builds a fresh SignInActivity, fills both fields and taps Log in, but does not wait; callers
     * poll for the outcome themselves.
     */
    private static Activity login(Intent intent, String login, String password) {
        Activity signIn = Robolectric.buildActivity(SignInActivity.class, intent).setup().get();
        ((EditText) signIn.findViewById(R.id.editTextEmailusername)).setText(login);
        ((EditText) signIn.findViewById(R.id.editTextPassword)).setText(password);
        signIn.findViewById(R.id.button_login).performClick();
        return signIn;
    }

    private static void waitUntilFinishing(final Activity activity) throws Exception {
        waitFor("the sign-in screen to close", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /**
     * Polls until the latest alert dialog has exactly this title; the null check covers the time
     * before any alert has been shown.
     */
    private static void waitForDialog(final String title) throws Exception {
        waitFor("the dialog " + title, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                return dialog != null && title.equals(shadowOf(dialog).getTitle().toString());
            }
        });
    }

    /**
     * Error marks are checked by comparing a field's hint or text colour to this resource colour
     * for equality.
     */
    private static int red() {
        return RuntimeEnvironment.getApplication().getResources().getColor(R.color.red_error);
    }

    /**
     * Taps the first touchable Button whose label equals text and stops; if none matches, it
     * throws AssertionError so a renamed button fails the test plainly.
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

    /** An account of this test's own, so that resetting its password leaves the seeded ones to other tests. */
    private static void signUp(String userName, String email, String password) throws Exception {
        // Registers through the server's api/User/SignUp and not through the screens; the JSON is
        // built by joining strings, so the arguments must contain no quotes or backslashes.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl + "api/User/SignUp").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        OutputStream out = c.getOutputStream();
        // Name is always Forgetful, and Password and ConfirmPassword both get the given password.
        out.write(("{\"Name\":\"Forgetful\",\"UserName\":\"" + userName + "\",\"Email\":\"" + email
                + "\",\"Password\":\"" + password + "\",\"ConfirmPassword\":\"" + password + "\"}").getBytes("UTF-8"));
        out.close();
        // Any status other than 200 fails the caller before the reset runs.
        assertEquals(200, c.getResponseCode());
    }
}
