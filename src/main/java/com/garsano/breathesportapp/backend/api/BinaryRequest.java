/*
 * Downloads raw bytes from an absolute URL using Volley directly, not ApiRequest, so no base URL,
 * Authorization header or JSON parsing applies, and the response body reaches the listener
 * unchanged.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

public class BinaryRequest extends Request<byte[]> {
    private final Response.Listener<byte[]> listener;

    public BinaryRequest(int method, String absoluteUrl,
                         Response.Listener<byte[]> listener, Response.ErrorListener errorListener) {
        super(method, absoluteUrl, errorListener);
        this.listener = listener;
    }

    /**
     * Shortcut for the common case; it issues a GET.
     */
    public BinaryRequest(String absoluteUrl,
                         Response.Listener<byte[]> listener, Response.ErrorListener errorListener) {
        this(Method.GET, absoluteUrl, listener, errorListener);
    }

    @Override
    protected void deliverResponse(final byte[] response) {
        listener.onResponse(response);
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        // Cache metadata is taken from the response headers, so a cached copy follows the server's
        // caching headers.
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }
}
