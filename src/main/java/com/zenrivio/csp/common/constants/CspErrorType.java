/*
 * Defines the error categories, each with a fixed numeric value and a readable label.
 */
package com.zenrivio.csp.common.constants;

/**
 * Different error types defined
 *
 */
public enum CspErrorType {

    UNKNOWN(0),
    CLIENTAPI(1),
    NETWORK(2),
    RESTAPI(3),
    INVALID_INPUT(4),
    PLAY_SERVICE_UNAVAILABLE(5);

    /**
     * Fixed numeric code for the category; getValue returns it and getStringValue looks up the
     * label by it.
     */
    private final int value;
    private String errorDesc;
    private String errorCode;

    private CspErrorType(int value){
        this.value = value;
    }

    public int getValue(){
        return value;
    }

    /**
     * Looks up the label by the numeric value, not by the constant, so a constant shares the label
     * of any case whose number it carries.
     */
    public String getStringValue() {
        switch (value) {
            case 1:
                return "Client API Error";
            case 2:
                return "Network Error";
            case 3:
                return "REST API Error";
            case 4:
                return "Invalid Client Input";
            case 5:
                return "Play Service Unavailable";
            // UNKNOWN (0) reaches this branch because no case lists 0, as would any value not
            // matched above.
            default:
                return "Unknown Error";
        }
    }
}
