/*
 * Worker thread that fetches embed data off the calling thread. run() times
 * activity.embedClient.fetchEmbed with the given params and logs the returned JSON array. It then
 * posts an EmbedResultRunnable to the handler with the array and the elapsed milliseconds, so
 * callbackActivity.onEmbedFetched runs on the handler's thread.
 */
package com.garsano.breathesportapp.activities;

import android.os.Handler;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONArray;

class EmbedFetchThread
        extends Thread {
    final WebViewScreenActivity activity;
    final WebViewScreenActivity callbackActivity;
    final HashMap params;
    final Handler handler;

    EmbedFetchThread(WebViewScreenActivity paramWebViewScreenActivity1, HashMap embed, Handler paramContext, WebViewScreenActivity callBack)
    {
        this.activity = paramWebViewScreenActivity1;
        this.params = embed;
        this.handler = paramContext;
        this.callbackActivity = callBack;
    }

    @Override
    public void run()
    {
        long l1 = System.currentTimeMillis();
        JSONArray localJSONArray = this.activity.embedClient.fetchEmbed(this.params);
        Log.d("fetchEmbed", new StringBuilder().append("jsonArray : ").append(localJSONArray.toString()).toString());
        long l2 = System.currentTimeMillis();
        this.handler.post(new EmbedResultRunnable(this, localJSONArray, l2 - l1));
    }
}
