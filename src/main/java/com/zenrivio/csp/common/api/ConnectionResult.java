/*
 * Wraps an integer connection status code fixed at construction and turns it into a readable name;
 * the constants below are the codes it recognises, and getStatusMessage maps each one to its own
 * name.
 */
package com.zenrivio.csp.common.api;

public class ConnectionResult {
    /**
     * Set only by the constructor, and nothing here changes it afterwards, so a result's code
     * stays as created.
     */
    private int statusCode;

    public ConnectionResult(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Connection Status Code.
     */
    public static final int CONNECT_SUCCESSFUL = 0x0;

    public static final int STOPPED = 0x1;

    public static final int FAILURE_DEVELOPER_ERROR = 0x2;

    public static final int FAILURE_NETWORK_ERROR = 0x3;

    public static final int FAILURE_INTERNAL_ERROR = 0x4;

    public static final int FAILURE_TIMEOUT = 0x5;

    public static final int FAILURE_INTERRUPTED = 0x6;

    public static final int DISCONNECT_SUCCESFULL = 0x7;

    public static final int UNKNOWN = -1;


    public String getStatusMessage() {
        // This fallback stays for any code without a case, so new ConnectionResult(9) yields
        // UNKNOWN_ERROR_CODE(9), and UNKNOWN (-1), which also has no case, yields
        // UNKNOWN_ERROR_CODE(-1).
        String msg = "UNKNOWN_ERROR_CODE(" + statusCode + ")";

        switch (statusCode) {
            case CONNECT_SUCCESSFUL:
                msg = "CONNECT_SUCCESSFUL";
                break;
            case STOPPED:
                msg = "STOPPED";
                break;
            case FAILURE_NETWORK_ERROR:
                msg = "FAILURE_NETWORK_ERROR";
                break;
            case FAILURE_DEVELOPER_ERROR:
                msg = "FAILURE_DEVELOPER_ERROR";
                break;
            case FAILURE_INTERNAL_ERROR:
                msg = "FAILURE_INTERNAL_ERROR";
                break;
            case FAILURE_INTERRUPTED:
                msg = "FAILURE_INTERRUPTED";
                break;
            case FAILURE_TIMEOUT:
                msg = "FAILURE_TIMEOUT";
                break;
            case DISCONNECT_SUCCESFULL:
                msg = "DISCONNECT_SUCCESFULL";
                break;
            default:
                //Do nothing
        }

        return msg;
    }

}
