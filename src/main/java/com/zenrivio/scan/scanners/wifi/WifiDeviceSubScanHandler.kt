/*
 * Runs the Wi-Fi sub-scan. CREATOR builds it only when location permission is granted. startScan
 * marks it as scanning, publishes a permission-granted event and starts a WifiProgressReported on
 * its own thread, which calls postProgress every 500 ms and steps progress up to the configured
 * bandwidth. An action that arrives during the scan may report a threat and then asks the reporter
 * to complete. The reporter then forces full progress and calls postScanCompleted, which clears
 * isScanning and quits the reporter thread.
 */
package com.zenrivio.scan.scanners.wifi

import android.app.Application
import android.content.Context
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.util.PermissionUtils
import com.zenrivio.android.debug.McLog
import com.zenrivio.scan.scanners.DeviceSubScanBaseHandler
import com.zenrivio.scan.scanners.wifi.event.TriggerLocationPermissionGranted
import com.zenrivio.scan.strategies.DeviceScanItemStrategy
import com.zenrivio.scan.strategies.DeviceSubScanHandlerCreator
import com.zenrivio.scan.subscan.SubScanListener
import com.zenrivio.sdk.scan.DeviceScanState
import com.zenrivio.sdk.scan.ScanCompleteDetail
import com.zenrivio.sdk.scan.ScanOption
import com.zenrivio.sdk.scan.Scanner
import com.zenrivio.sdk.scan.ScannerConfig

/**
 * Wi-Fi protection scan handler
 */
class WifiDeviceSubScanHandler private constructor(context: Context) :
    DeviceSubScanBaseHandler(context, Scanner.WIFI) {
    /**
     * Replaced by a new reporter, with its own thread, on each startScan.
     */
    private lateinit var progressReporter: WifiProgressReported

    companion object {
        const val TAG = "DevScan.WIFI"

        /**
         * Minimum time after startReportingProgress before the reporter will post completion.
         */
        const val TIME_TO_WAIT_IN_MILLIS = 2000L

        /**
         * Check Location permission is granted
         */
        private fun hasLocationPermission(context: Context): Boolean {
            val application = context.applicationContext as Application
            return PermissionUtils(application).isLocationPermissionEnabled()
        }

        /**
         * Wi-Fi protection scan handler creator
         */
        val CREATOR: DeviceSubScanHandlerCreator = object : DeviceSubScanHandlerCreator {
            override fun newInstance(
                context: Context,
                scanOption: ScanOption?
            ): DeviceScanItemStrategy? {
                // Without location permission no handler is created and null is returned.
                return if (hasLocationPermission(context)) {
                    val handler = WifiDeviceSubScanHandler(context)
                    val config = ScannerConfig()
                        .setPriority(10)
                        .setWeight(5)
                    DeviceScanItemStrategy(handler, config)
                } else {
                    null
                }
            }
        }
    }

    /**
     * True from startScan until postScanCompleted or stopScan; it gates onActionReceived, reset
     * and stopScan.
     */
    private var isScanning = false

    override fun isScanProgress(): Boolean {
        return isScanning
    }

    /**
     * Actions that arrive while not scanning are ignored; any action that arrives during a scan
     * leads to completion.
     */
    override fun onActionReceived(action: String, event: Event) {
        McLog.d(TAG, "onActionReceived : $action, $event, mIsProgress:$isScanning")
        if (!isScanning) {
            return
        }

        // Actions "2" and "3", compared case-insensitively, also report a NetworkAttack threat
        // before completing.
        if (action.equals("2", true)
            || action.equals("3", true)
        ) {
            McLog.d(TAG, "Reporting WIFI Scan Complete && threat detected")
            val threat = WifiScanThreat("NetworkAttack")
            notifyThreatDetected(threat)
        } else {
            McLog.d(TAG, "Reporting WIFI Scan Complete")
        }
        // Completion is posted to the reporter thread, which may hold it back until the minimum
        // wait has passed.
        progressReporter.reportCompleted()
    }

    /**
     * Update report progress
     */
    internal fun postProgress(completed: Boolean = false): Boolean {
        // Moves one step toward the bandwidth, or jumps straight to it when completed is set or
        // progress has already reached it. For example, with bandwidth 5, progress 3 becomes 4 and
        // returns true, while progress 5 stays 5 and returns false, which stops the reporter from
        // rescheduling.
        val updatedProgress = if (completed
            || mScanProgress.progress >= mScannerConfig.bandwidth)
        {
            mScannerConfig.bandwidth
        } else {
            mScanProgress.progress + 1
        }
        mScanProgress.progress = updatedProgress
        notifyScanProgress()
        return updatedProgress < mScannerConfig.bandwidth
    }

    /**
     * Wrap up reporting the scan
     */
    internal fun postScanCompleted() {
        // Cleared before notifying, so any later action or stopScan call is ignored.
        isScanning = false
        notifyScanComplete(ScanCompleteDetail(DeviceScanState.COMPLETED))
        progressReporter.quit()
    }

    /**
     * Publish event that location permission is granted
     */
    private fun publishLocationPermissionGranted() {
        TriggerLocationPermissionGranted().publish()
    }

    override fun reset() {
        // Does nothing while a scan is running.
        if (!isScanning) {
            super.reset()
            progressReporter.quit()
        }
    }

    override fun startScan(listener: SubScanListener): Boolean {
        mListener = listener

        // A restarted scan quits the previous reporter's thread before a new reporter replaces it.
        if (isScanning) {
            progressReporter.quit()
        }
        isScanning = true
        notifyScanStarted()
        publishLocationPermissionGranted()
        progressReporter = WifiProgressReported.getWifiScanReporter(this)
        progressReporter.startReportingProgress()
        return true
    }

    override fun stopScan() {
        // Only an active scan is stopped; otherwise the call does nothing.
        if (isScanning) {
            super.stopScan()
            isScanning = false
            progressReporter.quit()
        }
    }
}
