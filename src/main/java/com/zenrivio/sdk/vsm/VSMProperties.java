package com.zenrivio.sdk.vsm;

import com.zenrivio.mcs.engine.McsEnv;

/**
 * An interface to access properties of VSM engine 
 */
public interface VSMProperties {

    /**
     * Get the current version of DAT
     */
	public static final String KEY_DAT_VERSION 				 = "com.zenrivio.vsm.dat_version";
    /**
     * Get the current version of unified Version
     */
	public static final String KEY_UNIFIED_VERSION 	 = "com.zenrivio.vsm.unified_version";

    /**
     * Get the current version of MCS engine
     */
	public static final String KEY_MCS_VERSION 				 = "com.zenrivio.vsm.mcs_version";

    /**
     * The timeout in milliseconds for establishing initial connection to Cloud before scanning starts
     */
	public static final String KEY_CLOUD_SCAN_CONNECT_TIMEOUT  = "com.zenrivio.vsm.cloud.connect.timeout";

    /**
     * The timeout in milliseconds for establishing initial connection to MCS before update starts
     */
	public static final String KEY_MCS_UPDATE_CONNECT_TIMEOUT  = "com.zenrivio.vsm.mcs.update.connect.timeout";

	/**
	 * Flag to enable Cloud Lookup for Known files<br/>
	 * This flag will affect file scan behavior if {@link ScanStrategy#TECHNOLOGY_CLOUD} is used.
	 */
	public final static String KEY_CLOUD_ENHANCE_SCAN         = "cloud.enhance_scan_api";
    /**
     * This key is used to set the time-to-live in seconds for all apps scanned with cloud scan and satisfy the next conditions at the same time:
     * <pre>
     *     * file is in trusted path
     *     * {@link Threat#getRiskLevel()} returns {@link Threat#RISK_LOW}
     *     * scan result is not clean
     * </pre>
     * This preference takes effect the next time scan is invoked
     */
	public final static String KEY_CLOUD_TTL_FOR_SAFE_APP     = "cloud.ttl_for_safe_app";
    /**
     * This key is used to set the time-to-live in seconds for all apps scanned with cloud scan and satisfy the next conditions at the same time:
     * <pre>
     *     * file is in trusted path
     *     * scan result is clean
     * </pre>
     * This preference takes effect the next time scan is invoked
     */
	public final static String KEY_CLOUD_TTL_FOR_UNKNOWN_APP  = "cloud.ttl_for_unknown_app";
	
	/**
	 * Selection for send telemetry data automatically.<br>
	 * If set "true", don't send telemetry for specific MCS product automatically
	 * else send telemetry data automatically
	 */
	public static final String KEY_DISABLE_AUTOTELEMETRY = "mcs.disable_autotelemetry";
	
	/**
	 * Selection for signature telemetry option.
	 * If set "true" send signature information in telemetry else don't send telemetry
	 */
	public static final String ENABLE_SIGNATURE_TELEMETRY = "mcs.enable_signature_telemetry";
	
	/**
	 * Key for the engine instance id, read through getString.
	 */
	public static final String KEY_INSTANCE_ID = "mcs.instance_id";


	/**
	 * Enable/Disable force use of CAVE lookup engine for all scans to use<br>
	 * If enabled ignore "use_cave" from ScanStrategy
	 */
	public static final String KEY_FORCE_USE_CAVE = "vsm.ca.force.use";

	/**
	 * Enable/Disable allowing use of CAVE lookup engine for Known files in ScanStrategy
	 * If enabled ignore "use_cave" from ScanStrategy
	 * Ignoring this will revert to using cloud
	 */
	public static final String KEY_CAN_USE_CAVE = "vsm.ca.can.use";

	/**
	 * Its value is one of the CAVE_LOOKUP_OPTIMIZATION constants below, set with setInt.
	 */
	public static final String KEY_CAVE_LOOKUP_OPTIMIZATION = "vsm.ca.lupopt";

	/**
	 * These values come from McsEnv when the class loads, so they are not compile-time constants
	 * and cannot be used as switch labels.
	 */
	public static final int CAVE_LOOKUP_OPTIMIZATION_NONE = McsEnv.CaveOptimization.LOOKUP_OPTIMIZATION_NONE.getMcsEngineMappedValue();
	/**
	 * Same mapping for the option that disables all no-DAT lookups.
	 */
	public static final int  CAVE_LOOKUP_OPTIMIZATION_DISABLE_ALL_NO_DAT_LOOKUPS = McsEnv.CaveOptimization.LOOKUP_OPTIMIZATION_DISABLE_ALL_NO_DAT_LOOKUPS.getMcsEngineMappedValue();
	/**
	 * Same mapping for the option that disables no-DAT lookups for unknown files only.
	 */
	public static final int CAVE_LOOKUP_OPTIMIZATION_DISABLE_UNKNOWN_NO_DAT_LOOKUPS = McsEnv.CaveOptimization.LOOKUP_OPTIMIZATION_DISABLE_UNKNOWN_NO_DAT_LOOKUPS.getMcsEngineMappedValue();

