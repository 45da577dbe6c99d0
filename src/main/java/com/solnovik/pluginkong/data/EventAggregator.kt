/*
 * Stores one event through DBManager, with eventType as its profile name, then returns the number
 * of events stored across all profiles.
 */
package com.solnovik.pluginkong.data

import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging

class EventAggregator( private val dbManager : DBManager) {
    fun add(jsonBody: String, eventType: String): Int {
        val rowId = dbManager.insertEvent(eventType, jsonBody, "")
        AnalyticsLogging.d("EventAggregator", "Inserted row id :$rowId")

        val totalCount = dbManager.getEventCount()
        AnalyticsLogging.d("EventAggregator", "total count after inserting :$totalCount")
        return totalCount
    }
}
