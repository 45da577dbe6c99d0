package com.zenrivio.sdk.scan

import androidx.lifecycle.LiveData

/**
 * Device Scan manager which acts as entry point to perform all support scan types.
 *
 * Registered [DeviceScanListener] are called with their respective [DeviceScanReport].
 * These scan reports functions as live data so whenever there is an update in device scan,
 * these scan reports are updated and sent to registered listeners.
 *
 * <pre>
 * <code>
 * val scanMan: DeviceScanManager = DeviceScanManagerFactory.getDeviceScanManager(mContext)
 * scanMan.register(mScanListener)
 *
 * override fun onDeviceScanReport(report: DeviceScanReport) {
 *     // your code here.
 * }
 *
 * scanMan.startScan(ScanStrategy.SCAN_ALL)
 * scanMan.unRegister(mScanListener)
 * </code>
 * </pre>
 *
 * You should not use DeviceScanManager directly from multiple threads. Always use
 * lifecycle awared component for observing device scan reports.
 *
 * <pre>
 * <code>
 * val scanMan: DeviceScanManager = DeviceScanManagerFactory.getDeviceScanManager(mContext)
 * val obsReport = Observer<DeviceScanReport> { droidReport ->
 *     // your code here...
 * }
 *
 * scanMan.getLiveData().observe(this, obsReport)
 * scanMan.getLiveData().removeObserver(obsReport)
 * </code>
 * </pre>
 *
 * @see DeviceScanListener
 * @see DeviceScanReport
 * @see LiveData.observe
 * @see LiveData.removeObserver
 */
interface DeviceScanManager {
    /**
     * Provides current device scan report.
     *
     * @return Current device scan report.
     * @see DeviceScanReport
     */
    fun getDeviceScanReport(): DeviceScanReport

    /**
     * Provides current scan options. If there is no scan in progress
     * or not scan scan started, function returns null.
     *
     * @return Current scan options or null.
     * @see ScanOptions
     */
    fun getScanOptions(): ScanOptions?

    /**
     * Provides current scan configuration options for given
     * perticular [Scanner]
     *
     * @param scanner Scanner whose configuration options is rquired.
     * @return Scanner's configuration
     * @see Scanner
     * @see ScannerConfig
     */
    fun getScannerConfig(scanner: Scanner): ScannerConfig?

    /**
     * Provides current scan state.
     *
     * @return Device scan state
     * @see DeviceScanState
     */
    fun getScanState(): DeviceScanState

    /**
     * Provides list of [Scanner] implementation which are in progress.
     *
     * @return List[Scanner] which are in progress.
     * @see Scanner
     */
    fun getScannersInProgress(): List<Scanner>

    /**
     * Registers with [DeviceScanManager] for device scan reports.
     * All registered listeners are updated with [DeviceScanReport] upon update
     * in device scan report.
     *
     * You should not use DeviceScanManager directly from multiple threads. Always use
     * lifecycle awared component for observing device scan reports
     *
     * @param deviceScanListener Interested for device scan status updates.
     */
    fun register(deviceScanListener: DeviceScanListener)

    /**
     * Resets all scan operations. If device scan is in progress, it stops it and
     * set current state to [DeviceScanState.IDLE]
     */
    fun reset()

    /**
     * Begins the device scan using provided [ScanStrategy] and optional [ScanOptions]
     * All registered [DeviceScanListener] will be called with the updates in device
     * scan report.
     *
     * If registered listener registers using lifecycle owner,  a call to
     * onDeviceScanReport will be triggered immediately if there is an ongoing device scan.
     *
     * @param scanStrategy [ScanStrategy] - Initiate this type of scan.
     * @param scanOptions [ScanOptions] to be passed for each [Scanner]
     * @return True if scan started successful else false.
     * @see ScanStrategy
     * @see Scanner, DeviceScanListener
     */
    fun startScan(scanStrategy: ScanStrategy, scanOptions: ScanOptions? = null): Boolean

    /**
     * Stops current ongoing device scan.
     * If currently device scan is not started, callback will be called with
     * [DeviceScanState.IDLE]
     */
    fun stopScan()

    /**
     * Unregister [DeviceScanListener]
     *
     * @param deviceScanListener device scan status listener.
     */
    fun unRegister(deviceScanListener: DeviceScanListener)

    /**
     * provides container object handling live updates from the DeviceScanManager.
     * @return Live data of device scan reports
     * @see DeviceScanReport
     * @see LiveData.observe
     * @see LiveData.removeObserver
     */
    fun getLiveData(): LiveData<DeviceScanReport>
}
