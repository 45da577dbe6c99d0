/*
 * A Handler on a dedicated thread that paces the Wi-Fi scan's progress and completion reports.
 * startReportingProgress posts the first progress tick. Each tick calls postProgress and
 * reschedules itself in 500 ms for as long as that returns true. reportCompleted posts a
 * completion that is delayed until at least TIME_TO_WAIT_IN_MILLIS after the start; it then clears
 * pending ticks, forces full progress and finishes the scan.
 */
package com.zenrivio.scan.scanners.wifi

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import com.zenrivio.android.debug.McLog
import com.zenrivio.scan.scanners.wifi.WifiDeviceSubScanHandler.Companion.TAG
import com.zenrivio.scan.scanners.wifi.WifiDeviceSubScanHandler.Companion.TIME_TO_WAIT_IN_MILLIS

class WifiProgressReported(looper: Looper, private val handler: WifiDeviceSubScanHandler) : Handler(looper) {
    companion object {
        fun getWifiScanReporter(wifiDeviceSubScanHandler: WifiDeviceSubScanHandler): WifiProgressReported {
            // Each reporter gets a new HandlerThread, which stops only when quit is called.
            val thread = HandlerThread("ScanReportRequester")
            thread.start()
            return WifiProgressReported(thread.looper, wifiDeviceSubScanHandler)
        }

        private const val MSG_REPORT_SCAN_PROGRESS = 100
        private const val MSG_REPORT_SCAN_COMPLETED = 101
    }

    /**
     * Set by startReportingProgress; the completion delay is measured from this time.
     */
    private var startTimeMillis = 0L

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            MSG_REPORT_SCAN_PROGRESS -> {
                McLog.d(TAG, "Reporting Wifi progress")
                if (handler.postProgress()) {
                    scheduleMessage(MSG_REPORT_SCAN_PROGRESS, 500)
                }
            }
            MSG_REPORT_SCAN_COMPLETED -> {
                val elapsedTreMillis = System.currentTimeMillis() - startTimeMillis
                if (elapsedTreMillis < TIME_TO_WAIT_IN_MILLIS) {
                    McLog.d(TAG, "Waiting for timing to expired")
                    // The extra 5 ms makes the retry land after the wait has passed. For example,
                    // 1200 ms elapsed reschedules the completion in 805 ms.
                    scheduleMessage(MSG_REPORT_SCAN_COMPLETED,
                        TIME_TO_WAIT_IN_MILLIS - elapsedTreMillis + 5)
                } else {
                    McLog.d(TAG, "Reporting wifi scan completed")

                    // Pending ticks and any other queued completion messages are dropped, so the
                    // scan is finished once per run.
                    removeMessages(MSG_REPORT_SCAN_PROGRESS)
                    removeMessages(MSG_REPORT_SCAN_COMPLETED)

                    handler.postProgress(true)
                    handler.postScanCompleted()
                }
            }
        }
    }

    private fun scheduleMessage(msg: Int, intervalMillis: Long) {
        val message = obtainMessage(msg)
        // A zero interval sends the message at once instead of delaying it.
        if (0L == intervalMillis) {
            sendMessage(message)
        } else {
            sendMessageDelayed(message, intervalMillis)
        }
    }

    fun reportCompleted() {
        scheduleMessage(MSG_REPORT_SCAN_COMPLETED, 0)
    }

    fun quit() {
        // quitSafely still delivers messages that are already due but drops delayed ones, so a
        // pending delayed completion or tick is discarded.
        looper.quitSafely()
    }

    fun startReportingProgress() {
        startTimeMillis = System.currentTimeMillis()
        removeMessages(MSG_REPORT_SCAN_PROGRESS)
        scheduleMessage(MSG_REPORT_SCAN_PROGRESS, 0)
    }
}
