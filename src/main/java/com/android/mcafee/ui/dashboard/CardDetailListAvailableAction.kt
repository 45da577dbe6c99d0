/*
 * Asynchronous action that turns a card detail sync notification into a
 * CardDetailListAvailableEventResult. It copies the incoming event data into the result and marks
 * success from the sync state.
 */
package com.android.mcafee.ui.dashboard

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog

@StabilityInferred(parameters = 0)
class CardDetailListAvailableAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    companion object {
        const val LAST_SYNCED_TIME = "last_synced_time"
        const val IS_FROM_SERVER = "is_from_server"
        const val DATA = "data"
        const val SYNC_STATE = "sync_state"
        const val SYNC_STATE_SUCCESS = "SUCCESS"
    }

    override fun run() {
        super.run()

        // Each of these four casts throws if its key is missing or holds another type, so the
        // publishing event must supply all four.
        val data = event.data[DATA] as String
        val lastSyncedTime = event.data[LAST_SYNCED_TIME] as Long
        val isFromServer = event.data[IS_FROM_SERVER] as Boolean
        val syncState = event.data[SYNC_STATE] as String

        McLog.d(
            "Dashboard.CardDetailAction",
            "Notified Action isFromSvr:$isFromServer, " +
                    "SyncState:$syncState, " +
                    "syncedTime:$lastSyncedTime" + ", " +
                    "data:$data"
        )

        val eventResult = CardDetailListAvailableEventResult()
        // The comparison ignores case, so "success" or "Success" marks the result successful, and
        // any other state does not.
        eventResult.isSuccess = SYNC_STATE_SUCCESS.equals(syncState, ignoreCase = true)
        eventResult.data.putAll(event.data)
        eventResult.publish()
    }
}
