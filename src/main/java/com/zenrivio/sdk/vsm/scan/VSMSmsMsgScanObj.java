package com.zenrivio.sdk.vsm.scan;

/**
 * VSMSmsMsgScanObj is used to hold an SMS message for scanning.
 *
 */
public abstract class VSMSmsMsgScanObj extends VSMBaseMsgScanObj {
    /**
     * Construct with VSMContentType.SMS.
     *
     */
    public VSMSmsMsgScanObj() {
        super(VSMContentType.SMS);
    }

}
