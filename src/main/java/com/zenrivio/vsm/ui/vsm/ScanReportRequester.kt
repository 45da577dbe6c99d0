package com.zenrivio.vsm.ui.vsm

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message

import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.ui.events.EventRequestVSMScanReport

/**
 * Make requests for reports to VSM_Component. Once a report is
 * notified, the next request is rescheduled.
 */

class ScanReportRequester(looper: Looper) :
    Handler(looper) {

    /**
     * Schedule next report request in one sec time.
     */
    private fun scheduleReportRequest() {
        val message = obtainMessage(REQUEST_MESSAGE)
        sendMessageDelayed(message, 1000)
    }

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            REQUEST_MESSAGE -> {
                //Requesting the report indifferent to callback status.
                McLog.d(TAG, "Requesting Scan Report")
                val commandRequestReport = EventRequestVSMScanReport()
                commandRequestReport.publish()
                // The next request is queued whatever the report outcome, so polling continues
                // once a second until quit() or notified() intervenes.
                scheduleReportRequest()
            }
        }
    }

    /**
     * Reschedule the report request as the current state is received
     */
    fun notified() {
        // A pending request is dropped first, so a notification pushes the next request back to
        // one second from now and never leaves two queued.
        removeMessages(REQUEST_MESSAGE)
        scheduleReportRequest()
    }

    /**
     * Quit the thread assigned for this requester.
     */
    fun quit() {
        // Stopping the looper ends the thread created by scanReported; messages still queued are
        // discarded.
        looper.quit()
    }

    /*
     *    Request for the scan report
     */
    fun requestReport() {
        scheduleReportRequest()
    }

    companion object {
        private const val TAG = "VSM.Req.ScanReport"
        private const val REQUEST_MESSAGE = 100
        val scanReported: ScanReportRequester
            get() {
                // Each read starts a new HandlerThread and returns a new requester bound to it, so
                // every access costs a thread; keep the instance and call quit() when done.
                val handlerThread = HandlerThread("ScanReportRequester")
                handlerThread.start()
                val looper = handlerThread.looper
                return ScanReportRequester(looper)
            }
    }
}
