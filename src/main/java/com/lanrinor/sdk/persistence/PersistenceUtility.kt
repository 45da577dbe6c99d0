/*
 * Keeps analytic events that failed to send in the local Room database and rebuilds them later.
 * storeFailedAnalyticsEvents writes each event as a JSON row, getFailedAnalytics reads every row
 * back as a typed event, and deleteAllFailedAnalytics clears the table. Each call gets the shared
 * database through PolarBearDatabase.getInstance.
 */
package com.lanrinor.sdk.persistence

import android.annotation.SuppressLint
import android.content.Context
import com.google.gson.Gson
import com.lanrinor.sdk.client.TBLog
import com.lanrinor.sdk.model.AnalyticEvent
import com.lanrinor.sdk.model.AnalyticEventType
import com.lanrinor.sdk.model.ConnectionAnalyticEvent
import com.lanrinor.sdk.model.RatingAnalyticEvent
import com.lanrinor.sdk.persistence.entity.FailedAnalyticsEvent
import org.json.JSONObject

class PersistenceUtility(val context: Context) {
    /**
     * Gson is built on first use and then shared by the read and write paths.
     */
    private val gsonLazy = lazy { Gson() }
    private val gson by gsonLazy

    @SuppressLint("CheckResult")
    fun deleteAllFailedAnalytics() {
        PolarBearDatabase.getInstance(context).failedAnalyticsEventDao().deleteAll()
    }

    fun getFailedAnalytics(): List<AnalyticEvent> {
        return PolarBearDatabase.getInstance(context).failedAnalyticsEventDao().getAll().map {
            // The stored JSON's event_type field picks the class to rebuild, so a CONNECT row
            // comes back as a ConnectionAnalyticEvent. A row without that field makes getString
            // throw.
            val analyticJson = JSONObject(it.value)
            val eventType = analyticJson.getString("event_type")
            when (eventType) {
                AnalyticEventType.CONNECT.eventTypeString -> {
                    gson.fromJson(it.value, ConnectionAnalyticEvent::class.java)
                }
                AnalyticEventType.RATING.eventTypeString -> {
                    gson.fromJson(it.value, RatingAnalyticEvent::class.java)
                }
                else -> {
                    TBLog.e(this::class.java.simpleName,
                            "Found an AnalyticEvent that neither a connect or rating event_id")
                    gson.fromJson(it.value, AnalyticEvent::class.java)
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    fun storeFailedAnalyticsEvents(analyticEvents: List<AnalyticEvent>) {
        val fae = analyticEvents.map {
            // The row key is the event's hashCode. Under the DAO's REPLACE rule, a later event
            // with the same hash overwrites the earlier row.
            FailedAnalyticsEvent(it.hashCode(), gson.toJson(it))
        }
        PolarBearDatabase.getInstance(context).failedAnalyticsEventDao().insertAll(fae)
    }
}
