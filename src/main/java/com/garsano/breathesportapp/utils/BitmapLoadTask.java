/*
 * Decodes an image file in the background at a reduced sample size, then appends the bitmap to a
 * shared stream and trims that stream to its limit. doInBackground reads the path from the first
 * string parameter, and onPostExecute runs the cache step on the main thread.
 */
package com.garsano.breathesportapp.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.garsano.breathesportapp.adapters.ImageAdapter;

class BitmapLoadTask extends AsyncTask {

    final InBackgroundLoadingCachedEndlessBitmapStream stream;

    BitmapLoadTask(InBackgroundLoadingCachedEndlessBitmapStream stream) {
        this.stream = stream;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return decodeBitmap((String[]) params);
    }

    @Override
    protected void onPostExecute(Object bitmap) {
        addToCache((Bitmap) bitmap);
    }

    protected Bitmap decodeBitmap(String... params) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(params[0], options);
        // The bounds-only decode fills in the image's width and height, so the sample size can be
        // chosen for a 72 by 72 target before the real decode.
        options.inSampleSize = ImageAdapter.calculateInSampleSize(options, 72, 72);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(params[0], options);
    }

    protected void addToCache(Bitmap bitmap) {
        stream.append(bitmap);

        // Only the oldest item is dropped. nextItem is then wrapped into the smaller range: with
        // nextItem 5 and 5 items left, it becomes 0.
        if (stream.items.size() > stream.maxItems) {
            stream.items.remove(0);
            stream.nextItem %= stream.items.size();
        }
    }
}
