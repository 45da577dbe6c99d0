/*
 * Runs a device scan as a series of batches of sub-scans picked by a strategy, and keeps one
 * shared DeviceScanReport that is posted to LiveData and to registered listeners after each
 * change. startScan builds the strategy's item list, gives each item a slice of the progress
 * range, and then takes batches from the iterator. Each batch is started under a running counter
 * of unfinished sub-scans, and sub-scan callbacks update the per-scanner reports. When the counter
 * drops to zero, the next batch starts, or the scan completes: a threat event is published and all
 * state is reset. stopScan cancels the running sub-scans and resets the state in the same way.
 */
package com.zenrivio.scan

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.zenrivio.android.concurrent.SnapshotArrayList
import com.zenrivio.android.debug.McLog
import com.zenrivio.scan.events.EventSendScanReportSMBState
import com.zenrivio.scan.model.ThreatDataModel
import com.zenrivio.scan.strategies.DeviceScanItemStrategy
import com.zenrivio.scan.strategies.DeviceScanStrategy
import com.zenrivio.scan.strategies.impl.DeviceScanStrategyFactory
import com.zenrivio.scan.subscan.SubScanListener
import com.zenrivio.sdk.scan.DeviceScanListener
import com.zenrivio.sdk.scan.DeviceScanManager
import com.zenrivio.sdk.scan.DeviceScanReport
import com.zenrivio.sdk.scan.DeviceScanState
import com.zenrivio.sdk.scan.DeviceScanThreat
import com.zenrivio.sdk.scan.ScanCompleteDetail
import com.zenrivio.sdk.scan.ScanOptions
import com.zenrivio.sdk.scan.ScanStrategy
import com.zenrivio.sdk.scan.Scanner
import com.zenrivio.sdk.scan.ScannerConfig
import com.zenrivio.sdk.scan.ScannerProgress
import com.zenrivio.sdk.scan.ScannerReport
import com.zenrivio.sdk.scan.ScannerScanDetails

