package com.zenrivio.sdk.vsm.scan;

/**
 * VSMFileScanObj is used to provide a file to the VSM sdk for scanning.
 */
public abstract class VSMFileScanObj extends VSMScanObj {
    /**
     * Construct with VSMContentType.FILE.
     *
     */
    public VSMFileScanObj() {
        super(VSMContentType.FILE);
    }

}
