package com.zenrivio.ispsdk.network;

import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * A JSON request that sends the SDK's headers (authorization, security tokens) with its body.
 */
public class SDKJsonObjectRequest extends JsonObjectRequest {

    private final Map<String, String> headers;

    public SDKJsonObjectRequest(int method, Map<String, String> headers, String url,
                                @Nullable JSONObject jsonRequest,
                                Response.Listener<JSONObject> listener,
                                @Nullable Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.headers = headers;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }
}
