package com.garsano.breathesportapp.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * The app's text face, Oswald, read once from assets and shared by every view that takes it.
 */
public class Fonts {
    private static Typeface oswald;

    /**
     * Gives the view the Oswald face, keeping its bold or italic style. If the asset cannot be
     * read, the view keeps its default face.
     */
    public static void override(Context context, TextView view) {
        if (oswald == null) {
            try {
                oswald = Typeface.createFromAsset(context.getAssets(), "Oswald-Regular.ttf");
            } catch (RuntimeException e) {
                return;
            }
        }
        Typeface current = view.getTypeface();
        view.setTypeface(oswald, current == null ? Typeface.NORMAL : current.getStyle());
    }
}
