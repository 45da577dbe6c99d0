/*
 * Narrows the base HTTP client so its GET, POST and last-response calls return MsgHttpResponse
 * objects. Each method hands the work to the superclass and copies the result into the messaging
 * subtype.
 */
package com.zenrivio.bp.messaging.internal.network;

import android.content.Context;

import com.zenrivio.csp.internal.base.errorexception.CspHttpException;
import com.zenrivio.csp.internal.base.network.CspHttpClient;

public class MsgHttpClient extends CspHttpClient{
    public final static String HTTP_CONTENT_TYPE_APPLICATION_JSON = "application/json";
    public static final String APP_ID = "<APP_ID>";

    public MsgHttpClient(Context context , String sdkModule , String appId) {
        super(context , sdkModule , appId);
    }

    @Override
    public MsgHttpResponse doHttpGet(String urlString, String paramString) throws CspHttpException {
        return new MsgHttpResponse(super.doHttpGet(urlString , paramString));
    }

    @Override
    public MsgHttpResponse doHttpPost(String urlString, String authToken, String contentType , String requestBody) throws CspHttpException {
        return new MsgHttpResponse(super.doHttpPost(urlString, authToken , contentType , requestBody));
    }

    /**
     * Wraps the response the base client holds at the moment of the call. The copy takes the
     * current headers, body and code, so later requests do not change this object.
     */
    public MsgHttpResponse getMsgHttpResponse(){
        return new MsgHttpResponse(super.getCspHttpResponse());
    }
}
