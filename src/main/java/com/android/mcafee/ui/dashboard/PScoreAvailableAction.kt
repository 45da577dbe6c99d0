/*
 * Reads the score sync outcome from an incoming event, logs it, and republishes the event's data
 * as a ProtectionScoreAvailableEventResult whose success flag reflects the sync state.
 */
package com.android.mcafee.ui.dashboard

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog

class PScoreAvailableAction(application: Application, event: Event): AndroidActionASync(application,event) {
    override fun run() {
        super.run()
        // Each cast throws if its key is missing or holds another type, because a plain as cast
        // does not accept null.
        val resultData = event.data[DATA] as String
        val lastSyncedTime = event.data[LAST_SYNCED_TIME] as Long
        val isFromSvr = event.data[IS_FROM_SERVER] as Boolean
        val syncState = event.data[SYNC_STATE] as String

        McLog.d(
            "Dashboard.PScoreAvailableAction",
            "Notified Action isFromSvr:" + isFromSvr + ", SyncState:" + syncState + ", syncedTime:" + lastSyncedTime + ", data:" + resultData
        )
        val eventResult = ProtectionScoreAvailableEventResult()
        // The match ignores case, so "success" also counts; any other state yields false.
        eventResult.isSuccess = SYNC_STATE_SUCCESS.equals(syncState, ignoreCase = true)
        eventResult.data.putAll(event.data)
        eventResult.publish()
    }

    companion object {
        const val DATA: String = "data"
        const val LAST_SYNCED_TIME: String = "last_synced_time"
        const val IS_FROM_SERVER: String = "is_from_server"
        const val SYNC_STATE: String = "sync_state"
        const val SYNC_STATE_SUCCESS: String = "SUCCESS"
    }
}
