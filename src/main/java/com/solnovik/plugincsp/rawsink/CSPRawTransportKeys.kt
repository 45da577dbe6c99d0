/*
 * Holds the camel-case transport key strings for app id, event type, raw version and storage code.
 */
package com.solnovik.plugincsp.rawsink

enum class CSPRawTransportKeys(val value: String) {
    APP_ID("appID"),
    EVENT_TYPE("eventType"),
    RAW_VERSION("rawVersion"),
    STORAGE_CODE("storageCode")
}
