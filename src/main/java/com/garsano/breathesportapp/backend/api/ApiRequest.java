/*
 * Base class for the JSON calls in this package. It builds each URL from a configurable base plus
 * a relative path, sends an optional JSON body, and adds an Authorization header from the shared
 * UserSession. Replies are parsed with the shared Gson into the subclass's response class. When a
 * reply is a token response, its tokens are written back into UserSession, and every later request
 * reads them in getHeaders, so a sign-in must finish before other calls carry credentials. Error
 * bodies become an ApiError whose type depends on the kind of request.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.garsano.breathesportapp.backend.UserSession;
import com.garsano.breathesportapp.backend.dao.JsonDAO;
import com.garsano.breathesportapp.backend.dao.user.AccessToken2;
import com.garsano.breathesportapp.utils.Globals;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public abstract class ApiRequest<T> extends Request<T> {
    /**
     * Set from every network response that reaches parseNetworkResponse; nothing in this class
     * reads it.
     */
    private int statusCode;
    private final  Gson gson = Globals.getGson();

    private final Class<T> responseClass;
    private final Response.Listener<T> listener;
    private final JsonDAO body;

    public ApiRequest(String url, int method, JsonDAO body, Class<T> responseClass, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // The base comes from the system property api.base.url, or a built-in default, and the
        // path is appended without a separator, so the base must end with a slash; for example,
        // base + "api/User/Score".
        super(method, System.getProperty("api.base.url", "https://api.clubhouse.example/") + url, errorListener);

        System.out.println("URL:" + getUrl());

        // Every request gets a 10-second timeout and one retry; see createRetryPolicy for the
        // details.
        setRetryPolicy(createRetryPolicy());
        this.responseClass = responseClass;
        this.listener = listener;
        this.body = body;
    }

    @Override
    public byte[] getBody() {
        // A null body, as in the GET requests, is sent as an empty byte array rather than skipped.
        if (body != null) {
            try {
                System.out.println("BODY: " + body.getClass().getSimpleName());
                // The JSON text is the body object's toString output, encoded as UTF-8.
                return body.toString().getBytes("utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return new byte[]{};
    }

    @Override
    public String getBodyContentType() {
        return "application/json";
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<String, String>();
        // The versioned Accept type is sent whether or not any tokens are present.
        headers.put("Accept", "application/vnd.clubhouse.v2.4+json");

        String third_party_token = UserSession.getInstance().getThirdPartyToken();
        String access_token = UserSession.getInstance().getAccessToken();

        // The header is added only when both tokens are set, and its value is the token type, a
        // space, then the access token; type "T" with token "A" gives "T A".
        if (third_party_token != null && access_token != null) {
            System.out.println("HEADERS!");
            headers.put("Authorization", third_party_token + " " + access_token);

        } else {
            System.out.println("NO HEADERS!");
        }

        return headers == null ? super.getHeaders() : headers;
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The status is recorded before parsing starts, so it is kept even if parsing then
            // fails.
            statusCode = response.statusCode;
            // Uses the charset named in Content-Type; Volley's HttpHeaderParser falls back to
            // ISO-8859-1 when none is given.
            String utf8String = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            System.out.println("answer: " + utf8String.length() + " chars");
            // Gson returns null for an empty body, so a listener can receive a null response.
            T parsed = gson.fromJson(utf8String, responseClass);

            // token responses update the stored session credentials
            if (AccessToken2.class.isAssignableFrom(responseClass)) {
                System.out.println("HEADERS assignable");
                // The stored access token takes the parsed accessToken, and the third-party token
                // takes tokenType. This runs while the response is being parsed, so both values
                // are in place before the listener runs and before the next request builds its
                // headers.
                UserSession.getInstance().setAccessToken(((AccessToken2)parsed).accessToken);
                UserSession.getInstance().setThirdPartyToken(((AccessToken2)parsed).tokenType);
            } else {
                System.out.println("HEADERS not assignable");
            }

            // The cache entry is built from the response headers.
            return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // Both failure paths wrap the cause in a ParseError, which Volley passes to the error
            // listener.
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
                e.printStackTrace();
                return Response.error(new ParseError(e));
        }
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        System.out.println("volleyError " + volleyError);
        if(volleyError != null) System.out.println("volleyError m "+ volleyError.getMessage());
        // Timeouts and connection failures have no networkResponse, so they skip this block and
        // are returned unchanged at the end.
        if(volleyError != null && volleyError.networkResponse != null) {
            System.out.println("VOLLEY ERROR " + volleyError.networkResponse.data);
            if(volleyError.networkResponse.data != null) System.out.println("VOLLEY ERROR " + new String(volleyError.networkResponse.data));
            if(volleyError.networkResponse.headers != null) {
                for(String key: volleyError.networkResponse.headers.keySet()) {
                    System.out.println("HEADERS " + volleyError.networkResponse.headers.get(key));
                }
            }
            byte[] bytes = volleyError.networkResponse.data;
            // A missing or empty body skips parsing, and the original Volley error is returned.
            if (bytes != null && bytes.length > 0) {
                String responseBody = new String(bytes);
                System.out.println(responseBody);
                ApiError result = null;
                try {
                    ErrorResponse err = gson.fromJson(responseBody, ErrorResponse.class);
                    // Gson returns null for a body made only of whitespace, so that case also
                    // falls through to the original error.
                    if(err != null) {
                        System.out.println("GOT ERROR OBJECT");
                        result = new ApiError(err);
                        System.out.println("THIS: " + getClass().toString());
                        // error type: 1 or 2 for cheer requests, 3 for comment flag requests
                        if(this instanceof CheerRequest) {
                            // isCheer returning true gives 1 and false gives 2; requests of any
                            // other class keep the default type 0.
                            result.setErrorType(isCheer() ? 1 : 2);
                        } else if(this instanceof CommentFlagRequest) {
                            result.setErrorType(3);
                        }

                        return result;
                    } else {
                        System.out.println("DO NOT HAVE ERROR OBJECT");
                    }
                } catch (JsonSyntaxException e) {
                    // Malformed JSON is only logged, and the original Volley error is returned
                    // below.
                    e.printStackTrace();
                }
            }
        }


        return volleyError;
    }

    /**
     * The arguments are the initial timeout in milliseconds, the retry count and the backoff
     * multiplier; with multiplier 1 Volley adds the current timeout to itself, so the one retry
     * waits 20 seconds.
     */
    private DefaultRetryPolicy createRetryPolicy() {
        return new DefaultRetryPolicy(
                10000,
                1,
                1.0F
        );
    }

    /**
     * Read by parseNetworkError for a CheerRequest, which answers true for a like.
     */
    public boolean isCheer() {
        // Any request that does not override this reports false, so a cheer request's error gets
        // type 2 unless its override returns true.
        return false;
    }
}
