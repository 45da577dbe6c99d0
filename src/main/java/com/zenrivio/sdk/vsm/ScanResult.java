package com.zenrivio.sdk.vsm;

/**
 * Category values are ordinals starting at 0; the key strings below are the names of metadata
 * entries.
 */
public interface ScanResult {
	
    /**
     * Clean is 0, so a default int of 0 reads as clean; check the threat as well when that
     * matters.
     */
    public static final int CATEGORY_CLEAN         = 0;
    /**
     * Risky is 1; getThreat is expected to be non-null for a result in this category.
     */
    public static final int CATEGORY_RISKY         = 1;
    /**
     * Unspecified is 2, meaning the engine gave no recommendation for the item.
     */
    public static final int CATEGORY_UNSPECIFIED   = 2;

    /**
     * The meta keys below are namespaced strings and are matched exactly, so they must not be
     * shortened.
     */
    public static final String APP_SCAN_HASH = "com.security.mcafee.app.scan.hash";
    public static final String APP_SCAN_PACKAGE_NAME = "com.security.mcafee.app.scan.package_name";

    /**
     * Key for the path of a scanned file, the counterpart of the app keys above.
     */
    public static final String FILE_SCAN_PATH = "com.security.mcafee.file.scan.file_path";

    /**
     * Key for the id of a scanned message.
     */
    public static final String MSG_SCAN_ID = "com.security.mcafee.message.msg.id";

    //#region cloud
    /**
     * When the engine used cloud in scan but it failed to collect signature
     * <br/>
     * This constant is deprecated, please use {@link #CLOUD_SCAN_ERROR} instead to get more reason when cloud works not well
     */
    @Deprecated
    public static final int CLOUD_SCAN_ERROR_COLLECT_SIGNATURE_FAILED = -3;
    /**
     * When the engine used cloud in scan but it received no response from Cloud
     * <br/>
     * This constant is deprecated, please use {@link #CLOUD_SCAN_ERROR} instead to get more reason when cloud works not well
     */
    @Deprecated
    public static final int CLOUD_SCAN_ERROR_NO_VALID_RESPONSE = -1;
    /**
     * When the engine used cloud in scan but it failed to parse response for current scanned signature
     * <br/>
     * This constant is deprecated, please use {@link #CLOUD_SCAN_ERROR} instead to get more reason when cloud works not well
     */
    @Deprecated
    public static final int CLOUD_SCAN_ERROR_PARSE_RESPONSE_FAILED = -5;

    // - used in cloud scan meta
    /**
     * Extra information about cloud scan error code <br>
     * Return an int error code <br>
     * DO NOT use switch case when consuming value of the meta, you need to follow forward compatible rule
     */
    public static final String CLOUD_SCAN_ERROR                    = "com.zenrivio.vsm.cloud.scan.error.code";
    /**
     * Scanning was successful
     */
    public static final int CLOUD_SCAN_SUCCEED                     = 0;
    /**
     * There is no network connection. Please check if the device has an internet connection
     */
    public static final int CLOUD_SCAN_ERROR_NO_NETWORK            = 12;
    /**
     * Cloud Scan request timed out. Please try again later
     */
    public static final int CLOUD_SCAN_ERROR_CONNECT_TIMEOUT       = 10010;

    //#endregion
    
	/**
	 * Gets a threat observed in scanning.
	 * @return a threat object. It will be null when the state is safe.
	 */
	public Threat getThreat();
	
    /**
     * Returns the recommend category to handle the item.
     * @return the recommended category.
     */
	public int getCategory();
    /**
     * To retrieve extra information about each item scanned
     *
     * @param key the key of meta to be retrieved. Currently, the meta data is only for Cloud related and you can get related information even when scan succeeds
     *            or fails.
     * @return Returns Object according to the Key of CLOUD_SCAN_xxx <br/>
     */
    Object getMeta(String key);
}
