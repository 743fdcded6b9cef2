package com.garsano.breathesportapp.fragments;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Logs where the media scanner put the saved screenshot; the share goes on without waiting for it.
 */
class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    final ActivityFragment fragment;

    MediaScanListener(ActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage", "Scanned " + path + " -> uri=" + uri);
    }
}
