package com.zenrivio.sdk.vsm.scan;

/**
 * <p>
 * VSMScanObj defined the common methods and VSMContentType for the scan target object
 * represented in the URI, along with a VSMContentType tag so that VSM scan manager
 * can take different scan strategies.
 *
 */
public abstract class VSMScanObj extends VSMMetaData {

    /**
     * VSMScanObj META_SCAN_TOKEN_ScanStatus
     */
    public static final String META_SCAN_TOKEN_ScanStatus = "vsm.object.unknown";
    /**
     * Scan result flag that we cannot trust - prior to Scanner results coming in
     */
    public static final int SCAN_STATUS_UNSPECIFIED = 1;
    /**
     * Scan result flag that declares the object clean
     */
    public static final int SCAN_STATUS_CLEAN = 0;


    /**
     * VSMScanObj META_SCAN_TOKEN_CloudScanError
     */
    public static final String META_SCAN_TOKEN_CloudScanError = "vsm.object.cloud.scan.error.code";
    /**
     * VSMScanObj META_SCAN_TOKEN_AppHash
     */
    public static final String META_SCAN_TOKEN_AppHash = "vsm.app.apphash";

    private VSMContentType contentType;

    /**
     * Constructor to VSMScanObj
     *
     * @param contentType the VSMContentType
     */
    protected VSMScanObj(VSMContentType contentType) {
        this.contentType = contentType;
    }

    /**
     * Get VSMContentType.
     *
     * @return contentType.
     */
    public final VSMContentType getContentType() {
        return contentType;
    }

    /**
     * Get ID
     *
     * @return id.
     */
    public abstract String getID();

    /*
     * Get the name of file.
     *
     * @return The name string of file.
     */
    public abstract String getDisplayName();

    /*
     *
     * Get the content URI of the scanning object.
     */
    public abstract String getURI();

    /**
     * Get data of the scanning object.
     *
     * @return data bytes.
     */
    public abstract byte[] getData();

    /**
     * Get a concrete VSMContentType URI representing the ready to scan real URI of the instance.
     * for example, getContentType = FILE, getID = test.zip,
     * the concreteScanObjectUri will return file://test.zip as a concrete
     * object for scanning.
     *
     * @return the concrete VSMContentType URI.
     */
    public final String getScanObjectUri() {
        return getContentType().getTypeString() + "://" + getID();

    }


}
