package com.zenrivio.scheduler.fw.utils

import com.zenrivio.android.debug.McLog

/**
 * Each instance starts its own handler thread through the requester and never quits it.
 */
class ScheduleMessageHandler {
    private val requester = ScheduleMessageRequester.getScheduleMessageRequester()

    fun post(id: String, delayedInMillis: Long, listener: OnHandleMessageListener) {
        McLog.d(TAG, "Post id:$id listener:$listener")
        // Posting an id that is already pending replaces its listener and its queued message.
        requester.sendMessageDelayed(id, delayedInMillis, listener)
    }

    fun remove(id: String) {
        McLog.d(TAG, "remove id:$id")
        requester.remove(id)
    }

    companion object {
        const val TAG = "OS_Msg.Hdler"
    }
}
