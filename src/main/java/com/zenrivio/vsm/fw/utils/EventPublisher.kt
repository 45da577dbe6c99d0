/*
 * Runs Runnables on a single background HandlerThread, either at once or after a delay, keyed by
 * an integer message id. publish wraps EventData in an EventReport and hands it to
 * MessageHandler.sendRequest. sendRequest records the report in pendingReports and posts a Message
 * whose what is that id. handleMessage later removes the report and runs its runnable on the
 * handler thread. cancel drops both the queued message and the report, and reset replaces the
 * thread and handler.
 */
package com.zenrivio.vsm.fw.utils

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import com.android.mcafee.time.TimeHelper
import com.zenrivio.android.debug.McLog

class EventPublisher private constructor() {

    private lateinit var messageHandler: MessageHandler

    init {
        createHandler()
    }

    private fun createHandler() {
        val handlerThread = HandlerThread("VSM-EvtPublisher")
        handlerThread.start()
        messageHandler = MessageHandler(handlerThread.looper)
    }

    class MessageHandler(looper: Looper) : Handler(looper) {
        /**
         * The caller's thread and the handler thread both use this map, so each access goes
         * through a method synchronized on the handler.
         */
        private val pendingReports = LinkedHashMap<Int, EventReport>()

        @Synchronized
        private fun takeReport(idx: Int): EventReport? {
            return pendingReports.remove(idx)
        }

        @Synchronized
        fun close() {
            pendingReports.clear()
            looper.quitSafely()
        }

        override fun handleMessage(msg: Message) {
            // If cancel or close already removed the report, this returns null and nothing runs.
            val eventReport = takeReport(msg.what)
            McLog.d(TAG, "Exec $eventReport")
            if (eventReport != null) {
                val data = eventReport.eventData
                eventReport.executedTime = System.currentTimeMillis()
                data.runnable.run()
            }
        }

        @Synchronized
        internal fun removeRequest(what: Int) {
            McLog.d(TAG, "removing Req $what")
            // The queued message and its pending report are both dropped, so a later publish with
            // this id is posted afresh.
            removeMessages(what)
            pendingReports.remove(what)
        }

        @Synchronized
        internal fun sendRequest(eventReport: EventReport) {
            val msgId = eventReport.eventData.messageId
            val oldReport = pendingReports[msgId]
            // Example: publishing id 101 with a 500 ms delay, then id 101 again with a delay of 0
            // before it fires, keeps the first timing and runs only the second runnable at 500 ms.
            if (oldReport != null) {
                oldReport.eventData.runnable = eventReport.eventData.runnable
                //use old report
                return
            }
            pendingReports[msgId] = eventReport
            val timeout = eventReport.eventData.delayInMillis
            val eventMsg = obtainMessage(msgId)
            McLog.d(TAG, "Posting $eventReport")
            // A delay of zero or less posts the message at once.
            if (timeout <= 0) {
                sendMessage(eventMsg)
            } else {
                sendMessageDelayed(eventMsg, timeout)
            }
        }
    }

    fun cancel(messageId: Int) {
        McLog.d(TAG, "cancel what${messageId}")
        messageHandler.removeRequest(messageId)
    }

    fun publish(eventData: EventData) {
        val postTime = TimeHelper.getNow()
        val eventReport = EventReport(eventData, postTime)
        messageHandler.sendRequest(eventReport)
    }

    fun reset() {
        McLog.d(TAG, "Reset Looper")
        val oldHandler = messageHandler
        // The new handler is in place before the old one closes, so later publish calls reach a
        // live thread. Messages already due on the old looper find no report and do nothing.
        createHandler()
        oldHandler.close()
    }

    data class EventReport(
        val eventData: EventData,
        var postedTimeInMS: Long,
        var executedTime:Long = 0
    ) {
        override fun toString(): String {
            return "Report[evt:$eventData, At:$postedTimeInMS]"
        }
    }

    data class EventData(
        val messageId: Int,
        val delayInMillis: Long,
        var runnable: Runnable
    ) {
        override fun toString(): String {
            return "Evt[id:$messageId,delay:$delayInMillis]"
        }
    }

    companion object {
        private const val TAG = "EventPublisher"

        /**
         * Built eagerly, so the background thread starts when the companion object is first
         * loaded.
         */
        val instance = EventPublisher()
    }

}