	/**
	 * Server URL for CAVE lookups; set it together with the shared and app keys below.
	 */
	public static final String KEY_CAVE_SERVER_URL = "vsm.ca.ss.ur";

	/**
	 * Client-Server <br>
	 * Client-Server key used to encrypt traffic between Client and Server
	 */
	public static final String KEY_CAVE_SERVER_SHARED_KEY = "vsm.ca.ss.shared.kk";

	/**
	 * Client-Server <br>
	 * Client-Server 'app' level key used to allow CS to send data
	 * Needs to match the key the CS is using to allow data
	 */
	public static final String KEY_CAVE_SERVER_APP_KEY = "vsm.ca.ss.app.kk";

	/**
	 * PC File Scan - Selected watch folder to be scanned.
	 * Applicable only for oas_pc scanning
	 */
	public final static String KEY_OAS_FILE_SCAN_WATCH_PATH = "oas_file_scan_watch_path";

	/**
	 * PC File Scan - Allows to set the default interval for sub-sequent periodic scans
	 * Applicable only for oas_pc scanning
	 */
	public final static String KEY_OAS_FILE_SCAN_SS_INTERVAL = "oas_file_scan_ss_interval";

	/**
	 * PC File Scan - Allows to set the timeout/threshold value before triggering a new scan. This threshold/timeout
	 * value is reset during every SCAN_START event
	 * Applicable only for oas_pc scanning
	 */
	public final static String KEY_OAS_FILE_SCAN_SS_THRESHOLD = "oas_file_scan_ss_threshold";

	/**
	 * Gets a string from SDK
	 * @param key the key to get the reference for the specific property
	 * @return a value for the key or null if not set. Throws IllegalArgumentException if for invalid key
     * @deprecated use {@link #getString(String, String)} instead
	 */
    @Deprecated
	public String getString(String key) throws IllegalArgumentException;

	/**
	 * Gets a int from SDK
	 * @param key the key to get the reference for the specific property. Throws IllegalArgumentException if for invalid key
     * @deprecated use {@link #getInt(String, int)} instead
	 */
	@Deprecated
	public int getInt(String key) throws IllegalArgumentException;

	/**
	 * Gets a boolean from SDK
	 * @param key the key to get the reference for the specific property. Throws IllegalArgumentException if for invalid key
     * @deprecated use {@link #getBoolean(String, boolean)} instead
	 */
    @Deprecated
    public boolean getBoolean(String key) throws IllegalArgumentException;

	/**
	 * Gets a string from SDK
	 * @param key the key to get the reference for the specific property
	 * @return a value for the key or null if not set. Throws IllegalArgumentException if for invalid key
	 */
    public String getString(String key, String defaultValue) throws IllegalArgumentException;

	/**
	 * Gets a int from SDK
	 * @param key the key to get the reference for the specific property
	 * @param defaultValue a value if there is no value for the key. Throws IllegalArgumentException if for invalid key
	 */
	public int getInt(String key, int defaultValue) throws IllegalArgumentException;

	/**
	 * Gets a boolean from SDK
	 * @param key the key to get the reference for the specific property
	 * @param defaultValue  a value to return due to no proper value for the key. Throws IllegalArgumentException if for invalid key
	 */
	public boolean getBoolean(String key, boolean defaultValue) throws IllegalArgumentException;

	/**
	 * Gets a long value from SDK
	 * @param key the key to get the reference for the specific property. Throws IllegalArgumentException if for invalid key
     * @deprecated use {@link #getLong(String, long)} instead
	 */
    @Deprecated
    public long getLong(String key) throws IllegalArgumentException;

	/**
	 * Gets a long value from SDK
	 * @param key the key to get the reference for the specific property
	 * @param defaultValue  a value to return due to no proper value for the key. Throws IllegalArgumentException if for invalid key
	 */
    public long getLong(String key, long defaultValue) throws IllegalArgumentException;

	/**
	 * Sets a string value to SDK
	 * @param key the key to set the reference for the specific property
	 * @param value a value to be set corresponding to the key
	 */
    public void setString(String key, String value) throws IllegalArgumentException;

	/**
	 * Sets the int value corresponding to the key to SDK
	 * @param key the key to set the reference for the specific property
	 * @param value a value to be set corresponding to the key. Throws IllegalArgumentException if for invalid key
	 */
    public void setInt(String key, int value) throws IllegalArgumentException;

	/**
	 * Sets the boolean value corresponding to the key to SDK
	 * @param key the key to set the reference for the specific property
	 * @param value a value to set corresponding to the key
	 */
    public void setBoolean(String key, boolean value) throws IllegalArgumentException;

	/**
	 * Sets the long value corresponding to the key to SDK
	 * @param key the key to set the reference for the specific property
	 * @param value a value to set corresponding to the key
	 */
    public void setLong(String key, long value) throws IllegalArgumentException;
}
