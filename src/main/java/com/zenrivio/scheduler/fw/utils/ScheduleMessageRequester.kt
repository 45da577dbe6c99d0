package com.zenrivio.scheduler.fw.utils

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import com.zenrivio.android.debug.McLog
import java.util.concurrent.ConcurrentHashMap

/**
 * Works as handler provider, stores listeners and notifies after message handling
 */
class ScheduleMessageRequester(looper: Looper) : Handler(looper) {
    private val listeners = ConcurrentHashMap<String, OnHandleMessageListener>()

    /**
     * A non-String obj maps to the empty id. Removing the listener first makes a second queued
     * message for the same id a no-op.
     */
    override fun handleMessage(msg: Message) {
        val obj = msg.obj
        val idString = if (obj is String) {
            obj
        } else {
            ""
        }
        val remove = listeners.remove(idString)
        McLog.d(ScheduleMessageHandler.TAG, "Notified for what:${msg.what} id:$idString to $remove")
        remove?.onHandleMessage(idString)
    }

    companion object {
        fun getScheduleMessageRequester(): ScheduleMessageRequester {
            val handlerThread = HandlerThread("Scheduler-Msg-Handler")
            handlerThread.start()
            return ScheduleMessageRequester(handlerThread.looper)
        }
    }

    fun quit() {
        looper.quitSafely()
    }

    fun remove(id: String) {
        listeners.remove(id)
        removeMessages(id.hashCode(), id.intern())
    }

    fun sendMessageDelayed(id: String, delayedInMillis: Long, listener: OnHandleMessageListener) {
        remove(id)
        listeners[id] = listener
        // The id hash is the message what value; obj is the interned id, so removeMessages finds
        // the queued message by identity, and the listener lookup uses obj.
        val message = obtainMessage(id.hashCode()).apply { obj = id.intern() }
        sendMessageDelayed(message, delayedInMillis)
    }
}
