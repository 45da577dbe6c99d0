/*
 * Stores one event through DBManager, filed under its event type as the profile name. It then
 * returns the total number of rows across all profiles.
 */
package com.solnovik.plugincsp.data

import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging

class EventAggregator(private val dbManager : DBManager){

    fun add(jsonBody: String, eventType: String): Int {
        val result = dbManager.insertEvent(eventType, jsonBody, "")
        AnalyticsLogging.d("EventAggregator", "Inserted row id :${result}")
        // Counts every stored event, not only rows of this eventType.
        val result1 = dbManager.getEventCount()
        AnalyticsLogging.d(
            "EventAggregator",
            "total count after inserting :${result1}"
        )
        return result1
    }

}
