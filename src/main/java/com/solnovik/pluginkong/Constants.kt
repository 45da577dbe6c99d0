/*
 * Holds the plugin's compile-time constants, grouped into nested objects by use: record keys,
 * transport-config keys, HTTP header names, global-config keys and event formats. The plugin class
 * reads the last-upload timestamp key to decide whether stored events are more than a day old.
 */
package com.solnovik.pluginkong

/**
 * Config for the plugin kong
 */
object Constants {

    object KONG {
        const val DATA = "Data"
        const val RECORDS_KEY = "records"
        const val API_KEY = "x-api-key"
    }

    const val ANALYTICS_UPLOAD_URL_DEFAULT =
        "https://analytics.qa.example/mosaic/2.0/product-pps/client"
    const val DEFAULT_API_KEY = ""

    // default file size is 5Mb
    const val DEFAULT_FILE_SIZE: Int = 1024 * 1024 * 5
    const val DEFAULT_BATCH_SIZE = 150
    /**
     * Shared-preferences key for a Long millisecond timestamp. KONGSinkPlugin reads it with the
     * current time as the fallback, so a missing entry never counts as overdue.
     */
    const val SHARED_PREF_KEY_LAST_UPLOADED_TIME = "kong.event.uploaded.last.time"
    const val UPLOAD_INTERVAL_SEC = 180     // 3 min
    const val RECURRING_EVENT_UPLOAD_TIME_MINS = 1407L


    object TRANSPORTCONFIG {
        const val GROUP = "group"
        const val SUB_GROUP = "subGroup"
        const val CHANNEL_ID = "channelID"
        const val URL = "url"
        const val STORAGE_CODE = "storageCode"
        const val SOURCE_ID = "sourceID"
        const val EVENT_TYPE = "eventType"
        const val APP_ID = "appID"
        const val EVENT_FORMAT = "eventFormat"
        const val HEADERS = "headers"
    }

    object NETWORK {
        const val HEADER_CLIENT_ID = "cd"
        const val HEADER_CSP_TRACK_APP_ID = "CSP-TrackAppId"
        const val HEADER_EVENT_STORAGE_CODE = "storage_code"
        const val HEADER_EVENT_TYPE = "CSP-EventType"
        const val HEADER_EVENT_FORMAT = "csp-eventformat"
        const val HEADER_EVENT_COUNT = "event-count"
    }

    /**
     * Names of entries the plugin may look up in the global config map passed to initPlugin.
     */
    object GLOBAL_CONFIG_KEY {
        const val EVENT_SIZE = "eventSize"
        const val EVENT_THRESHOLD = "eventThreshold"
        const val EVENT_BATCH_SIZE = "eventBatchSize"
        const val RECURRING_EVENT_UPLOAD_TIME = "eventUploadTimeMins"
        const val SCHEDULER_INTERVAL = "schedulerInterval"
    }

    /**
     * The two event-format names as lowercase strings.
     */
    object EVENT_FORMAT {
        const val JSON = "json"
        const val RAW = "raw"
    }
}
