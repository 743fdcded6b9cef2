/*
 * Signs in a fan, opens the walkthrough and checks the ambassadors step end to end: the avatar
 * served by the test server must land in the cache directory and then show in a tile, and Next
 * must push the social step, with its Facebook button, as a second back-stack entry.
 */
package com.garsano.breathesportapp.fragments;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garsano.breathesportapp.AppTestSupport;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.WalkthroughActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The walkthrough's ambassadors step (GET api/User/Ambassadors/1/200 and each avatar), its first page after sign-up.
 */
public class WalkthroughAmbassadorTest extends AppTestSupport {

    @Test
    public void ambassadorAvatarsCycleInTheTilesAndNextLeadsToTheSocialStep() throws Exception {
        signIn("fan1", "password1");
        final WalkthroughActivity walkthrough = Robolectric.buildActivity(WalkthroughActivity.class).setup().get();
        final byte[] avatar = server.avatar("ambassador");
        // Polls until some regular file in the cache directory holds exactly the served avatar
        // bytes, so the download is done before the tiles are checked.
        waitFor("the ambassador's avatar in the cache", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                File[] files = walkthrough.getCacheDir().listFiles();
                // listFiles gives null when the directory can't be listed; the empty array then
                // makes this poll answer false.
                for (File f : files == null ? new File[0] : files) {
                    if (f.isFile() && Arrays.equals(avatar, Files.readAllBytes(f.toPath()))) {
                        return true;
                    }
                }
                return false;
            }
        });
        // Each slideshow cycle (3.5 s) fades every tile out and back in with the next decoded avatar.
        final ImageView tile = (ImageView) ((ViewGroup) walkthrough.findViewById(R.id.row2)).getChildAt(1);
        waitFor("an avatar in the tiles", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll moves the main looper's clock on by 500 ms and runs what falls due, so
                // about seven polls cover one 3.5 s cycle; without it the posted fades never run.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                return tile.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) tile.getDrawable()).getBitmap() != null;
            }
        });

        // Before Next, the social step's Facebook button is absent and the ambassadors step is the
        // only back-stack entry.
        assertNull(walkthrough.findViewById(R.id.buttonConnectWithFacebook));
        assertEquals(1, walkthrough.getSupportFragmentManager().getBackStackEntryCount());
        walkthrough.findViewById(R.id.button_next_wt_2).performClick();
        // Runs the fragment change the click queued before the views are looked up again.
        idle();
        assertNotNull(walkthrough.findViewById(R.id.buttonConnectWithFacebook));
        assertEquals(2, walkthrough.getSupportFragmentManager().getBackStackEntryCount());
    }
}
