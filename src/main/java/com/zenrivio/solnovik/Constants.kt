/*
 * Gathers the SDK's shared names and values as compile-time constants in a companion object, so
 * they are inlined wherever they are used. The groups are: the API key name, placeholder labels,
 * limit and debug keys, namespaces, hit_ and device_ attribute keys, label values for device and
 * network types, and configuration file and folder names. The class holds no state or behavior.
 */
package com.zenrivio.solnovik

open class Constants {
    companion object {
        const val UNKNOWN: String ="unknown"
        /**
         * AnalyticsContext stores the API key under this preference key, and it is the only key
         * initialize requires in its map.
         */
        const val API_KEY: String="x-api-key"


        const val NotAssigned: String = "[not assigned]"
        const val RuleMismatch: String = "[ruleMismatch]"
        const val RuleError: String = "[ruleError]"



        const val DEBUG: String = "debug"
        const val ALLOW_DEBUG: String = "allow_debug"
        const val DAILY_MAX: String = "dailyMax"
        const val WEEKLY_MAX: String = "weeklyMax"
        const val MONTHLY_MAX: String = "monthlyMax"
        const val YEARLY_MAX: String = "yearlyMax"



        //Default namespace
        const val NAMESPACE_PP: String = "analytics_pp"
        const val NAMESPACE_SDK: String = "analytics_sdk"


        //Event Constants
        const val EVENT_GUID: String = "hit_guid"
        const val EVENT_GUID_TRANSFORMED: String = "hguid"

        const val SESSION_ID: String = "hit_session_id"
        const val HIT_EVENT_ID: String = "hit_event_id"
        const val EVENT_CREATION_TIME: String = "hit_creation_time"
        const val EVENT_UPLOAD_TIME: String = "hit_upload_time"
        const val EVENT_QUEUE_TIME: String = "__queue_time_milliseconds"
        const val SESSION_START_TIME: String = "hit_session_start_time"

        //device
        const val DEVICE_ID: String = "device_id"
        const val DEVICE_PLATFORM: String = "device_platform"
        const val DEVICE_PLATFORM_VERSION: String = "device_platform_version"
        const val DEVICE_MANUFACTURER_NAME: String = "device_manufacturer_name"
        const val DEVICE_MANUFACTURER_MODEL: String = "device_manufacturer_model"
        const val DEVICE_TYPE: String = "device_type"
        const val DEVICE_SCREEN_RESOLUTION: String = "device_screen_resolution"
        const val DEVICE_COUNTRY_CODE: String = "device_country_code"
        const val DEVICE_CITY: String = "device_city"
        const val DEVICE_GEO_ID: String = "device_geo_id"

        //network
        const val DEVICE_NETWORK_TYPE: String = "device_network_type"
        const val NETWORK_OPERATORNAME = "device_network_operator_name"

        //locale
        const val DEVICE_TIMEZONE_NAME: String = "device_os_timezone_name"
        const val DEVICE_LOCALE: String = "device_os_locale"

        const val TELEPHONY_MANAGER_IS_REGISTERED: String = "TelephonyManagerIsRegistered"
        const val ATTRIBUTE_NOT_AVAILABLE: String = "na"

        const val NETWORK_MCCMNC: String = "device_network_mccmnc"

        const val CLIENT_ID: String = "client_id"
        /**
         * Appending this to a timestamp formatted with TIME_STAMP_FORMAT gives the same shape as
         * TIME_STAMP_TIMEZONE_FORMAT produces.
         */
        const val DATE_FORMAT_SUFFIX: String = "Z"
        const val TIME_STAMP_FORMAT: String = "yyyy-MM-dd'T'HH:mm:ss.SSS"
        /**
         * The quoted 'Z' is a literal in date-format patterns, so a formatter prints the letter Z
         * instead of computing an offset. The formatter's time zone decides whether that suffix is
         * accurate.
         */
        const val TIME_STAMP_TIMEZONE_FORMAT: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        const val ANALYTICS_SDK_VERSION: String = "analytics_sdk_version"
        const val GOVERNANCE_VERSION: String = "analytics_governance_version"
        const val EVENT_LOG_PREFIX: String = "Event_"
        const val EVENT_MESSAGING_PROFILE: String = "analytics_common_context"

        const val SOURCE_CONTEXT_STORE: String ="SolnoVik"
        const val ANDROID: String = "android"

        const val DEVICE_USERAGENT: String= "device_useragent"
        /**
         * These are label values, not attribute keys, and their case is mixed ("Television"
         * against "chrome_os"), so exact comparisons must match it.
         */
        const val TELEVISION: String = "Television"
        const val CHROMEOS: String = "chrome_os"
        const val CHROMEBOOK: String = "chromebook"
        const val WATCH: String = "Watch"
        const val DESKTOP: String = "Desktop"
        const val TABLET: String = "Tablet"
        const val MOBILE: String = "Mobile"

        /**
         * The names put the digit last because a Kotlin identifier cannot start with one.
         */
        const val WIFI: String = "Wifi"
        const val G2: String = "2G"
        const val G3: String = "3G"
        const val G4: String = "4G"
        const val G5: String = "5G"

        //config file parameters
        const val file_global_config_json: String = "global_config.json"
        const val file_dictionary_json: String = "dictionary.json"
        const val file_data_set_catalog_json: String = "datasets_catalog.json"
        const val file_data_set_json: String = "dataset.json"
        const val file_data_items_json: String ="data_items.json"


        const val file_profile_json: String = "profile.json"
        const val file_event_json: String = "events.json"
        /**
         * A bare folder name with no separators, so the code that uses it must build any path
         * itself.
         */
        const val folder_name: String = "analytics_config"
        const val UPDATE_FILE_NAME: String = "update.json"

        /**
         * Evaluates to 3600; the code that reads it decides the unit.
         */
        const val UPDATE_CONFIG_EXPIRY_TIME: Long = 1 * 60 * 60L

        const val PRIORITY_CRITICAL: String = "Critical"
    }
}
