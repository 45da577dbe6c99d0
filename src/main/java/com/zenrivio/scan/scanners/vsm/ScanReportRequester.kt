/*
 * Polls for a scan report about once a second on a background thread of its own. getScanReported
 * starts a HandlerThread and binds the handler to its looper. requestReport posts message 100 with
 * a 1000 ms delay, and each delivery queries the report and posts the next one, so polling
 * continues until quit.
 */
package com.zenrivio.scan.scanners.vsm

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import com.zenrivio.android.debug.McLog
import com.zenrivio.scan.scanners.vsm.scan.ScanEventHandler

class ScanReportRequester(looper: Looper) : Handler(looper) {

    fun requestReport() {
        scheduleReportRequest()
    }

    private fun scheduleReportRequest() {
        val message = obtainMessage(100)
        this@ScanReportRequester.sendMessageDelayed(message, 1000)
    }

    override fun handleMessage(msg: Message) {
        if (100 == msg.what) {
            // Issue a report request and schedule the next one
            McLog.d("DevScan.VSM", "Requesting Scan Report")
            ScanEventHandler.queryScanReport()
            scheduleReportRequest()
        }
    }

    fun quit() {
        looper.quitSafely()
    }

    /**
     * Drops any queued poll and restarts the one-second wait, so the next query comes a full
     * second after this call.
     */
    fun notified() {
        removeMessages(100)
        scheduleReportRequest()
    }

    companion object {
        fun getScanReported() : ScanReportRequester {
            val handlerThread = HandlerThread("ScanReportRequester")
            handlerThread.start()
            return ScanReportRequester(handlerThread.looper)
        }
    }
}
