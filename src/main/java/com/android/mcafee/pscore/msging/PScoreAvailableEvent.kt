/*
 * Event carrying a score JSON string plus its sync time, origin and sync state in the base event's
 * data.
 */
package com.android.mcafee.pscore.msging

import com.android.mcafee.eventsbus.Event

class PScoreAvailableEvent : Event {

    constructor() : super()

    /**
     * Calls this() first, then stores four entries. PScoreAvailableEvent(json) records a sync time
     * of 0, false for is_from_server and INVALID for sync_state.
     */
    constructor(jSonData: String, lastSyncedTime: Long = 0,
                isFromServer: Boolean = false, syncState: String = SYNC_STATE_INVALID) : this() {
        data.put(PScoreRepository.KEY_DATA, jSonData)
        data.put(PScoreRepository.KEY_LAST_SYNCED_TIME, lastSyncedTime)
        data.put("is_from_server", isFromServer)
        data.put("sync_state", syncState)
    }

    companion object {
        const val SYNC_STATE_SUCCESS = "SUCCESS"
        const val SYNC_STATE_FAILED = "FAILED"
        const val SYNC_STATE_INVALID = "INVALID"
    }
}
