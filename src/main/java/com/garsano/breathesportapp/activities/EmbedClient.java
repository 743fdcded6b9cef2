package com.garsano.breathesportapp.activities;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

/**
 * Client of the oEmbed service the post screen's embeds come from: GET with the params as the query,
 * answered by a JSON array with one object (its "html") per url. Its address is the setting embed.base.url.
 */
class EmbedClient {

    /**
     * Runs on the caller's thread. Any failure gives an empty array, never null.
     */
    JSONArray fetchEmbed(HashMap params) {
        StringBuilder url = new StringBuilder(System.getProperty("embed.base.url", "https://api.embed.ly/1/oembed"))
                .append('?');
        HttpURLConnection connection = null;
        try {
            for (Object entry : params.entrySet()) {
                Map.Entry param = (Map.Entry) entry;
                url.append(URLEncoder.encode(String.valueOf(param.getKey()), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8")).append('&');
            }
            connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return new JSONArray();
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            in.close();
            return new JSONArray(out.toString("UTF-8"));
        } catch (Exception e) {
            Log.w("EmbedClient", "fetchEmbed failed: " + e);
            return new JSONArray();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
