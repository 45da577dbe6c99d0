/*
 * Bus event that puts the last sync time and a sync-state string into its data map. Built with no
 * arguments, it reports time 0 and INVALID.
 */
package com.android.mcafee.pscore.msging

import com.android.mcafee.eventsbus.Event

class UserActionUploadedEvent(
    lastSyncedTime : Long = 0,
    syncState : String = SYNC_STATE_INVALID
) : Event() {
    companion object {
        const val SYNC_STATE_INVALID = "INVALID"
        const val SYNC_STATE_SUCCESS = "SUCCESS"
        const val SYNC_STATE_FAILED = "FAILED"
    }

    init {
        data.apply {
            put("last_synced_time", lastSyncedTime)
            put("sync_state", syncState)
        }
    }
}
