/*
 * Contract for analytics settings: an API key and two read-write flags.
 */
package com.zenrivio.android.analytics.storage.preferences

interface AnalyticsStateManager {
    val kongApiKey: String
    var isUploadDoneOnce: Boolean
    var isUserAttributeUploadScheduled: Boolean
}
