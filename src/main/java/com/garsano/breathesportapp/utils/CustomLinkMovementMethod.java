/*
 * A LinkMovementMethod that starts an ACTION_VIEW intent itself when a finger lifts over a
 * URLSpan. Every other touch, and any lift that hits no link, is left to the superclass.
 */
package com.garsano.breathesportapp.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Opens tapped web links from the application context in a new task. A link that no installed app
 * can open is ignored instead of crashing.
 */
public class CustomLinkMovementMethod extends LinkMovementMethod {
    private static CustomLinkMovementMethod instance;

    Context context;

    /**
     * One shared instance. Each call rebinds it to the caller's application context, so the static
     * field holds no activity.
     */
    public static CustomLinkMovementMethod getInstance(Context context) {
        if (instance == null) {
            instance = new CustomLinkMovementMethod();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        Layout layout = widget.getLayout();
        if (event.getAction() != MotionEvent.ACTION_UP || layout == null) {
            return super.onTouchEvent(widget, buffer, event);
        }
        // Converts the touch point to text coordinates by removing padding and adding scroll. With
        // left padding 16 and no scroll, a touch at x 120 becomes x 104.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
        if (links.length == 0) {
            return super.onTouchEvent(widget, buffer, event);
        }
        // Only the first span at that offset is opened.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(links[0].getURL()));
        // Needed because the intent is started from the application context, not from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        // The tap counts as handled even when no app could open the link.
        return true;
    }
}
