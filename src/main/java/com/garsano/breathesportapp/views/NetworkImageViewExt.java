package com.garsano.breathesportapp.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageContainer;

/**
 * ImageView that loads its image from a URL through a Volley ImageLoader. NetworkImageListener
 * puts the result into the view.
 */
public class NetworkImageViewExt extends ImageView {
    int defaultImageResId;
    int errorImageResId;
    private String url;
    private ImageLoader imageLoader;
    private ImageContainer imageContainer;

    public NetworkImageViewExt(Context context) {
        super(context);
    }

    public NetworkImageViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetworkImageViewExt(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A null or empty url cancels any pending load and keeps the image the view already shows.
     */
    public void setImageUrl(String url, ImageLoader imageLoader) {
        this.url = url;
        this.imageLoader = imageLoader;
        loadImageIfNecessary(false);
    }

    void loadImageIfNecessary(boolean isInLayoutPass) {
        if (TextUtils.isEmpty(url) || imageLoader == null) {
            cancelLoad();
            if (defaultImageResId != 0) {
                setImageResource(defaultImageResId);
            }
            return;
        }
        // The same url already loading or loaded is left alone.
        if (imageContainer != null && url.equals(imageContainer.getRequestUrl())) {
            return;
        }
        cancelLoad();
        imageContainer = imageLoader.get(url, new NetworkImageListener(this, isInLayoutPass));
    }

    private void cancelLoad() {
        if (imageContainer != null) {
            imageContainer.cancelRequest();
            imageContainer = null;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Reloads after a detach dropped the request.
        if (imageContainer == null) {
            loadImageIfNecessary(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelLoad();
        super.onDetachedFromWindow();
    }
}
