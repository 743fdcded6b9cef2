// Stand-in for Twitter Kit's tweet composer builder, shipped obfuscated as
// com.twitter.sdk.android.a, which can't be had here: no registry serves it. It builds a plain
// send intent for the Twitter app; the caller starts it for a result.
package com.twitter.sdk.android.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class b {
    final Context context;
    String text;
    Uri image;

    public b(Context context) {
        this.context = context;
    }

    /** The tweet's text; may be null. */
    public b a(String text) {
        this.text = text;
        return this;
    }

    /** The image to attach. */
    public b a(Uri image) {
        this.image = image;
        return this;
    }

    public Intent a() {
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage("com.twitter.android");
        intent.putExtra(Intent.EXTRA_TEXT, text == null ? "" : text);
        if (image != null) {
            intent.putExtra(Intent.EXTRA_STREAM, image);
            intent.setType("image/*");
        } else {
            intent.setType("text/plain");
        }
        return intent;
    }
}