class DeviceScanManagerImpl(
    private val mContext: Context
) : DeviceScanManager, SubScanListener, DeviceSubScanEventNotifyHandler {

    companion object {
        const val TAG = "DevScan.Manager"
    }

    /**
     * startDeviceScan and resetState replace this with a new object, so a reference taken earlier
     * keeps the old report.
     */
    private var report: DeviceScanReport = DeviceScanReport(DeviceScanState.IDLE, java.util.ArrayList())
    private var options: ScanOptions? = null
    /**
     * NONE marks that no scan is running, and startScan refuses to start while it holds anything
     * else; startStrategy sets it and resetState clears it.
     */
    private var strategy: ScanStrategy = ScanStrategy.NONE
    private val listeners = SnapshotArrayList<DeviceScanListener>()
    /**
     * resetState swaps in a new instance, so a LiveData fetched before a reset receives no updates
     * from the next scan.
     */
    private var liveData = MutableLiveData(report)
    /**
     * Replaced at each start and reset, so counters and iterators never carry over between runs.
     */
    private var scanContext = ScanContext()

    private fun applyScanConfig(strategies: List<DeviceScanItemStrategy>) {
        // For example, weights 1 and 2 give a total of 3 and a segment of 100 / 3 = 33 after
        // integer division, so the bandwidths are 33 and 66.
        val totalWeight = strategies.sumOf { it.scannerConfig.weight }
        val singleSegment = (100 / totalWeight)
        McLog.d(TAG, "applyScanConfig: totalWeight:${totalWeight}, SingleSegment:$singleSegment")
        // Make sure every scanner has a report and give it its share of the total progress
        strategies.forEach {
            report.getScannerReport(it.subScanHandler.getScanner(), true)
            it.scannerConfig.setBandwidth(it.scannerConfig.weight * singleSegment)
        }
    }

    private fun startStrategy(
        deviceScanStrategy: DeviceScanStrategy,
        scanOptions: ScanOptions?
    ) {
        strategy = deviceScanStrategy.scanStrategy
        val strategyList = deviceScanStrategy.getScanStrategies(scanOptions)
        applyScanConfig(strategyList)
        // The iterator must be in place before advanceScan runs, because getScannerConfig looks
        // configs up through its strategy list.
        scanContext.mScanStrategyIterator = ScanStrategyIterator(strategyList)
        advanceScan()
    }

    private fun executeNextScan(nextItems: List<DeviceScanItemStrategy>) {
        McLog.d(TAG, "executeNextScan called")
        var scanStarted = 0
        // Held for the whole loop, so a sub-scan that finishes early cannot bring the count to zero
        // before every item of the batch has been started.
        scanContext.mCurrentRunningScannerCount.incrementAndGet()
        nextItems.forEach {
            if (startSubScan(it)) {
                scanStarted++
            }
        }
        // Releasing the hold advances here when no item started or every started item already
        // finished, since no later completion callback would move things on.
        McLog.d(TAG, "executeNextScan: started $scanStarted")
        moveToNextScan(scanContext.mCurrentRunningScannerCount.decrementAndGet())
    }

    private fun advanceScan() {
        // A null iterator does not yield false here; it falls through to next(), which gives null
        // and completes the scan below.
        if(scanContext.mScanStrategyIterator?.hasNext() == false) {
            completeScan()
            McLog.d(TAG, "No more scans to execute")
            return
        }
        val nextItems = scanContext.mScanStrategyIterator?.next()
        if (nextItems.isNullOrEmpty()) {
            //This should not come
            completeScan()
            McLog.w(TAG, "No more scans items to execute. SHOULD NOT COME HERE")
            return
        }
        executeNextScan(nextItems)
    }

    private fun handleSubScanCompleted(scanner: Scanner) {
        // Matched by scanner rather than by item, so every entry for that scanner is dropped.
        scanContext.mCurrentScanners.removeAll { it.subScanHandler.getScanner() == scanner }
        val currentScanCounter = scanContext.mCurrentRunningScannerCount.decrementAndGet()
        McLog.d(TAG, "handleSubScanCompletedState for $scanner, current scan count:$currentScanCounter")
        moveToNextScan(currentScanCounter)
    }

    private fun moveToNextScan(currCounter: Int) {
        McLog.d(TAG, "moveToNextScan: current scan count:$currCounter")
        // Any count above zero means sub-scans of the current batch are still running, and their
        // own completions will advance later.
        if (currCounter == 0) {
            advanceScan()
        }
    }

    private fun notifyListeners(report: DeviceScanReport) {
        // Iterates a snapshot, so listeners may register or unregister from inside the callback.
        listeners.snapshot.forEach {
            it.onDeviceScanReport(report)
        }
    }

    private fun publishReport() {
        // postValue delivers on the main thread later, and only the last of several quick posts is
        // dispatched; the same mutable report object is posted each time.
        liveData.postValue(report)
        notifyListeners(report)
    }

    private fun completeScan() {
        McLog.d(TAG, "Scan Completed")
        // Each scanner that has a progress object is forced to its full bandwidth, so with the
        // 33/66 split the total reaches 99. Scanners without one are left untouched.
        report.scanState = DeviceScanState.COMPLETED
        report.scannerReport.forEach {
            val progress = it.progress
            if(progress != null){
                progress.progress = getScannerConfig(it.scanner)?.bandwidth ?: 0
            }
        }
        // Runs before resetState, because the reset discards both the report and the iterator that
        // getScannerConfig relies on.
        sendSMBStateReport(report.scannerReport)
        publishReport()
        resetState()
    }

    /**
     * Serialises each threat of every scanner to JSON with status "ALIVE", and sorts it into the
     * app list or the other list by content type. An exception stops collection, but the event is
     * still published with whatever was gathered so far.
     */
    fun sendSMBStateReport(scannerReport: List<ScannerReport>) {
        val gson = Gson()
        val threats = arrayListOf<String>()
        val appThreats = arrayListOf<String>()

        try {
            if (scannerReport.isNotEmpty()) {
                scannerReport.forEach { it ->
                    it.threats.forEach {
                        val data = ThreatDataModel(
                            it.getId(),
                            it.getName(),
                            it.getThreatId(),
                            it.getThreatName(),
                            it.getRisk().toString(),
                            it.getThreatType(),
                            it.getRecorderTime(),
                            it.getContentType(),
                            "ALIVE"
                        )

                        if(data.contentType == "APP"){
                            val threat = gson.toJson(data)
                            appThreats.add(threat)
                        }else{
                            val smsThreat = gson.toJson(data)
                            threats.add(smsThreat)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            McLog.d(TAG, "Ex: ${e.stackTraceToString()}")
        }

        // Publish the threat report event
        EventSendScanReportSMBState(
            threats = threats,
            appThreats = appThreats
        ).publish()

    }

    private fun markScanFailed(deviceScan: DeviceScanItemStrategy) {
        // Returns without publishing when no scanner report can be had.
        val scannerReport =
            report.getScannerReport(deviceScan.subScanHandler.getScanner(), true) ?: return
        // A failed scanner is shown as fully advanced to its bandwidth, with empty scan details.
        scannerReport.progress = ScannerProgress(
            getScannerConfig(scannerReport.scanner)?.bandwidth ?: 0,
            ScannerScanDetails("", "", "")
        )
        scannerReport.state = DeviceScanState.FAILED
        publishReport()
    }

    private fun resetState() {
        McLog.d(TAG, "resetAllStates called")
        // State returns to IDLE with empty reports, no iterator, a zero counter and no options, so
        // a new startScan is accepted.
        report = DeviceScanReport(DeviceScanState.IDLE, ArrayList())
        scanContext = ScanContext()
        strategy = ScanStrategy.NONE
        liveData = MutableLiveData(report)
        options = null
    }

    private fun startDeviceScan(
        scanStrategy: ScanStrategy,
        scanOptions: ScanOptions?
    ): Boolean {
        // When the factory has no strategy, nothing but the options set by startScan changes, and
        // false is returned.
        val deviceScanStrategy = DeviceScanStrategyFactory(mContext).getDeviceScanStrategy(scanStrategy)
        if(deviceScanStrategy == null) {
            McLog.d(TAG, "startDeviceScan: Null")
            return false
        }
        // PROGRESS is published before the strategy starts, so listeners see the start before any
        // sub-scan callback and before a synchronous completion.
        report = DeviceScanReport(DeviceScanState.PROGRESS, ArrayList())
        publishReport()
        startStrategy(deviceScanStrategy, scanOptions)
        return true
    }

    private fun startSubScan(deviceScan: DeviceScanItemStrategy): Boolean {
        // The counter and the running list are updated before the start and rolled back if the
        // handler refuses it, so failed starts never hold back the batch.
        scanContext.mCurrentRunningScannerCount.incrementAndGet()
        scanContext.mCurrentScanners.add(deviceScan)
        if(deviceScan.subScanHandler.startScan(this)) {
            McLog.d(TAG, "Scan started for ${deviceScan.subScanHandler.getScanner()}")
            McLog.d(TAG, "Current start scan count ${scanContext.mCurrentRunningScannerCount.get()}")
            return true
        }
        scanContext.mCurrentRunningScannerCount.decrementAndGet()
        scanContext.mCurrentScanners.remove(deviceScan)
        McLog.d(TAG, "Scan Not started for ${deviceScan.subScanHandler.getScanner()}")
        // Marks the scanner FAILED and publishes it; the batch goes on with its other items.
        markScanFailed(deviceScan)
        return false
    }

    override fun getDeviceScanReport(): DeviceScanReport {
        return report
    }

    override fun getLiveData(): LiveData<DeviceScanReport> {
        return liveData
    }

    override fun getScanOptions(): ScanOptions? {
        return options
    }

    override fun getScanState(): DeviceScanState {
        return report.scanState
    }

    override fun getScannerConfig(scanner: Scanner): ScannerConfig? {
        // Linear search over the current strategy list; this gives null after a reset because the
        // iterator is gone.
        scanContext.mScanStrategyIterator?.getStrategyList()?.forEach {
            if(scanner == it.subScanHandler.getScanner()){
                return it.scannerConfig
            }
        }
        return null
    }

    override fun getScannersInProgress(): List<Scanner> {
        val scannersInProgress = mutableListOf<Scanner>()
        // Iterates over a copy, because completion callbacks remove entries from mCurrentScanners.
        val scannersCopy = ArrayList<DeviceScanItemStrategy>().apply {
            addAll(scanContext.mCurrentScanners)
        }
        scannersCopy.forEach{
            scannersInProgress.add((it.subScanHandler.getScanner()))
        }
        return scannersInProgress
    }

    override fun getSubScanHandler(scanner: Scanner): DeviceSubScanEventNotifier? {
        // Events are routed only while a scan is in progress, and only to handlers that implement
        // DeviceSubScanEventNotifier.
        if(DeviceScanState.PROGRESS != getScanState()) return null
        scanContext.mScanStrategyIterator?.getStrategyList()?.forEach {
            val subScanHandler = it.subScanHandler
            if(scanner == subScanHandler.getScanner() &&
                subScanHandler is DeviceSubScanEventNotifier){
                return subScanHandler
            }
        }
        return null
    }

    override fun onSubScanCompleted(scanner: Scanner, scanCompleteDetail: ScanCompleteDetail) {
        McLog.d(TAG, "onSubScanCompleted for $scanner")
        // A scanner with no report is skipped here, but publishing and the counter decrement below
        // still happen.
        report.getScannerReport(scanner)?.apply {
            state = DeviceScanState.COMPLETED
            val bandwidth = getScannerConfig(scanner)?.bandwidth
            if(bandwidth != null) {
                // Completion sets progress to the scanner's full bandwidth, creating a progress
                // object with empty details if none was reported.
                var tempProgress = progress
                if(tempProgress != null) {
                    tempProgress.progress = bandwidth
                } else {
                    tempProgress = ScannerProgress(bandwidth, ScannerScanDetails("", "", ""))
                    progress = tempProgress
                }
            }
        }
        publishReport()
        // Comes last, because it may complete the scan and reset the report that was just
        // published.
        handleSubScanCompleted(scanner)
    }

    override fun onSubScanProgress(scanner: Scanner, scannerProgress: ScannerProgress) {
        // Progress for an unknown scanner is dropped without publishing.
        report.getScannerReport(scanner)?.apply {
            state = DeviceScanState.PROGRESS
            progress = scannerProgress
            publishReport()
        }
    }

    override fun onSubScanStarted(scanner: Scanner) {
        // Unlike the other callbacks, this one creates the scanner's report if it is missing.
        val scannerReport = report.getScannerReport(scanner, true)
        McLog.d(TAG, "onSubScanStarted for $scanner")
        scannerReport?.apply {
            state = DeviceScanState.PROGRESS
        }
        publishReport()
    }

    override fun onSubScanThreatDetected(scanner: Scanner, threat: DeviceScanThreat) {
        report.getScannerReport(scanner)?.apply {
            threats.add(threat)
            publishReport()
        }
    }

    override fun register(deviceScanListener: DeviceScanListener) {
        listeners.add(deviceScanListener)
    }

    override fun reset() {
        // Ignored while a scan is in PROGRESS, so a running scan cannot be wiped; stopScan must be
        // used instead.
        if(report.isIdle() || report.isCompleted()) {
            McLog.d(TAG, "Reset called")
            resetState()
        }
    }

    override fun startScan(
        scanStrategy: ScanStrategy,
        scanOptions: ScanOptions?
    ): Boolean {
        // Both checks must pass: no strategy set and a report not in PROGRESS.
        if (ScanStrategy.NONE == strategy && !report.isProgress()) {
            scanContext = ScanContext()
            options = scanOptions
            return startDeviceScan(scanStrategy, scanOptions)
        } else {
            McLog.d(TAG, "Scan cannot be started strategy:$strategy, or scan in progress")
        }
        return false
    }

    override fun stopScan() {
        // Clearing the iterator first means no further batch is taken once the sub-scans are
        // stopped.
        scanContext.mScanStrategyIterator?.clear()
        // CANCELLED is published once, and then resetState turns the state back to IDLE.
        report.scanState = DeviceScanState.CANCELLED
        val scannersCopy = ArrayList<DeviceScanItemStrategy>().apply {
            addAll(scanContext.mCurrentScanners)
        }
        scannersCopy.forEach{
            McLog.d(TAG, "Stopping scan for ${it.subScanHandler.getScanner()}")
            it.subScanHandler.stopScan()
        }
        publishReport()
        resetState()
    }

    override fun unRegister(deviceScanListener: DeviceScanListener) {
        listeners.remove(deviceScanListener)
    }

}
