package com.zenrivio.ispsdk.network;

import java.util.Map;

import org.json.JSONObject;

/**
 * Transport abstraction. Results come back through the callback and are not returned from post.
 */
public interface NetworkIO {

    void post(String urlStr, Map<String,String> headers, JSONObject request,
              NetworkCallback callback);



    interface NetworkCallback {

        /**
         * Called when operation is successful
         *
         * @param result
         */
        void onSuccess(JSONObject result);

        /**
         * Called on failure
         *
         * @param error
         * @param httpStatusCode
         * @param response
         */
        void onFailure(com.zenrivio.ispsdk.exception.Error error, int httpStatusCode, String response);

    }
}
