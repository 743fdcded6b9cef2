/*
 * Robolectric tests that drive the profile screen of MenuActivity through the drawer, the edit
 * form, CameraActivity and dialogs, then read back over HTTP what the stub server holds. Each test
 * signs in or registers, starts the app and opens the profile with openProfile, then uses openEdit
 * when it edits. Helpers such as pencil, action and dialogMessage tap views and call idle, so that
 * posted work has run before the asserts. State is shared through statics: EditProfileFragment's
 * saveOnResume and bioInput, EditBioFragment's bioText, and ShadowAlertDialog's latest dialog,
 * which dialogMessage resets after each read. serverUser looks the user up by the session's user
 * id, so it only works once a sign-in has happened.
 */
package com.garsano.breathesportapp.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garsano.breathesportapp.AppTestSupport;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.CameraActivity;
import com.garsano.breathesportapp.activities.MenuActivity;
import com.garsano.breathesportapp.activities.SupportActivity;
import com.garsano.breathesportapp.backend.UserSession;
import com.garsano.breathesportapp.utils.Globals;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile, editing it and the avatar from the camera, against the stubs/ server. The screen is tall
 * enough for the whole list of a profile.
 */
@Config(qualifiers = "h2000dp")
public class ProfileTest extends AppTestSupport {

    /** The edit screens keep their pending bio in static fields. */
    @Before
    @After
    public void noPendingBio() {
        // Both are static and outlive each fragment, so clearing them before and after keeps one
        // test's pending save or bio from carrying into the next.
        EditProfileFragment.saveOnResume = false;
        EditBioFragment.bioText = null;
    }

    @Test
    public void ownProfileShowsNameBioAndCommentedPosts() throws Exception {
        signIn("fan1", "password1");
        MenuActivity menu = startApp();
        openProfile(menu, "Fan One");
        waitForText(menu, "What a performance from the back four last week.");
        // The @Config h2000dp screen lays out every row of the profile list, so all its texts are
        // gathered here, not just the first screenful.
        List<String> shown = texts(menu.findViewById(R.id.content_frame));
        assertTrue(shown.contains("Season ticket holder since 2001."));
        // A comment on a live event is listed under the event.
        assertTrue(shown.contains("England v Wales"));
        assertTrue(shown.contains("Edit"));

        // The post opens its own screen, and so does the comment.
        ((View) find(menu, "Arsenal v Chelsea: team news and preview").getParent()).performClick();
        // Each call takes the oldest unread started intent off the application's queue, so each
        // click is checked straight after it and the two intents cannot be mixed up.
        Intent post = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("p1", post.getStringExtra("id"));
        assertEquals("post", post.getStringExtra("type"));
        ((View) find(menu, "What a performance from the back four last week.").getParent()).performClick();
        Intent comment = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("c1", comment.getStringExtra("id"));
        assertEquals("comment", comment.getStringExtra("type"));
    }

