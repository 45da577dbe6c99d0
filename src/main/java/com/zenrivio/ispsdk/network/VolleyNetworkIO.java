/*
 * Sends JSON POST requests through one Volley RequestQueue and turns each outcome into a
 * NetworkCallback call. post logs the call and builds a success listener and an error listener. It
 * wraps them, with the URL, headers and body, in an SDKJsonObjectRequest and queues it through
 * addRequest, which turns off caching first. Volley errors are translated by handleFailure into an
 * Error plus an HTTP status and body text.
 */
package com.zenrivio.ispsdk.network;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.Volley;
import com.zenrivio.android.debug.McLog;
import com.zenrivio.ispsdk.exception.ErrorCode;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONObject;

/**
 * Default implementation for NetworkIO interface using Volley library from
 * Android
 */
public class VolleyNetworkIO implements NetworkIO {

    public static final int GET = Request.Method.GET;

    public static final int POST = Request.Method.POST;

    public static final String TAG = "VolleyNetworkIO";

    /**
     * One queue per instance, created in the constructor and reused for every request.
     */
    private RequestQueue requestQueue;

    /**
     * Instantiate a VolleyNetworkIO object.
     *
     * @param ctx
     */
    public VolleyNetworkIO(Context ctx) {
        // The cast selects the BaseHttpStack overload, and passing null lets Volley pick its
        // default HTTP stack.
        requestQueue = Volley.newRequestQueue(ctx, (BaseHttpStack) null);
    }

    /**
     * Add a request to the queue.
     *
     * @param request
     */
    public void addRequest(final Request<?> request) {
        McLog.INSTANCE.d("NetworkIO", ("addRequest() request=" + request));
        // Always skip cache
        request.setShouldCache(false);

        requestQueue.add(request);
    }

    protected void handleFailure(VolleyError volleyError, NetworkCallback callback) {

        com.zenrivio.ispsdk.exception.Error error = null;

        // These defaults reach the callback whenever no response could be read: status 0 and an
        // empty body.
        int errorCode = 0;
        String errorResponse = "";

        // Timeouts and lost connectivity yield an Error with status 0 and an empty body. Every
        // other failure leaves the error null and reports only the HTTP status and body; e.g. a
        // 404 with body "x" gives (null, 404, "x").
        if (volleyError instanceof TimeoutError ) {
            error = new com.zenrivio.ispsdk.exception.Error(ErrorCode.REQUEST_TIMEOUT);
        }
        else if ((volleyError instanceof NoConnectionError)) {
            error = new com.zenrivio.ispsdk.exception.Error(ErrorCode.NO_NETWORK);
        } else {
            NetworkResponse response = volleyError.networkResponse;
            if (response != null) {

                try {
                    // Decodes the body with the charset named in the Content-Type header, or UTF-8
                    // when no charset is given.
                    errorResponse = new String(response.data,
                            HttpHeaderParser.parseCharset(response.headers,
                                    "utf-8"));
                    // Assigned after decoding, so if decoding throws, both the status and the body
                    // keep their defaults.
                    errorCode = response.statusCode;
                } catch (UnsupportedEncodingException e) {
                    McLog.INSTANCE.e("", e.toString(), e);
                }
            }
        }

        if (callback != null) {
            callback.onFailure(error, errorCode, errorResponse);
        }

    }

    @Override
    public void post(String urlStr, Map<String, String> headers, JSONObject requestBody, NetworkCallback callback) {

        McLog.INSTANCE.d(TAG, ("post() url=" + urlStr));
        McLog.INSTANCE.d(TAG, ("post() body=" + requestBody));
        McLog.INSTANCE.d(TAG, ("post() request headers=" + headers));

        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject result) {
                callback.onSuccess(result);
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                handleFailure(volleyError, callback);
            }
        };

        // Uses the POST method; the headers, body and both listeners go to the request object
        // together.
        Request<JSONObject> request = new SDKJsonObjectRequest(POST, headers,
                urlStr, requestBody, listener, errorListener);

        addRequest(request);
    }
 }
