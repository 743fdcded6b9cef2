/*
 * Lazily builds one Volley request queue shared by two image loaders, one backed by a JPEG disk
 * cache and one by a PNG disk cache, and hands them out as a process-wide singleton.
 */
package com.garsano.breathesportapp.backend;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.garsano.breathesportapp.backend.api.DiskBitmapCache;

public class VolleyManager {
	private static VolleyManager instance=null;
	private RequestQueue requestQueue;
	private ImageLoader jpegLoader;
	private ImageLoader pngLoader;
	DiskBitmapCache jpegCache;
	DiskBitmapCache pngCache;
	/**
	 * Read only inside the constructor, so setThumbnailSize affects the caches only if called
	 * before the first getInstance.
	 */
	static int thumbnailSize = 360;

	private VolleyManager(Context context) {
		this.requestQueue = Volley.newRequestQueue(context);
		// Both caches receive 1024*1024*16 = 16,777,216 as their size argument, under separate
		// directory names so the two formats never share files.
		jpegCache = new DiskBitmapCache(context,"dcache", 1024*1024*16, Bitmap.CompressFormat.JPEG, 70, thumbnailSize);
		jpegLoader = new ImageLoader(requestQueue, jpegCache);
		pngCache = new DiskBitmapCache(context,"dpngcache", 1024*1024*16, Bitmap.CompressFormat.PNG, 100, thumbnailSize);
		pngLoader = new ImageLoader(requestQueue, pngCache);
	}

	/**
	 * The context from the first call builds everything; contexts passed later are ignored.
	 */
	public static VolleyManager getInstance(Context context) {
		if(instance==null) {
			instance = new VolleyManager(context);
		}
		return instance;
	}

	/**
	 * Changing the size after the caches exist has no effect on them.
	 */
	public static void setThumbnailSize(int size) {
		thumbnailSize = size;
	}

	public RequestQueue getRequestQueue() {
		return requestQueue;
	}

	public ImageLoader getJpegLoader() {
		return jpegLoader;
	}

	public DiskBitmapCache getJpegCache() {
		return jpegCache;
	}

	public ImageLoader getPngLoader() {
		return pngLoader;
	}

}