    @Test
    public void editsNameAndBioAndTheProfileShowsThem() throws Exception {
        // A new login means the name and bio edits land on an account that no other test here
        // signs in with.
        signUp("profile_editor");
        final MenuActivity menu = startApp();
        openProfile(menu, "Pat Fan");
        final EditProfileFragment edit = openEdit(menu);

        edit.getView().findViewById(R.id.imagebuttonEditBioSection).performClick();
        // Runs the pending fragment transaction so the bio screen's views exist before they are
        // looked up.
        idle();
        ((EditText) menu.findViewById(R.id.editTextBio_update)).setText("Away days are the best days.");
        // The counter tracks the typed length: "Away days are the best days." has 28 characters,
        // against the 200 shown as the limit.
        assertEquals("28/200", ((TextView) menu.findViewById(R.id.textViewCountCaracter_update)).getText().toString());
        menu.onBackPressed();
        // Back on the form, the bio is saved at once and the form shows it.
        waitFor("the new bio on the form", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // bioInput is read through the class, not the fragment instance, so it is a static
                // field; the wait also needs the form resumed again after the back press.
                return edit.isResumed() && "Away days are the best days.".equals(EditProfileFragment.bioInput.getText().toString());
            }
        });
        // Passing 0 only reads the message and dismisses the dialog without tapping a button.
        assertEquals("Profile saved", dialogMessage(0));

        pencil(edit, R.id.sectionName);
        edit.nameInput.setText("Patricia Fan");
        // The toolbar Save sends both the newly typed name and the bio saved earlier, and the
        // server record below must hold both.
        action(menu, "Save");
        assertEquals("Profile saved", dialogMessage(0));
        JsonObject user = serverUser();
        assertEquals("Patricia Fan", user.get("Name").getAsString());
        assertEquals("Away days are the best days.", user.get("Bio").getAsString());

        // Back from the form to the profile, which must reload and show the new name and bio.
        menu.onBackPressed();
        waitForText(menu, "Patricia Fan");
        assertTrue(texts(menu.findViewById(R.id.content_frame)).contains("Away days are the best days."));
    }

    @Test
    public void passwordChangeNeedsMatchingFieldsAndTheRightOldPassword() throws Exception {
        signIn("fan1", "password1");
        MenuActivity menu = startApp();
        openProfile(menu, "Fan One");
        EditProfileFragment edit = openEdit(menu);
        pencil(edit, R.id.sectionOldPassword);
        assertEquals("Old password", ((TextView) section(edit, R.id.sectionOldPassword).findViewById(R.id.textViewSectionName)).getText().toString());
        edit.passwordInput.setText("password1");
        edit.newPasswordInput.setText("newpass1");
        // The confirmation differs from the new password, so Save must stop on the client.
        edit.confirmPasswordInput.setText("newpass2");
        // Clears the latest dialog, so a null below can only mean that Save showed no dialog at
        // all.
        ShadowDialog.reset();
        action(menu, "Save");
        int red = menu.getResources().getColor(R.color.red_error);
        // Both new-password fields are marked in the error colour, not just the confirmation.
        assertTrue(Globals.checkIfErrorEditText(edit.newPasswordInput, red));
        assertTrue(Globals.checkIfErrorEditText(edit.confirmPasswordInput, red));
        // Nothing was sent: no progress dialog.
        assertNull(ShadowDialog.getLatestDialog());

        edit.passwordInput.setText("wrongpass");
        // The new fields now match but the old password is wrong, so the request reaches the
        // server and is refused there.
        edit.confirmPasswordInput.setText("newpass1");
        action(menu, "Save");
        assertEquals("Your profile was not saved", dialogMessage(0));
        // The server still holds the original password, so the refused request changed nothing.
        assertEquals("password1", server.password("fan1"));
    }

    @Test
    @Config(shadows = JpegCamera.class)
    public void avatarTakenWithTheCameraIsUploaded() throws Exception {
        signUp("profile_snapper");
        MenuActivity menu = startApp();
        openProfile(menu, "Pat Fan");
        EditProfileFragment edit = openEdit(menu);
        // The current URL is kept so the wait below can spot any change, whatever the new value
        // is.
        final String before = serverUser().get("AvatarUrl").getAsString();
        // With JpegCamera active, the capture hands the form a real 8x8 JPEG instead of the empty
        // default picture.
        takePicture(menu, edit);
        action(menu, "Save");
        // The upload finishes asynchronously after Save, so the test polls the server until the
        // URL changes.
        waitFor("the new avatar on the server", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return !before.equals(serverUser().get("AvatarUrl").getAsString());
            }
        });
        assertTrue(serverUser().get("AvatarUrl").getAsString().endsWith(".jpg"));
    }

    @Test
    public void avatarUploadFailureOffersRetry() throws Exception {
        signUp("profile_blank");
        MenuActivity menu = startApp();
        openProfile(menu, "Pat Fan");
        EditProfileFragment edit = openEdit(menu);
        final String before = serverUser().get("AvatarUrl").getAsString();
        // Robolectric's camera takes an empty picture, which the server refuses.
        takePicture(menu, edit);
        action(menu, "Save");
        // Tapping Retry runs the upload again; it fails again and shows the same dialog, which the
        // next call reads after the reset in dialogMessage.
        assertEquals("There was a problem with uploading your avatar do you want to retry?", dialogMessage(DialogInterface.BUTTON_POSITIVE));
        // Declining closes the retry loop, and the avatar on the server is left as it was.
        assertEquals("There was a problem with uploading your avatar do you want to retry?", dialogMessage(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(before, serverUser().get("AvatarUrl").getAsString());
    }

    @Test
    public void anotherUsersProfileOpensFromACommentAvatarWithoutEdit() throws Exception {
        signIn("fan1", "password1");
        startApp();
        // The same extras the profile's post row sends, so SupportActivity shows post p1 as if
        // opened from the app.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupportActivity.class)
                .putExtra("id", "p1").putExtra("type", "post");
        final SupportActivity post = Robolectric.buildActivity(SupportActivity.class, intent).setup().get();
        waitFor("the comment header", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return post.findViewById(R.id.relativeLayoutCommentHeader) != null;
            }
        });
        // Tapping the header opens the post's comment list.
        post.findViewById(R.id.relativeLayoutCommentHeader).performClick();
        waitForText(post, "@ambassador");
        RecyclerView comments = (RecyclerView) post.findViewById(R.id.comments_recycle_view);
        // Only rows the RecyclerView has laid out are children, and the avatar is tapped on every
        // row whose texts include "@ambassador".
        for (int i = 0; i < comments.getChildCount(); i++) {
            if (texts(comments.getChildAt(i)).contains("@ambassador")) {
                comments.getChildAt(i).findViewById(R.id.imagePersonalityAvatar).performClick();
            }
        }

        waitForText(post, "Former pro, now talking football with you.");
        // The other user's profile is added to SupportActivity under the tag "profile_fragment".
        View profile = post.getSupportFragmentManager().findFragmentByTag("profile_fragment").getView();
        assertTrue(texts(profile).contains("Alex Ambassador"));
        // Viewing someone else's profile offers no Edit action.
        assertFalse(texts(profile).contains("Edit"));
    }

    /** The device's camera: a capture gives a small JPEG. */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        /**
         * Replaces Camera.takePicture: only the jpeg callback is called, synchronously, with a
         * blank 8x8 RGB image that ImageIO encodes in memory; the shutter and raw callbacks are
         * ignored.
         */
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", out);
                jpeg.onPictureTaken(out.toByteArray(), null);
            } catch (java.io.IOException e) {
                // The replaced method declares no checked exceptions, so the ImageIO failure is
                // rethrown unchecked.
                throw new IllegalStateException(e);
            }
        }
    }

    /** Opens the camera from the form's avatar button, takes a picture and confirms it. */
    private static void takePicture(MenuActivity menu, EditProfileFragment edit) {
        // The device has a back and a front camera.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowCamera.addCameraInfo(1, new Camera.CameraInfo());
        edit.getView().findViewById(R.id.buttonProfileEdit).performClick();
        // The avatar button started CameraActivity for a result; the activity is built by hand
        // from that same intent.
        ShadowActivity.IntentForResult started = shadowOf(menu).getNextStartedActivityForResult();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, started.intent).setup().get();
        // Of the two cameras registered above, the activity opens id 1.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        camera.findViewById(R.id.button_capture).performClick();
        // After the capture, the taken picture is shown for the user to accept.
        assertEquals(View.VISIBLE, camera.findViewById(R.id.imageViewTakenPicture).getVisibility());
        camera.findViewById(R.id.imageButtonAccept).performClick();
        assertTrue(camera.isFinishing());
        // Robolectric does not pass a finished activity's result back to its caller, so it is
        // handed to the menu here with receiveResult.
        shadowOf(menu).receiveResult(started.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // Lets the form handle the returned picture before the caller taps Save.
        idle();
    }

    /** Taps PROFILE in the drawer and waits for the name. */
    private static void openProfile(MenuActivity menu, String name) throws Exception {
        clickDrawerItem(menu, 4);
        waitForText(menu, name);
    }

    /** Taps Edit on the profile and waits for the form. */
    private static EditProfileFragment openEdit(MenuActivity menu) throws Exception {
        action(menu, "Edit");
        final EditProfileFragment edit = (EditProfileFragment) menu.getSupportFragmentManager().findFragmentByTag("edit_profile");
        waitFor("the form", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The form counts as ready once the name has been filled in from the server, so an
                // account with an empty name would never pass this wait.
                return edit.nameInput != null && edit.nameInput.getText().length() > 0;
            }
        });
        return edit;
    }

    private static View section(EditProfileFragment edit, int id) {
        return edit.getView().findViewById(id);
    }

    /** Taps the pencil of a form section. */
    private static void pencil(EditProfileFragment edit, int sectionId) {
        section(edit, sectionId).findViewById(R.id.imagebuttonEditProfileSection).performClick();
        idle();
    }

    /** Taps the toolbar action with this title. */
    private static void action(MenuActivity menu, String title) {
        // find returns null when no visible TextView has this exact text, and the tap then throws
        // a NullPointerException.
        find(menu, title).performClick();
        idle();
    }

    private static View find(MenuActivity menu, String text) {
        return find(menu.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search in child order that skips any view not VISIBLE, together with its whole
     * subtree, and matches only the full text, case and all; for example, an "Edit" inside a GONE
     * layout is never returned.
     */
    private static View find(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The instanceof check in the condition makes the loop run zero times for leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits for the dialog the screen shows, taps the button (0: none) or closes it, and gives its message. */
    private static String dialogMessage(int button) throws Exception {
        waitFor("a dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        // Read again after the wait, because the callable only reports whether a dialog exists.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        // Reset before tapping, so a dialog shown in answer to the tap becomes the next latest
        // dialog, and a later call cannot see this one again.
        ShadowAlertDialog.reset();
        // The button constants are negative (BUTTON_POSITIVE is -1, BUTTON_NEGATIVE is -2), so 0
        // never names a real button.
        if (button != 0) {
            dialog.getButton(button).performClick();
        }
        dialog.dismiss();
        return message;
    }

    /** Registers a new account on the server (name "Pat Fan", password secret1) and signs in with it. */
    private void signUp(String login) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl + "api/User/SignUp").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The JSON is built by concatenation, so the login must contain no quote or backslash; the
        // e-mail is derived from it.
        c.getOutputStream().write(("{\"UserName\":\"" + login + "\",\"Email\":\"" + login + "@example.com\",\"Name\":\"Pat Fan\","
                + "\"Password\":\"secret1\",\"ConfirmPassword\":\"secret1\"}").getBytes("UTF-8"));
        // Anything other than 200, such as a login that is already taken, fails the test here
        // before any sign-in.
        assertEquals(200, c.getResponseCode());
        signIn(login, "secret1");
    }

    /** The signed-in user as the server holds it. */
    private static JsonObject serverUser() throws Exception {
        // The id from UserSession is appended as it is, so this needs an active session.
        URL url = new URL(server.baseUrl + "api/User/" + UserSession.getInstance().getUserId());
        // The endpoint wraps the record, so only its "User" object is returned.
        return new JsonParser().parse(new InputStreamReader(url.openStream(), "UTF-8")).getAsJsonObject().getAsJsonObject("User");
    }
}
