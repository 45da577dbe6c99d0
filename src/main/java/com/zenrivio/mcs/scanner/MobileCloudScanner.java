/*
 * Tag keys and JSON field names shared by the mobile cloud scanning task: numeric string tags name
 * the SDK-supplied settings and the result JSON entry, and the remaining constants name the
 * objects, strings and arrays read when parsing that result. The class only carries constants, and
 * its private constructor blocks instantiation.
 */
package com.zenrivio.mcs.scanner;

/*  Mobile Cloud Scanner task will use these tag names
 */
public class MobileCloudScanner {

    private MobileCloudScanner() {}

    /*  SDK driven parameters  */
    public static final String CLOUDSCAN_AFFID = "400";
    public static final String CLOUDSCAN_CLIENT_NAME = "401";
    public static final String CLOUDSCAN_CLIENT_VERSION = "402";
    public static final String CLOUDSCAN_CLIENT_UUID = "403";
    public static final String CLOUDSCAN_CLIENT_LOCALE = "404";
    public static final String CLOUDSCAN_CLIENT_COUNTRY_CODE = "406";
    public static final String CLOUDSCAN_SERVER_URL = "408";
    public static final String CLOUDSCAN_SERVER_KEY = "409";
    public static final String CLOUDSCAN_SEND_ENHANCEINFO = "410";
    public static final String CLOUDSCAN_SEND_DEXHASH = "411";
    public static final String CLOUDSCAN_TTL_SAFE_APP_HOUR = "413";
    public static final String CLOUDSCAN_TTL_UNKNOWN_APP_HOUR = "414";
    public static final String CLOUDSCAN_DISABLE_CACHE = "415";
    public static final String CLOUDSCAN_EXTRA_PROP = "416";

    public static final String CLOUDSCAN_ENABLE_TRUST_REPUTATION = "417";
    public static final String CLOUDSCAN_ENABLE_PRIVACY_REPUTATION = "418";
    /**
     * Tag 439 sits outside the 417-418 run it is grouped with, so tag values are not contiguous
     * and must be taken from the constants rather than computed.
     */
    public static final String CLOUDSCAN_CONFIDENCE = "439";

    public static final String CLOUDSCAN_SERVER_API_NAME = "419";
    public static final String CLOUDSCAN_SERVER_API_VALUE = "420";
    public static final String CLOUDSCAN_SERVER_API_VERSION_NAME = "421";
    public static final String CLOUDSCAN_SERVER_API_VERSION_VALUE = "422";

    // TAGS used for SUMMARY result JSON block parsing
    public static final String JSON_OBJECT_REPUTATION = "reputation";
    public static final String JSON_OBJECT_APP = "app";
    public static final String JSON_OBJECT_TRUST = "trust";
    public static final String JSON_OBJECT_PRIV = "priv";
    public static final String JSON_OBJECT_APPCATEGORY = "appCategory";


    /**
     * Unlike the JSON names around it, this is a numeric tag like the settings above, not a JSON
     * field name.
     */
    public static final String CLOUDSCAN_RESULT_JSON = "430";
      //    Malware Reputation Data
    public static final String JSON_STRING_FIRSTFOUNDDATE = "firstFoundDate";
    public static final String JSON_STRING_UPDATEDDATE = "updatedDate";
    public static final String JSON_STRING_PREVALENCE = "prevalence";

    public static final String JSON_STRING_NAME = "name";
    public static final String JSON_STRING_RATING = "rating";
    /**
     * The constant is named CATEGORYCODE but the JSON key is plain "code".
     */
    public static final String JSON_STRING_CATEGORYCODE = "code";
     //
    public static final String JSON_STRING_SCORE = "score";

     // App
    public static final String JSON_STRING_HASH = "hash";
    public static final String JSON_STRING_FILE_SIZE = "size";
    public static final String JSON_STRING_NOTABLE = "notable";
    /**
     * The version code is read from the short key "ver".
     */
    public static final String JSON_STRING_VERSION_CODE = "ver";

    // App category
    public static final String JSON_STRING_CATEGORYRATING = "categoryRating";
    public static final String JSON_STRING_CATEGORYSCORE = "categoryScore";

    public static final String JSON_ARRAY_ADLIB = "adLib";
    public static final String JSON_ARRAY_SOURCE = "source";
    public static final String JSON_ARRAY_PROP = "prop";
    public static final String JSON_ARRAY_URL = "url";
    public static final String JSON_PROP_WHITELIST = "whitelist";

    /**
     * Has the same key "name" as JSON_STRING_NAME, so both constants read the same field of
     * whatever object they are applied to.
     */
    public static final String JSON_STRING_PACKAGE_NAME = "name";
    public static final String JSON_PROP_MALWARE_SDBTYPE = "mwtypesdb";
    public static final String JSON_PROP_MALWARE_NAME = "mwname";
    public static final String JSON_PROP_MALWARE_TYPE = "mwtype";
    /**
     * The key includes the leading hash; it does not match a plain "text" field.
     */
    public static final String JSON_STRING_TEXT = "#text";
    public static final String JSON_STRING_SUMMARY = "summary";
    public static final String JSON_STRING_RESULT = "result";
    public static final String JSON_STRING_GROUP = "group";
}
