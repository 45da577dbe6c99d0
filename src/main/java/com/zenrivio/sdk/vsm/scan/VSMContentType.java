package com.zenrivio.sdk.vsm.scan;

/**
 * Represent VSMContentType.
 * <p>
 * VSMContentType is included in the VSMScanObj to let VSM know the object type to be scanned.
 * based on the object/its metadata received as part of VSM api, VSM's strategy can decide the scan technology
 * associated with it.
 */
public enum VSMContentType {
    /**
     * Represent the type of file
     */
    FILE("file"),
    /**
     * Represent the type of buffer, such as PDU, etc.
     */
    DATA("data"),
    /**
     * Represent the type of application
     */
    APP("application"),
    /**
     * Represent the type of SMS message
     */
    SMS("sms"),
    /**
     * Represent the type of MMS message
     */
    MMS("mms"),
    ;

    private final String mTypeName;

    /**
     * Construct with type string.
     *
     * @param typeName type string
     */
    VSMContentType(String typeName) {
        mTypeName = typeName;
    }

    /**
     * Get type string.
     *
     * @return type string
     */
    public String getTypeString() {
        return mTypeName;
    }
}
