/*
 * Holds the names that CspSecurityContext uses as SecurityToken keys and, for the machine name,
 * request date and IP address, as JSON field names inside the encrypted content; the two-letter
 * values label the tokens from getTokens and the long names those from getSecurityTokens.
 */
package com.zenrivio.mcs.android.csp;

public class Constants {

    public static final String TOKEN_APPKEY                  = "AppKey";
    public static final String TOKEN_CLIENT_ID_SHORTID        = "cd";
    public static final String TOKEN_MACHINENAME             = "MachineName";
    public static final String TOKEN_REQUESTDATE             = "RequestDate";
    public static final String TOKEN_IPADDRESS               = "IPAddress";
    public static final String TOKEN_VERIFICATIONTOKEN       = "VerificationToken";
    public static final String TOKEN_VENDORID                = "VendorId";
    public static final String TOKEN_APPLICATION_KEY_SHORTID  = "ak";
    public static final String TOKEN_AUTH_CONTEXT_SHORTID     = "ac";
    public static final String TOKEN_SECURITY_TYPE_SHORTID     = "st";
    public static final String TOKEN_SECURITY_VERSION_SHORTID = "sv";
   
    /**
     * Throwing here rather than leaving the body empty also blocks creating an instance through
     * reflection.
     */
    private Constants(){
        throw new AssertionError("Constants class cannot be instantiated");
    }
    
}
