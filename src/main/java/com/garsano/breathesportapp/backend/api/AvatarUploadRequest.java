/*
 * Uploads a JPEG avatar as a multipart POST. It reuses ApiRequest's URL and Authorization handling
 * but replaces the body, content type, parsing and delivery. The constructor sets up the multipart
 * parts once in entityBuilder, and getBodyContentType and getBody each build an entity from that
 * builder. Because the boundary is fixed, the header and the body bytes always agree. The reply
 * body is never parsed: on success the listener receives null.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.garsano.breathesportapp.backend.dao.user.FacebookTokenResponse;
import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * It extends the raw ApiRequest type, so deliverResponse receives an Object and casts it back to
 * FacebookTokenResponse.
 */
public class AvatarUploadRequest extends ApiRequest {
    private   MultipartEntityBuilder entityBuilder = MultipartEntityBuilder.create();
    /**
     * Kept separately because the base class's listener field is private; deliverAvatar calls this
     * one.
     */
    private final Response.Listener<FacebookTokenResponse> avatarListener;
    private final File avatarFile;

    @Override
    protected void deliverResponse(Object response) {
        deliverAvatar((FacebookTokenResponse) response);
    }

    public AvatarUploadRequest(File avatarFile, Response.Listener<FacebookTokenResponse> listener,
                               Response.ErrorListener errorListener) {
        // The body is null here; the multipart body comes from the getBody override instead.
        super("api/User/Avatar", Method.POST, null, FacebookTokenResponse.class, listener, errorListener);
        // Repeats the base policy's values: a 10-second timeout, one retry and a backoff
        // multiplier of 1.
        setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1));
        this.avatarListener = listener;
        this.avatarFile = avatarFile;
        // Must run after avatarFile is assigned, because buildEntity reads it.
        buildEntity();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = super.getHeaders();

        // The base map is replaced only when it is null or empty; the base class always puts
        // Accept in it, so any Authorization header is kept.
        if (headers == null || headers.equals(Collections.emptyMap())) {
            headers = new HashMap();
        }
        // Replaces the base class's versioned Accept value with plain JSON.
        headers.put("Accept", "application/json");
        return headers;
    }

    private void buildEntity() {
        // Adds the file as a part named "file" with type image/jpeg, using the file's own name as
        // the filename; the file's bytes are read when the entity is written, not at this point.
        MultipartEntityBuilder multipartEntityBuilder = entityBuilder.addBinaryBody("file",
                avatarFile, ContentType.create("image/jpeg"), avatarFile.getName());
        multipartEntityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
        // setLaxMode sets the same browser-compatible mode again; the fixed "xx" boundary makes
        // every built entity's content type match its body.
        multipartEntityBuilder.setLaxMode().setBoundary("xx").setCharset(Charset.forName("UTF-8"));
    }

    @Override
    public String getBodyContentType() {
        // The entity is built again on each call; the content type carries the boundary that getBody
        // writes.
        return entityBuilder.build().getContentType().getValue();
    }

    @Override
    public byte[] getBody() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            HttpEntity entity = entityBuilder.build();
            // The whole multipart body, including the image, is written into memory and returned
            // as one byte array.
            entity.writeTo(bos);
        } catch (IOException e) {
            // On failure the request is not sent; the error reaches the error listener.
            VolleyLog.e("IOException writing to ByteArrayOutputStream bos, building the multipart request.");
            // The checked IOException is wrapped in an unchecked exception, and its cause is kept.
            throw new IllegalStateException("Could not build the multipart request body.", e);
        }
        return bos.toByteArray();
    }

    @Override
    protected Response<FacebookTokenResponse> parseNetworkResponse(NetworkResponse response) {
        // The response body is ignored and null is returned as the result, so avatarListener
        // receives null; only the cache headers are taken from the response.
        return Response.success(null, HttpHeaderParser.parseCacheHeaders(response));
    }

    protected void deliverAvatar(final FacebookTokenResponse response) {
        avatarListener.onResponse(response);
    }
}
