/*
 * Event carrying the stored card detail list JSON, its last sync time, whether it came from a
 * server sync, and a sync state string, all written into the event's data map.
 */
package com.android.mcafee.ngm.msging

import com.android.mcafee.eventsbus.Event

/**
 * Implements the [CardDetailListAvailableEvent]
 *
 * This event should publish, if get card detail is available
 *
 */
class CardDetailListAvailableEvent() : Event() {

    companion object {
        const val SYNC_STATE_INVALID = "INVALID"
        const val SYNC_STATE_FAILED = "FAILED"
        const val SYNC_STATE_SUCCESS = "SUCCESS"
    }

    /**
     * The defaults give time 0, not from server, and state INVALID.
     */
    constructor(
        jSonData: String,
        lastSyncedTime: Long = 0,
        isFromServer: Boolean = false,
        syncState: String = SYNC_STATE_INVALID
    ) : this() {
        data.put("data", jSonData)
        data.put("last_synced_time", lastSyncedTime)
        data.put("is_from_server", isFromServer)
        data.put("sync_state", syncState)
    }
}
