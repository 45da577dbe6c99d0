package com.zenrivio.sdk.hp.utils;

/**
 * Fixed base URLs on port 8080; both end in a slash, so relative paths are appended without one.
 */
public class GatewayUrls {
    /* my modem url */
    public static final String myModemUrl = "http://mymodem:8080/";
    /* router url */
    public static final String shgwUrl = "http://shgw.router:8080/";
}
