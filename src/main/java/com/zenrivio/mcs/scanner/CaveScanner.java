/*
 * Holds the string tag keys and lookup-optimization values for the cloud scanner, plus a helper
 * that derives an auth token from an app key, shared key and file path.
 */
package com.zenrivio.mcs.scanner;

import com.zenrivio.mcs.android.Utils;
import com.zenrivio.mcs.android.csp.CryptoUtils;
import com.zenrivio.mcs.android.csp.CspSecurityContext;
import com.zenrivio.mcs.android.csp.SecurityToken;

public class CaveScanner {

    //Server URL & Keys
    public static final String CAVE_SERVER_URL = "500";
    public static final String CAVE_SERVER_APP_KEY = "501";
    public static final String CAVE_SERVER_SHARED_KEY = "502";
    public static final String CAVE_SERVER_AUTH_TOKEN = "503";

    //Cloud Scanner SDK

    public static final String CAN_USE_CAVE= "511";
    public static final String REQUEST_SENT = "530";

    /**
     * Lookup optimization mode; takes one of the LOOKUP_OPTIMIZATION_* values.
     */
    public static final String LOOKUP_OPTIMIZATION = "512";

    public static final int LOOKUP_OPTIMIZATION_DISABLE_ALL_NO_DAT_LOOKUPS = 0;
    public static final int LOOKUP_OPTIMIZATION_DISABLE_UNKNOWN_NO_DAT_LOOKUPS = 1;
    public static final int LOOKUP_OPTIMIZATION_NONE = 2;

    public static final String FORCE_USE_CAVE= "510";

    private CaveScanner(){

    }
    /**
     * Builds a security context with the fixed rep name and version, the CryptoUtils iteration
     * count and 6, asks it for tokens for a POST stamped with the device date from the loopback
     * source, and returns the value of the first token keyed "ac"; an empty string comes back when
     * no tokens are returned or none has that key.
     */
    public static String getAuthToken(String appKey, String sharedKey, String filePath) {

        String authToken = "";
        String repName = "V1";
        String repVer  = "1";

        CspSecurityContext context = new CspSecurityContext(appKey,
                sharedKey, filePath, repName, repVer,
                CryptoUtils.ITERATION_COUNT, 6);

        String method = "POST";
        String asPath = null;
        String timestamp = Utils.getDeviceDate();
        String gdpr = "NA";
        String sourceAddress = "127.0.0.1";
        boolean bForceSDF = true;
        SecurityToken st[] = context.getTokens(method, asPath, timestamp, gdpr, sourceAddress,
                bForceSDF);
        if(st != null) {
            for(SecurityToken sst : st) {
                if(sst.getKey().equals("ac")) {
                    authToken = sst.getValue();
                    break;
                }
            }
        }
        return authToken;
    }
}
