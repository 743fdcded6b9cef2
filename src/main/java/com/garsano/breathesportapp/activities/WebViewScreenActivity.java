package com.garsano.breathesportapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.webkit.WebView;

import com.garsano.breathesportapp.R;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The in-app browser. Shows a web page, a video url or an embed code; every link opens inside
 * the same web view.
 */
public class WebViewScreenActivity extends BaseActionBarActivity {
    static final String EXTRA_URL = "url";
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_HOME_UP = "homeUp";
    static final String EXTRA_EMBED_CODE = "embedCode";
    static final String EXTRA_VIDEO_URL = "videoUrl";
    // The base address the post screen renders its embeds with.
    static final String EMBED_BASE_URL = "https://cdn.embedly.com";

    WebView webView;
    // Read by PageLoadTimeoutRunnable on its own thread.
    volatile boolean isLoading;
    final EmbedClient embedClient = new EmbedClient();
    String videoUrl;

    public static void start(BaseActionBarActivity activity, String url, String title) {
        startWithUrl(activity, url, title, true);
    }

    public static void open(SplashScreenActivity activity, String url, String title) {
        start(activity, url, title);
    }

    /**
     * homeUp shows the toolbar's up button.
     */
    public static void startWithUrl(BaseActionBarActivity activity, String url, String title, boolean homeUp) {
        Intent intent = new Intent(activity, WebViewScreenActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_HOME_UP, homeUp);
        activity.startActivity(intent);
    }

    public static void startWithEmbedCode(BaseActionBarActivity activity, String embedCode) {
        Intent intent = new Intent(activity, WebViewScreenActivity.class);
        intent.putExtra(EXTRA_EMBED_CODE, embedCode);
        activity.startActivity(intent);
    }

    public static void startWithVideoUrl(BaseActionBarActivity activity, String videoUrl) {
        Intent intent = new Intent(activity, WebViewScreenActivity.class);
        intent.putExtra(EXTRA_VIDEO_URL, videoUrl);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.web_view_screen_activity);

        Intent intent = getIntent();
        String title = intent.getStringExtra(EXTRA_TITLE);
        setupToolbar(intent.getBooleanExtra(EXTRA_HOME_UP, true),
                title != null ? title : getString(R.string.web_view_video_title), false);

        webView = (WebView) findViewById(R.id.webViewScreen);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewScreenClient(this));
        webView.setWebChromeClient(new WebViewChromeClient(this));

        String embedCode = intent.getStringExtra(EXTRA_EMBED_CODE);
        videoUrl = intent.getStringExtra(EXTRA_VIDEO_URL);
        isLoading = true;
        if (embedCode != null) {
            webView.loadDataWithBaseURL(EMBED_BASE_URL, embedCode, "text/html", "UTF-8", null);
        } else if (videoUrl != null) {
            // The video url is first turned into its embed; onEmbedFetched loads the result.
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("urls", videoUrl);
            showProgress();
            new EmbedFetchThread(this, params, handler, this).start();
        } else {
            webView.loadUrl(intent.getStringExtra(EXTRA_URL));
        }
    }

    /**
     * Loads the first embed's html; without one, the video url itself is loaded.
     */
    void onEmbedFetched(JSONArray embeds, long elapsedMillis) {
        Log.d("WebViewScreenActivity", "embed fetched in " + elapsedMillis + " ms");
        if (isFinishing()) {
            return;
        }
        JSONObject embed = embeds.optJSONObject(0);
        String html = embed != null ? embed.optString("html", null) : null;
        if (html != null) {
            webView.loadDataWithBaseURL(EMBED_BASE_URL, html, "text/html", "UTF-8", null);
        } else {
            webView.loadUrl(videoUrl);
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the pages opened here before it closes the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The timeout thread must not show its message after the screen is gone.
        isLoading = false;
        hideProgress();
        super.onDestroy();
    }
}
