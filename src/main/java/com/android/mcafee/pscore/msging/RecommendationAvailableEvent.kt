/*
 * Event that puts recommendation JSON, last sync time, a from-server flag and a sync state string
 * into its data map under fixed keys. With the defaults, time is 0, from-server is false and the
 * state is INVALID.
 */
package com.android.mcafee.pscore.msging

import com.android.mcafee.eventsbus.Event

class RecommendationAvailableEvent constructor(
    jSonData: String,
    lastSyncedTime: Long = 0L,
    isFromServer: Boolean = false,
    syncState:String = SYNC_STATE_INVALID
) : Event() {

    init {
        data.put("data", jSonData)
        data.put("last_synced_time", lastSyncedTime)
        data.put("is_from_server", isFromServer)
        data.put("sync_state", syncState)
    }

    companion object {
        const val SYNC_STATE_INVALID = "INVALID"
        const val SYNC_STATE_FAILED = "FAILED"
        const val SYNC_STATE_SUCCESS = "SUCCESS"
    }
}
