package com.zenrivio.sdk.vsm.scan;

/**
 * <p>
 * VSMAppScanObj is used to provide the concrete application
 * to the VSM SDK for scanning.
 */
public abstract class VSMAppScanObj extends VSMScanObj {
    /**
     * Construct with VSMContentType.APP.
     *
     */
    public VSMAppScanObj() {
        super(VSMContentType.APP);
    }

    /**
     * Get the application package name.
     *
     * @return Package name.
     */
    public abstract String getPkgName();

}
