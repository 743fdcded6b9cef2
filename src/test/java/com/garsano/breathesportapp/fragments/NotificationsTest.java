/*
 * Tests the notification flows against the shared test server: the drawer's unread badge and the
 * notification list, delete-all, pushes that arrive while the app is in the background, and device
 * registration. Helpers create data as another user over plain HttpURLConnection, read fan1's
 * notifications back from the server, open the drawer's list, and wait for an activity the app
 * starts from its application context. launch and push are used in that order: launch keeps the
 * MenuActivity controller, and push backgrounds it, broadcasts a GCM receive intent and feeds the
 * tapped notification's intent back into the same controller.
 */
package com.garsano.breathesportapp.fragments;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.garsano.breathesportapp.AppTestSupport;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.MenuActivity;
import com.garsano.breathesportapp.activities.SplashScreenActivity;
import com.garsano.breathesportapp.activities.SupportActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NotificationsTest extends AppTestSupport {

    /** Sends a request to the server as the holder of the token (null: a guest); returns the answer. */
    private static JsonObject http(String method, String path, String token, String body) throws Exception {
        // A body is always written, so callers must pass a non-null one; the reply is parsed as a
        // JSON object, and getInputStream throws an IOException on an error status.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        // setDoOutput(true) must come before getOutputStream, or the connection refuses to give a
        // stream for the body.
        c.setDoOutput(true);
        OutputStream out = c.getOutputStream();
        out.write(body.getBytes("UTF-8"));
        out.close();
        return new Gson().fromJson(new InputStreamReader(c.getInputStream(), "UTF-8"), JsonObject.class);
    }

    /** fan1's notification at this location, as the server holds it. */
    private static JsonObject notification(String location) {
        // Matches on Payload.Location and returns null when fan1 has none there, so a caller that
        // reads a field from the result then throws a NullPointerException.
        for (JsonElement n : server.notifications("fan1")) {
            if (location.equals(n.getAsJsonObject().getAsJsonObject("Payload").get("Location").getAsString())) {
                return n.getAsJsonObject();
            }
        }
        return null;
    }

    /** Taps the drawer's NOTIFICATIONS and waits for the rows. */
    private static ListView openList(final MenuActivity menu) throws Exception {
        // Drawer group 2 is NOTIFICATIONS, the same group whose badge the first test reads.
        clickDrawerItem(menu, 2);
        waitFor("notification rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The list may not exist until the fragment's view is created, hence the null
                // check before counting children.
                ListView list = (ListView) menu.findViewById(android.R.id.list);
                return list != null && list.getChildCount() > 0;
            }
        });
        return (ListView) menu.findViewById(android.R.id.list);
    }

    /** The activity the app has just started from its own context, once Volley has answered. */
    private static Intent nextStarted() throws Exception {
        // peekNextStartedActivity leaves the intent queued, so the getNextStartedActivity below
        // consumes that same intent.
        waitFor("started activity", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            }
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void replyToOwnCommentIsListedAsNewAndOpensItsPost() throws Exception {
        // The ambassador signs in over HTTP and replies to comment c5, which creates a reply
        // notification for fan1 before fan1 signs in on the device.
        String token = http("POST", "api/User/SignIn", null, "{\"Login\":\"ambassador\",\"Password\":\"password2\"}").get("AccessToken").getAsString();
        http("POST", "api/Post/p2/Comment/c5", token, "{\"Message\":\"Mine too\"}");
        signIn("fan1", "password1");
        final MenuActivity menu = startApp();
        // The expected badge number is counted from the server's unread notifications rather than
        // hard-coded; for example, two unread out of three gives "2".
        int unread = 0;
        for (JsonElement n : server.notifications("fan1")) {
            unread += n.getAsJsonObject().get("Read").getAsBoolean() ? 0 : 1;
        }
        final String count = String.valueOf(unread);
        final ExpandableListView drawer = (ExpandableListView) menu.findViewById(R.id.list_view_drawer);
        waitFor("unread badge", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Group 2 can only be read once the drawer has at least three groups; the badge
                // must then be visible and show exactly the counted number.
                if (drawer.getExpandableListAdapter().getGroupCount() < 3) {
                    return false;
                }
                TextView badge = (TextView) drawer.getExpandableListAdapter().getGroupView(2, false, null, drawer)
                        .findViewById(R.id.textViewNotificationNumber);
                return badge.getVisibility() == View.VISIBLE && count.equals(badge.getText().toString());
            }
        });

        ListView list = openList(menu);
        // The new reply is the first row, and its text carries the "NEW!" prefix.
        assertEquals("NEW! ambassador replied to your comment", texts(list).get(0));
        // Clicking the row's subcontainer both starts the comment screen and marks the
        // notification read on the server, which notification("comment:c5") checks.
        list.getChildAt(0).findViewById(R.id.subcontainer).performClick();
        Intent post = nextStarted();
        assertEquals("comment", post.getStringExtra("type"));
        assertEquals("c5", post.getStringExtra("id"));
        assertTrue(notification("comment:c5").get("Read").getAsBoolean());
        // Building the started SupportActivity proves the comment intent loads its post, titled
        // "Five goals of the week".
        waitForText(Robolectric.buildActivity(SupportActivity.class, post).setup().get(), "Five goals of the week");
    }

    @Test
    public void deleteAllEmptiesTheList() throws Exception {
        signIn("fan1", "password1");
        final MenuActivity menu = startApp();
        openList(menu);
        // After delete-all, both the list's adapter and fan1's notifications on the server must be
        // empty.
        shadowOf(menu).clickMenuItem(R.id.ic_delete);
        waitForText(menu, menu.getString(R.string.no_notifications));
        assertEquals(0, ((ListView) menu.findViewById(android.R.id.list)).getAdapter().getCount());
        assertEquals(0, server.notifications("fan1").size());
    }

    /** Starts the app from its launcher, keeping the menu's controller. */
    private static ActivityController<MenuActivity> launch() {
        // The splash screen's next started intent builds MenuActivity, so the app starts the same
        // way it does from the launcher.
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ActivityController<MenuActivity> app = Robolectric.buildActivity(MenuActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        idle();
        return app;
    }

    /** Puts the app in the background, broadcasts a push with these extras and taps the system notification it posts. */
    private static void push(ActivityController<MenuActivity> app, String... extras) {
        // Pausing and stopping first puts the app in the background before the push arrives.
        app.pause().stop();
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
        // Extras come as key/value pairs, so an odd count throws ArrayIndexOutOfBoundsException on
        // the last key.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        idle();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Exactly one notification must be posted, titled "GarsaNo Notification".
        assertEquals(1, shown.size());
        assertEquals("GarsaNo Notification", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        // The tap is replayed on the same controller as a new intent followed by restart, start
        // and resume, so the existing MenuActivity receives it.
        app.newIntent(shadowOf(shown.get(0).contentIntent).getSavedIntent()).restart().start().resume();
        idle();
    }

    @Test
    public void pushWithDataOpensDetailOverlayOnItsComment() throws Exception {
        signIn("fan1", "password1");
        ActivityController<MenuActivity> app = launch();
        push(app, "message", "ambassador replied to your comment", "data", "{\"Type\":\"FirstReply\",\"Location\":\"comment:c1\"}");
        MenuActivity menu = app.get();
        // A push with a data payload shows a NotificationDetailFragment tagged "notification" over
        // the content frame, holding the message text.
        assertTrue(menu.getSupportFragmentManager().findFragmentByTag("notification") instanceof NotificationDetailFragment);
        assertTrue(texts(menu.findViewById(R.id.content_frame)).contains("ambassador replied to your comment"));
        // Pausing and resuming again must not add a second detail fragment; the count below must
        // be exactly one.
        app.pause().resume();
        idle();
        int details = 0;
        for (Fragment fragment : menu.getSupportFragmentManager().getFragments()) {
            details += fragment instanceof NotificationDetailFragment ? 1 : 0;
        }
        assertEquals(1, details);
        // The detail's open button starts the comment named by the payload's Location.
        menu.findViewById(R.id.notificationDetailOpen).performClick();
        Intent comment = nextStarted();
        assertEquals("comment", comment.getStringExtra("type"));
        assertEquals("c1", comment.getStringExtra("id"));
    }

    @Test
    public void pushOfTypePostOpensThatPost() throws Exception {
        ActivityController<MenuActivity> app = launch();
        push(app, "type", "post", "id", "p2");
        // A push with only type and id extras opens that post directly, without a detail overlay.
        Intent post = nextStarted();
        assertEquals("post", post.getStringExtra("type"));
        assertEquals("p2", post.getStringExtra("id"));
        // Back from the post resumes the menu, which stays.
        app.pause().resume();
        // The sleep and idle give any background work time to start another activity; none may
        // appear.
        Thread.sleep(200);
        idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void firstResumeRegistersTheDeviceOnce() throws Exception {
        // The count is taken first, so the test does not depend on how many devices earlier tests
        // registered.
        final int before = server.devices().size();
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        waitFor("device registration", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Registration counts as done once "had_reg_with_s" is "true" in the UserSession
                // preferences.
                return "true".equals(RuntimeEnvironment.getApplication().getSharedPreferences("UserSession", Context.MODE_PRIVATE)
                        .getString("had_reg_with_s", null));
            }
        });
        assertEquals(before + 1, server.devices().size());
        // The new device is appended at index before and reads as the sender id, a colon and the
        // package name.
        assertEquals("YOUR_GCM_SENDER_ID:com.garsano.breathesportapp", server.devices().get(before));
        // A second resume must not register again: the count stays at before + 1.
        splash.pause().resume();
        Thread.sleep(200);
        idle();
        assertEquals(before + 1, server.devices().size());
    }
}
