/*
 * Decides whether a DAT update is due, starts one by publishing EventStartDATUpdate, and records
 * the outcome when a completion event arrives. State is kept through a VSMModuleStateManagerImpl
 * built on each call. The time saved on a SUCCEEDED completion is what isDatUpdateRequired later
 * measures against. The stored DAT version becomes the old version reported on the next success.
 */
package com.zenrivio.vsm.ui.update

import android.content.Context
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.analytics.AVActionAnalytics
import com.zenrivio.vsm.analytics.AVAnalyticsConstants
import com.zenrivio.vsm.fw.scan.utils.ScanTypes
import com.zenrivio.vsm.ui.events.EventStartDATUpdate
import com.zenrivio.vsm.ui.storage.VSMModuleStateManagerImpl
import com.zenrivio.vsm.ui.update.model.VSMUpdateStatus

class VSMUpdateHandler {

    /**
     * The 1000L literal makes the whole product Long, so large day counts do not overflow Int; 7
     * days gives 604,800,000 ms.
     */
    private fun daysToMillis(days: Int) = 1000L * 60 * 60 * 24 * days

    private fun publishDatUpdateAnalytics(context: Context, event: Event) {
        // A missing key yields null, whose toString() is the text "null", so that text is what
        // gets stored and reported.
        val newDatVersion = event.data["dat_version"].toString()
        val engineVersion = event.data["engine_version"].toString()
        val vsmModuleStateManagerImpl = VSMModuleStateManagerImpl(context)
        // Read before setDatVersion below overwrites it; swapping the order would report the new
        // version as the old one.
        val oldDatVersion = vsmModuleStateManagerImpl.getOldDatVersion()

        vsmModuleStateManagerImpl.setDatVersion(newDatVersion)

        AVActionAnalytics(
            eventId = AVAnalyticsConstants.AV_SCAN_DAT_UPDATE_EVENT,
            hitAction = AVAnalyticsConstants.AV_SCAN_DAT_UPDATE_EVENT,
            hitFeature = "life_cycle",
            hitCategory = "security",
            hitLabel2 = newDatVersion,
            hitLabel3 = oldDatVersion,
            hitLabel4 = engineVersion,
            hitTrigger = "initial_scan_update"
        ).publish()
    }

    fun isDatUpdateRequired(context: Context) : Boolean {
        val vsmModuleStateManagerImpl = VSMModuleStateManagerImpl(context)
        val lastUpdateTime: Long = vsmModuleStateManagerImpl.getLastDatUpdateTime()
        val datUpdateIntervalInDays: Int = vsmModuleStateManagerImpl.datUpdateIntervalInDays()
        val durationInMillisFromLastUpdatesTime: Long = System.currentTimeMillis() - lastUpdateTime
        val datUpdateIntervalInMillis: Long = daysToMillis(datUpdateIntervalInDays)
        // The comparison is inclusive: with a 1-day interval of 86,400,000 ms, exactly that much
        // elapsed already counts as due. A clock moved backwards gives a negative duration, so any
        // positive interval returns false.
        val isDATUpdateRequired = durationInMillisFromLastUpdatesTime >= datUpdateIntervalInMillis
        McLog.d("VSMUpdateHandler", "isDatUpdateRequired duration in millis from last time: $durationInMillisFromLastUpdatesTime >= $datUpdateIntervalInMillis = $isDATUpdateRequired")
        return isDATUpdateRequired
    }

    fun startUpdate() {
        val updateEvent = EventStartDATUpdate()
        updateEvent.publish()
    }

    fun startUpdateBeforeScheduleScan() {
        val updateEvent = EventStartDATUpdate(ScanTypes.ScheduleScan)
        updateEvent.publish()
    }

    fun updateCompletedEventReceived(context: Context, event: Event) {
        if (event.data.containsKey("status")) {
            val statusAsStr = event.data["status"] as String
            val status = VSMUpdateStatus.getStatus(statusAsStr)

            if (VSMUpdateStatus.SUCCEEDED == status) {
                val vsmModuleStateManagerImpl = VSMModuleStateManagerImpl(context)
                McLog.d("VSMUpdateHandler", "Saving last dat update time")
                // Only successes reset the interval clock; a failed or cancelled run leaves the
                // previous time in place.
                vsmModuleStateManagerImpl.saveLastDatUpdateTime(System.currentTimeMillis())
                publishDatUpdateAnalytics(context, event)
            }
        }
    }

    companion object
}
