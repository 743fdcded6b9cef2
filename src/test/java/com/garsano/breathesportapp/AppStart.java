/*
 * Launches the app through the shared support class and idles the main looper until the
 * dashboard's live topics list has at least one child. It then prints the visible texts of the
 * menu window and renders its root view into a PNG file.
 */
package com.garsano.breathesportapp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.garsano.breathesportapp.activities.MenuActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/**
 * The start: `mvn -B test -Dtest=AppStart` launches the app against the stubs/ server, lets the first screen load,
 * prints the texts it shows and saves target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp")
public class AppStart extends AppTestSupport {

    @Test
    public void start() throws Exception {
        final MenuActivity menu = startApp();
        waitFor("the dashboard", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ViewGroup topics = (ViewGroup) menu.findViewById(R.id.live_topics_recycle);
                return topics != null && topics.getChildCount() > 0;
            }
        });
        View root = menu.getWindow().getDecorView().getRootView();
        System.out.println("SCREEN " + menu.getClass().getSimpleName() + ": " + texts(root));
        // Bitmap.createBitmap throws on a zero width or height, so each side is at least 1 pixel
        // even if the root view was never laid out.
        Bitmap shot = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // A relative path, resolved against the working directory the test runs in.
        FileOutputStream out = new FileOutputStream("target/start.png");
        shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("SCREENSHOT target/start.png " + root.getWidth() + "x" + root.getHeight());
    }
}
