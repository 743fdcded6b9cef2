package com.garsano.breathesportapp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.garsano.breathesportapp.activities.MenuActivity;
import com.garsano.breathesportapp.activities.SignInActivity;
import com.garsano.breathesportapp.activities.SplashScreenActivity;
import com.garsano.breathesportapp.backend.UserSession;
import com.garsano.breathesportapp.utils.Preferences;
import com.garsano.breathesportapp.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way its host does: the stubs/ server on 127.0.0.1, the launcher, then the activity it starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    protected static ApiServer server;
    private ActivityController<MenuActivity> started;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = ApiServer.start(0);
        }
        System.setProperty("api.base.url", server.baseUrl);
        System.setProperty("embed.base.url", server.baseUrl + "1/oembed");
        // The session and preferences are cached in static fields, which outlive an earlier test's application.
        UserSession.logout();
        Preferences.mPreferences = null;
        Preferences.initialize(RuntimeEnvironment.getApplication());
        com.facebook.Session.setTestAccount(null, null, null, null);
        com.facebook.Session.setActiveSession(null);
        twitter4j.Twitter.setTestAccount(null, null, null, null, null);
        // The device's Play services app, which GcmHelper looks for on every resume.
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
    }

    /**
     * Pausing the menu stops its 60-second poll, and cancelling the requests still on their way stops their answers,
     * which would otherwise reach the screens of later tests through the shared request queue.
     */
    @After
    public void stopApp() {
        if (started != null && !started.get().isFinishing()) {
            started.pause();
        }
        GarsaNoApplication.getInstance().getRequestQueue().cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                return true;
            }
        });
    }

    /** Launches SplashScreenActivity and follows the activity it starts. */
    protected MenuActivity startApp() {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        started = Robolectric.buildActivity(MenuActivity.class, next).setup();
        idle();
        return started.get();
    }

    /** Signs in through the sign-in screen as a guest reaches it, and waits until it has closed. */
    protected void signIn(String login, String password) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class).putExtra("guest", true);
        final Activity signIn = Robolectric.buildActivity(SignInActivity.class, intent).setup().get();
        ((EditText) signIn.findViewById(R.id.editTextEmailusername)).setText(login);
        ((EditText) signIn.findViewById(R.id.editTextPassword)).setText(password);
        signIn.findViewById(R.id.button_login).performClick();
        waitFor("sign-in", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return signIn.isFinishing();
            }
        });
    }

    /** Taps a drawer item (0 Today, 1 Channels, 2 Notifications, 3 Activity, 4 Profile, 5 Settings) once the drawer holds it. */
    protected static void clickDrawerItem(MenuActivity menu, final int group) throws Exception {
        final ExpandableListView drawer = (ExpandableListView) menu.findViewById(R.id.list_view_drawer);
        waitFor("the drawer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return drawer.getExpandableListAdapter() != null && drawer.getExpandableListAdapter().getGroupCount() > group;
            }
        });
        int position = drawer.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group));
        drawer.performItemClick(null, position, group);
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, while Volley's threads answer. */
    protected static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.nanoTime() + 15000000000L;
        while (System.nanoTime() < end) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("timed out waiting for " + what, condition.call());
    }

    protected static void waitForText(final Activity activity, final String text) throws Exception {
        waitFor(text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(activity.getWindow().getDecorView()).contains(text);
            }
        });
    }

    /** The texts of the shown text views under the given view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<String>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
