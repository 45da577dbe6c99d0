package com.zenrivio.sdk.vsm.scan;

/**
 * VSMDataScanObj is used to provide the content data bytes to the VSM SDK for scanning.
 *
 */
public abstract class VSMDataScanObj extends VSMScanObj {

    /**
     * Construct with VSMContentType.DATA.
     *
     */
    public VSMDataScanObj() {
        super(VSMContentType.DATA);
    }

}
