package com.zenrivio.csp.internal.base.network;

import java.util.List;
import java.util.Map;

/**
 * This class holds response of a HTTP call.
 */
public class CspHttpResponse {

    /**
     * Stays 0 when no status was read.
     */
    int responseCode;
    /**
     * Holds the body, or an exception message when the call failed.
     */
    String response;
    Map<String, List<String>> responseHeaders;

    /**
     * to get http response string
     * @return Response
     */
    public String getResponse() {
        return response;
    }


    /**
     * to get http responce code
     * @return responce code
     */
    public int getResponseCode() {
        return responseCode;
    }

    /**
     * to get http response headers
     * @return the response headers returned
     */
    public Map<String, List<String>> getResponseHeaders() { return responseHeaders;}

    /**
     * to set http response string
     * @param response to set
     */
    public void setResponse(String response) {
        this.response = response;
    }

    /**
     * to set http response code
     * @param responseCode set
     */
    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * to set http response headers
     * @param responseHeaders headers
     */
    public void setResponseHeaders(Map<String, List<String>> responseHeaders) {
        this.responseHeaders = responseHeaders;
    }
}
