/*
 * Holds the string constants shared across the framework. These are JSON keys for device, product
 * and hit fields, SharedPreferences file names, scheduler setting keys, and fixed values such as
 * the timestamp pattern and the NA placeholder.
 */
package com.elmetor.analytics.framework.utility;

/**
 * <p>
 * Place holder for all the constants used across framework.
 * </p>
 */

public class Constants {
    //General Purpose Fields
    public static final String DEVICE_PLATFORM = "device_platform";
    public static final String DEVICE_TYPE = "device_type";
    public static final String DEVICE_OS_VERSION = "device_platform_version";
    public static final String DEVICE_NETWORK_TYPE = "device_network_type";
    public static final String DEVICE_MANUFACTURER = "device_manufacturer_name";
    public static final String DEVICE_TIME_ZONE = "device_os_timezone_name";
    public static final String CSP_JSON_KEY_DEVICE_MODEL = "device_manufacturer_model";
    public static final String CSP_JSON_KEY_DEVICE_LOCALE = "device_os_locale";
    public static final String CSP_JSON_KEY_SCREEN_SIZE = "device_screen_resolution";
    public static final String DEVICE_ID = "device_id";
    /**
     * Gives millisecond precision with a literal T, so 14 h 5 min 9 s 7 ms formats as
     * T14:05:09.007. The pattern carries no zone.
     */
    public static final String TIME_STAMP_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS";
    public static final String DATE_FORMAT_SUFFIX = "Z";
    public static final String EVENT_TYPE_USER_ATTRIBUTE = "User_Attribute";
    public static final String CLIENT_ID = "client_id";
    /**
     * getNetworkType returns this when the Wi-Fi connection reports CONNECTED.
     */
    public static final String NETWORK_TYPE_WIFI = "wifi";
    /**
     * Used in two places: isTablet returns it for screens below the large size, and
     * getMobileNetworkType returns it for telephony network type 0.
     */
    public static final String MOBILE = "mobile";
    /**
     * isTablet returns this when the screen layout size is 3 or more.
     */
    public static final String TABLET = "pad";
    public static final String NAME = "name";
    public static final String CSP_JSON_KEY_APP_BUNDLE_ID = "product_package_id";
    public static final String CSP_JSON_KEY_APP_NAME = "Product_Name";
    public static final String CSP_APPLICATION_VERSION = "product_version";
    /**
     * SharedPreferences file name, kept apart from the common store.
     */
    public static final String DEVICE_ID_SHARED_PREFS = "DeviceIDSharedPrefs";
    public static final String ANALYTICS_COMMON_SHARED_PREFERENCE = "CommonSharedPrefs";
    /**
     * The matching getter in DeviceUtils always returns NA.
     */
    public static final String ANALYTICS_GOVERNANCE_VERSION = "analytics_governance_version";
    /**
     * Scheduler setting keys; SCHEDULER_NAME through TYPE_FULL_NAME are plain key names only.
     */
    public static final String SCHEDULER_NAME = "schedulerName";
    public static final String SCHEDULE = "schedule";
    public static final String INTERVAL = "intervalMinutes";
    public static final String TYPE_FULL_NAME = "typeFullName";

    /**
     * Retrieve unique identifier for this hit.
     */
    public static final String UNIQUE_IDENTIFIER =  "hit_event_id";

    /**
     * Hit event id
     */
    public static final String HIT_EVENT_ID = "hit_event_id";

    /**
     * Hit type
     */
    public static final String HIGH_LEVEL_HIT_TYPE = "hit_type";

    /**
     * Name of the Android platform
     */
    public static final String DEVICE_PLATFORM_ANDROID = "android";

    /**
     * Event queue time
     */
    public static final String EVENT_QUEUE_TIME = "__queue_time_milliseconds";

    /**
     * Event upload time
     */
    public static final String EVENT_UPLOAD_TIME = "hit_upload_time";

    /**
     * Session start time
     */
    public static final String SESSION_START_TIME = "hit_session_start_time";

    /**
     * NOT_AVAILABLE will be set for value when the Field doesn't have any value.
     */
    public static final String NOT_AVAILABLE = "NA";

    /**
     * Name of the Shared Preference Store for User Attribute
     */
    public static final String USER_ATTRIBUTE_STORE_DB ="USER_ATTRIBUTE_STORE_DB";

    /**
     * Paired with getDeviceCountryCode, which falls back to NA when the default locale has no
     * country.
     */
    public  static final String COUNTRY = "device_country_code";
    /**
     * deviceCity and deviceGEOID always return NA for this key and the next one.
     */
    public  static final String DEVICE_CITY = "device_city";
    public  static final String DEVICE_GEO_ID = "device_geo_id";

    public  static final String NETWORK_OPERATOR_NAME = "device_network_operator_name";
    /**
     * Value comes from the telephony network operator string, or NA when telephony is unavailable.
     */
    public  static final String NETWORK_MCC_MNC = "device_network_mccmnc";
    /**
     * Value is the http.agent system property read by getUserAgent.
     */
    public  static final String USERAGENT =  "device_useragent";

}
