/*
 * Turns a base HTTP response into the messaging subtype by copying its headers, body and status
 * code into a new instance.
 */
package com.zenrivio.bp.messaging.internal.network;

import com.zenrivio.csp.internal.base.network.CspHttpResponse;

public class MsgHttpResponse extends CspHttpResponse{
    MsgHttpResponse(CspHttpResponse cspHttpResponse) {
        setResponseHeaders(cspHttpResponse.getResponseHeaders());
        setResponse(cspHttpResponse.getResponse());
        setResponseCode(cspHttpResponse.getResponseCode());
    }
}
