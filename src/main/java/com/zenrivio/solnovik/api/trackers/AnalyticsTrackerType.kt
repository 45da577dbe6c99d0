/*
 * Record kinds, each written as the record's type field.
 */
package com.zenrivio.solnovik.api.trackers

enum class AnalyticsTrackerType(val value: String) {
    SCREEN("Screen"),
    EVENT("Event"),
    USER_ATTRIBUTE("User_Attribute");
}
