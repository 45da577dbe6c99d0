/*
 * An event that carries one account setting change as feature, key and value entries in the
 * inherited data map. The feature enum is turned into a fixed name string.
 */
package com.android.mcafee.storage

import androidx.compose.runtime.internal.StabilityInferred

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.features.Feature

@StabilityInferred(parameters = 0)
class SaveAccountSettings : Event {
    constructor():super()

    constructor(feature: Feature, key: String, value: String) : this() {
        data.put("feature", toFeatureName(feature))
        data.put("key", key)
        data.put("value", value)
    }

    /**
     * Only three features have names; any other feature is sent as an empty string.
     */
    private fun toFeatureName(feature: Feature): String {
        return when(feature) {
            Feature.EMAIL_MONITORING -> "email_monitoring"
            Feature.APP_DEFAULT -> "comm_preference"
            Feature.SUBSCRIPTION_STATUS -> "subscription_status"
            else -> ""
        }
    }
}
