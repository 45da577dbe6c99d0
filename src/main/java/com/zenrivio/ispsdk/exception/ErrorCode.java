/*
 * Holds the numeric error codes and the message texts used when building Error objects; the codes
 * run consecutively from 10001 to 10006.
 */
package com.zenrivio.ispsdk.exception;

public class ErrorCode {

    public static final int NO_NETWORK = 10001;

    public static final int REQUEST_TIMEOUT = 10002;

    /**
     * There is no description constant for this code, so Error reports it as "Unknown error".
     */
    public static final int NOT_RECOVERABLE = 10003;

    public static final int VALIDATION_ERROR = 10004;
    public static final String ERR_DESC_VALIDATION_ERROR = "Transaction Id does not match";

    public static final int ACCESS_TOKEN_NOT_VALID = 10005;
    /**
     * Error maps ACCESS_TOKEN_NOT_VALID to this text even though the constant names differ.
     */
    public static final String ERR_DESC_ACCESS_TOKEN_NOT_FOUND = "Access token not valid. OTP verification must be done before calling this API";

    public static final int  AUTH0_ERROR = 10006;
    public static final String ERR_DESC_AUTH0_ERROR = "Auth0 Authentication Exception : ";

    /**
     * No code in this file is paired with this text or the next one, and Error's mapping uses
     * neither.
     */
    public static final String ERR_DESC_CSP_TOKEN_ERROR = "Error in getting CSP security token :";

    public static final String ERR_DESC_SERVICE_DISCOVERY_FAILED = "Error in CSP service discovery :";

    public static final String ERR_DESC_NO_NETWORK = "No internet connection";
    public static final String ERR_DESC_REQUEST_TIMED_OUT = "Request timed out";
    public static final String ERR_DESC_GENERAL_ERROR = "General error";
    public static final String ERR_DESC_UNKNOWN = "Unknown error";
}
