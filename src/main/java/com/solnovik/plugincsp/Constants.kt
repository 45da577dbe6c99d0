/*
 * Holds compile-time constants for the plugin. DEFAULT_BATCH_SIZE and the two timing values are
 * the fallbacks PluginProperties returns when the matching global config value is missing or zero.
 * The nested objects group the string keys for network headers, transport config entries and the
 * global config keys read under the "csp" profile.
 */
package com.solnovik.plugincsp

/**
 * Constants specific to CSP plugin
 */
object Constants {
    const val CSP_ANALYTICS_UPLOAD_SERVICE = "CSP_GenAnalytics"
    const val DEFAULT_BATCH_SIZE = 150
    const val SHARED_PREF_KEY_LAST_UPLOADED_TIME = "event.uploaded.last.time"
    const val ANALYTICS_UPLOAD_URL_DEFAULT = "https://analytics-upload.example/"
    const val CSP_APPLICATION_ID = "YOUR_CSP_APPLICATION_ID"

    /**
     * 3 * 60 = 180 seconds, returned by getUploadIntervalSec when schedulerInterval is unset or 0.
     */
    const val UPLOAD_INTERVAL_SEC = 3 * 60
    /**
     * (23 * 60) + 27 = 1407 minutes, returned by getRecurringEventUploadTimeMinutes when
     * eventUploadTimeMins is unset or 0.
     */
    const val RECURRING_EVENT_UPLOAD_TIME_MINS = (23L * 60L) + 27L

    object EVENT_FORMAT {
        const val RAW = "raw"   //Raw data
        const val JSON = "json"  //Json data
    }

    object NETWORK {
        const val HEADER_CLIENT_ID = "cd"
        const val HEADER_EVENT_FORMAT = "csp-eventformat"
        const val HEADER_EVENT_COUNT = "event-count"
        const val HEADER_EVENT_TYPE = "CSP-EventType"
        const val HEADER_EVENT_STORAGE_CODE = "storage_code"
        const val HEADER_CSP_TRACK_APP_ID = "CSP-TrackAppId"
    }

    object TRANSPORTCONFIG {
        const val SOURCE_ID = "sourceID"
        const val CHANNEL_ID = "channelID"
        const val STORAGE_CODE = "storageCode"
        const val EVENT_FORMAT = "eventFormat"
        const val EVENT_TYPE = "eventType"
        const val HEADERS = "headers"
        const val APP_ID = "appID"
    }

    object GLOBAL_CONFIG_KEY {
        const val EVENT_THRESHOLD = "eventThreshold"
        const val EVENT_BATCH_SIZE = "eventBatchSize"
        const val RECURRING_EVENT_UPLOAD_TIME = "eventUploadTimeMins"
        const val SCHEDULER_INTERVAL = "schedulerInterval"
    }
}
