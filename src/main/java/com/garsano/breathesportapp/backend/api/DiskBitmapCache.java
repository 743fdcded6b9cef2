package com.garsano.breathesportapp.backend.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;
import com.garsano.breathesportapp.backend.CacheEditor;
import com.garsano.breathesportapp.backend.CacheSnapshot;
import com.garsano.breathesportapp.backend.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Image cache for a Volley ImageLoader. Every bitmap is stored compressed (format and quality as
 * given) in a disk LRU cache of maxBytes under the app's cache directory; bitmaps no larger than
 * thumbnailSize on both sides are also kept decoded in memory.
 */
public class DiskBitmapCache implements ImageLoader.ImageCache {
    private final LruCache<String, Bitmap> thumbnails = new LruCache<String, Bitmap>(32);
    private DiskLruCache diskCache;
    private final Bitmap.CompressFormat format;
    private final int quality;
    private final int thumbnailSize;

    public DiskBitmapCache(Context context, String dirName, int maxBytes, Bitmap.CompressFormat format, int quality, int thumbnailSize) {
        this.format = format;
        this.quality = quality;
        this.thumbnailSize = thumbnailSize;
        try {
            diskCache = DiskLruCache.open(new File(context.getCacheDir(), dirName), 1, 1, maxBytes);
        } catch (IOException e) {
            // Without the disk cache only the thumbnails are cached.
            e.printStackTrace();
        }
    }

    @Override
    public Bitmap getBitmap(String url) {
        Bitmap bitmap = thumbnails.get(url);
        if (bitmap != null || diskCache == null) {
            return bitmap;
        }
        CacheSnapshot snapshot = null;
        try {
            snapshot = diskCache.get(diskKey(url));
            if (snapshot != null) {
                bitmap = BitmapFactory.decodeStream(snapshot.getInputStream(0));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (snapshot != null) {
                snapshot.close();
            }
        }
        if (bitmap != null && isThumbnail(bitmap)) {
            thumbnails.put(url, bitmap);
        }
        return bitmap;
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        if (isThumbnail(bitmap)) {
            thumbnails.put(url, bitmap);
        }
        if (diskCache == null) {
            return;
        }
        try {
            CacheEditor editor = diskCache.edit(diskKey(url));
            if (editor != null) {
                OutputStream out = editor.newOutputStream(0);
                bitmap.compress(format, quality, out);
                out.close();
                editor.commit();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private boolean isThumbnail(Bitmap bitmap) {
        return bitmap.getWidth() <= thumbnailSize && bitmap.getHeight() <= thumbnailSize;
    }

    /** Journal keys must be file names without spaces: the MD5 of the loader's key, in hex. */
    private static String diskKey(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(Charset.forName("UTF-8")));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
