/*
 * Pairs a numeric error code with a readable description. When the caller gives no description, it
 * fills one in from a fixed table of ErrorCode constants. Only four codes are mapped, so any other
 * code, such as NOT_RECOVERABLE or AUTH0_ERROR, gets "Unknown error".
 */
package com.zenrivio.ispsdk.exception;

import android.text.TextUtils;

/**
 * Class representation of Error
 */
public class Error {

    public int errorCode;
    public String errorDescription;

    public Error(int errorCode, String errorDesc) {
        this.errorCode = errorCode;
        // TextUtils.isEmpty treats null and "" alike, so new Error(10002, null) and new
        // Error(10002, "") both end up with "Request timed out".
        if (TextUtils.isEmpty(errorDesc)) {
            errorDesc = getDescriptionForCode(errorCode);
        }
        this.errorDescription = errorDesc;
    }

    public Error(int errorCode) {
        this.errorCode = errorCode;
        this.errorDescription = getDescriptionForCode(errorCode);
    }

    @Override
    public String toString() {
        return "InAppPurchaseError{" + "errorCode=" + errorCode + ", errorDescription='" + errorDescription + '\'' + '}';
    }

    /**
     * Returns description of given error code.
     */
    private String getDescriptionForCode(int errorCode) {
        // This is the fallback for every code not listed in the switch, e.g. 10003 or 10006.
        String errorDescription = "Unknown error";
        switch (errorCode) {
            case ErrorCode.NO_NETWORK:
                errorDescription = ErrorCode.ERR_DESC_NO_NETWORK;
                break;
            case ErrorCode.REQUEST_TIMEOUT:
                errorDescription = ErrorCode.ERR_DESC_REQUEST_TIMED_OUT;
                break;
            case ErrorCode.VALIDATION_ERROR:
                errorDescription = ErrorCode.ERR_DESC_VALIDATION_ERROR;
                break;
            case ErrorCode.ACCESS_TOKEN_NOT_VALID:
                errorDescription = ErrorCode.ERR_DESC_ACCESS_TOKEN_NOT_FOUND;
                break;
        }
        return errorDescription;
    }
}
