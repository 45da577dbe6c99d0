/*
 * Turns virus-scan and DAT-update events into combined VSMReport snapshots for one
 * VSMActionListener, and starts scans, putting them after a DAT update when needed. The event
 * handler's callbacks change two snapshots: mScanReport and mDATReport. They then call
 * updateScanReport or updateDatReport, which publish a report built from both snapshots plus a
 * blended progress figure from VSMProgressBuilder. Scan requests wait in pendingScanRequest until
 * the DAT update completes or the scan is started. The include* methods choose which event
 * families are subscribed and must be called before events arrive. cleanup unregisters and can
 * hand an unstarted request to PendingScanManager.
 */
package com.zenrivio.vsm.ui.vsm

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.events.EventCancelScan
import com.zenrivio.vsm.events.EventGetThreatsCount
import com.zenrivio.vsm.fw.scan.VSMScanHandler
import com.zenrivio.vsm.fw.scan.model.VSMThreatsAdapter
import com.zenrivio.vsm.ui.events.EventQueryScanState
import com.zenrivio.vsm.ui.scan.PendingScanManager
import com.zenrivio.vsm.ui.scan.model.CompletionStatus
import com.zenrivio.vsm.ui.scan.model.VSMProgressReportAdapter
import com.zenrivio.vsm.ui.scan.model.VSMScanCompletedDetails
import com.zenrivio.vsm.ui.scan.model.VSMStateDetails
import com.zenrivio.vsm.ui.storage.VSMModuleStateManager
import com.zenrivio.vsm.ui.storage.VSMModuleStateManagerImpl
import com.zenrivio.vsm.ui.update.VSMUpdateHandler
import com.zenrivio.vsm.ui.update.model.ScanUpdatedDetail
import com.zenrivio.vsm.ui.update.model.VSMUpdateStatus

@Deprecated("This class will be deleted in future. Advised not to use this anymore")
@StabilityInferred(parameters = 0)
class VSMNotifyManager(
    private val mContext: Context,
    private var mListener :  VSMActionListener ,
    private val mAppStateManager: AppStateManager,
    private val mLogPostFix: String = ""
    ) {
    /**
     * This and the next two snapshots are lateinit. initDefaultReports in init assigns them, so
     * every callback and builder can read them without a null check.
     */
    private lateinit var mScanReport: ScanReport
    private lateinit var mDatVersion: DATVersion
    private lateinit var mDATReport: DATReport
    /**
     * Copied from getLastScanTime in onScanDetailsEventReceived. A value above zero enables the
     * scan-report requester and sets enableProgressBooster on scan requests.
     */
    private var progressBoosterInterval: Long = 0
    /**
     * Created lazily by ensureProgressBuilder. It collects "DAT" and "SCAN" segments until
     * resetToCurrentState sets it back to null.
     */
    private var progressBuilder: VSMProgressBuilder? = null
    /**
     * When not null, a scan has been accepted but not yet started. hasPendingScan reads this, and
     * startVSMScan clears it after the scan is launched.
     */
    private var pendingScanRequest: ScanRequest? = null
    //Flag to notify always. False by default. Set to true using setNotifyForever method
    private var notifyForever = false
    /**
     * Set after the first scan-details event. Until then, progress, start, threat and total-count
     * callbacks store their reports without notifying the listener.
     */
    var mIsInitializedState = false
    private var scanReportRequester: ScanReportRequester? = null
    private var vsmEnabled = true
    /**
     * Records which event families were enabled through the include* methods. Only
     * includeDatEvents changes the logic here.
     */
    private var notificationOptions =
        ScanNotificationOptions(false, false, false)
    private val moduleStateManager: VSMModuleStateManager =
        VSMModuleStateManagerImpl(mContext)
    private val scanItemsCounter = FetchScanItemsCounter(mContext)
    /**
     * Each callback below reads the current snapshots and replaces one of them. Most callbacks
     * copy the unchanged fields from the existing report.
     */
    private val eventResponseHandler = VSMEventResponseHandler(
        mContext,
        object :
            VSMEventResponseHandler.ScanEventListener {
            override fun onDATUpdateCompleted(updateDetail: ScanUpdatedDetail) {
                McLog.d(logTag, "onDATUpdateCompleted called")
                var oldDATVersion = ""
                var packageName = ""
                // Only the last entry of the update results is used, for both the scanner id and
                // the old DAT version. If results is null, both values stay empty strings and
                // nothing is persisted.
                if (updateDetail.results != null && updateDetail.results
                        ?.getResults()?.size!! > 0
                ) {
                    packageName = updateDetail.results
                        ?.getResults()?.get(updateDetail.results
                            ?.getResults()!!.size - 1)?.getScannerId().toString()
                    oldDATVersion = updateDetail.results
                        ?.getResults()?.get(updateDetail.results
                            ?.getResults()!!.size - 1)?.getSOldDatVersion().toString()
                    VSMModuleStateManagerImpl(mContext).setOldDatVersion(updateDetail.results
                        ?.getResults()?.get(updateDetail.results?.getResults()!!.size - 1)
                        ?.getSOldDatVersion().toString())
                }
                // COMPLETED is the default. Only FAILED, CANCELED and CANCELLING change it, and
                // any other status leaves it as is.
                var state = State.COMPLETED
                when (updateDetail.status) {
                    VSMUpdateStatus.FAILED -> state = State.FAILED
                    VSMUpdateStatus.CANCELED, VSMUpdateStatus.CANCELLING -> state = State.CANCELLED
                    else -> state
                }

                // The reported progress is kept only when it is 1.0 or more, so the final detail
                // never shows less than full. For example, 0.4 becomes 1.0.
                var progress = 1.0f
                if (!(updateDetail.progress < 1.0f)) {
                    progress = updateDetail.progress
                }
                val detail = DATProgressDetail(packageName, progress)
                updateDatVersion(updateDetail.datVersion)
                val report = DATReport(
                    state,
                    mDatVersion,
                    isDatVersionOutdated(mDatVersion.datVersion),
                    detail,
                    oldDATVersion
                )
                // The DAT report is published before a queued scan is launched. startVSMScan then
                // clears pendingScanRequest, so the launch happens once per request.
                updateDatReport(report, true)
                startVSMScanIfRequested()
            }

            override fun onDATUpdateProgress(progress: Float) {
                McLog.d(logTag, "onDATUpdateProgress called progress:$progress")
                val detail = DATProgressDetail("", progress)
                val report = DATReport(
                    State.PROGRESS, mDATReport.versions, mDATReport.isDatUpdatedAlready,
                    detail
                )
                // Keeps the previous versions and the outdated flag. Only the progress detail is
                // replaced, with an empty package name.
                updateDatReport(report, mIsInitializedState)
            }

            override fun onDATUpdateStarted() {
                // Adds the "DAT" segment to the progress builder before the report is published,
                // so buildProgressDetails can blend its progress.
                handleDatInProgress()
                McLog.d(logTag, "onDATUpdateStarted called")
                val report = DATReport(
                    State.PROGRESS, mDATReport.versions,
                    mDATReport.isDatUpdatedAlready, mDATReport.progressDetail
                )
                updateDatReport(report, true)
            }

            override fun onScanCompleted(scanCompletedDetail: VSMScanCompletedDetails) {
                // The requester is notified and then released, so the next scan can create a fresh
                // one through prepareScanReportHandler.
                notifyScanReportRequester()
                releaseScanReportRequester()
                McLog.d(logTag, "onScanCompleted called")
                // This when covers all three completion statuses with no else branch, so each
                // completion maps to exactly one final state.
                val state: State = when (scanCompletedDetail.completionStatus) {
                    CompletionStatus.FAILED -> State.FAILED
                    CompletionStatus.CANCEL -> State.CANCELLED
                    CompletionStatus.COMPLETED -> State.COMPLETED
                }
                val nThreatCount: Int = scanCompletedDetail.detectedThreatCount

                val report = ScanReport(
                    state, nThreatCount,
                    mScanReport.totalThreatCount, mScanReport.progressDetail
                )
                updateScanReport(report, true)
                // updateScanReport has just replaced mScanReport, so this reads the count of the
                // completed scan. The clean flag is set only when that count is zero.
                updateCleanScanState(mScanReport.currScanThreatCount)
                // With notifyForever set, the state is reset at once for the next run, and the
                // event registration stays active.
                if (notifyForever) {
                    cleanupWithoutUnregister()
                }
            }

            override fun onScanDetailsEventReceived(vsmStateDetails: VSMStateDetails) {
                McLog.d(logTag, "onScanDetailsEventReceived called")
                // Both the enabled flag and the persisted DAT version are updated even when VSM is
                // disabled. All other processing is skipped in that case, but the instance is
                // still marked initialized.
                vsmEnabled = vsmStateDetails.isVSMEnabled()
                VSMModuleStateManagerImpl(mContext).setDatVersion(vsmStateDetails.getDatVersion())
                if (vsmEnabled) {
                    // A request stored by a previous instance through cleanup is adopted only when
                    // no request is already held in memory. The stored copy is cleared so it is
                    // taken only once.
                    if (pendingScanRequest == null) {
                        val pendingScanManager: PendingScanManager =
                            PendingScanManager.Companion.instance
                        val request = pendingScanManager
                            .getScanRequest(PendingScanManager.MODE.ON_DAT_COMPLETED)
                        if (request != null) {
                            pendingScanManager.clearPendingScan()
                            pendingScanRequest = request
                            McLog.d(logTag, "onScanDetailsEventReceived: Has pending scan")
                        }
                    }
                    progressBoosterInterval = vsmStateDetails.getLastScanTime()
                    var state = State.PROGRESS
                    // An idle scan with a queued request is reported as PENDING and gets a "SCAN"
                    // segment. With no queued request it is IDLE. Any non-idle scan is PROGRESS.
                    if (vsmStateDetails.isScanIdle()) {
                        state = if (hasPendingScan()) {
                            handleScanInProgress()
                            State.PENDING
                        } else {
                            State.IDLE
                        }
                    }
                    var progressDetail: ScanProgressDetail? = null
                    if (State.PROGRESS == state) {
                        handleScanInProgress()
                        progressDetail = mScanReport.progressDetail
                    }
                    val report = ScanReport(
                        state, mScanReport.currScanThreatCount,
                        mScanReport.totalThreatCount, progressDetail
                    )
                    val version = DATVersion(
                        vsmStateDetails.getDatVersion(),
                        vsmStateDetails.getEngineVersion(),
                        vsmStateDetails.getUnifiedVersion()
                    )
                    // Stores the scan report without notifying, then builds the DAT report, so the
                    // listener gets one combined report.
                    updateStatesFromScanDetails(
                        report, version,
                        vsmStateDetails.isUpdateIdle()
                    )
                }
                mIsInitializedState = true
            }

            override fun onScanReportReceived(report: VSMProgressReportAdapter) {
                notifyScanReportRequester()
                val progressDetail = ScanProgressDetail(report)
                var threatCount = mScanReport.currScanThreatCount
                McLog.d(logTag, "onScanReportReceived called threat count:$threatCount")
                // The count from the progress report is used only when it is positive. For
                // example, a current count of 2 with a report of 0 stays 2, and a report of 3
                // gives 3.
                if (progressDetail.progressReport.getThreatDetectedCountDuringScan() > 0) {
                    //Prefer the threat count carried by the progress report when it has one
                    threatCount = progressDetail.progressReport.getThreatDetectedCountDuringScan()
                }
                val newReport = ScanReport(
                    mScanReport.state, threatCount,
                    mScanReport.totalThreatCount, progressDetail
                )
                updateScanReport(newReport, mIsInitializedState)
            }

            override fun onScanStarted() {
                McLog.d(logTag, "onScanStarted called")
                handleScanInProgress()
                notifyScanReportRequester()
                val report = ScanReport(
                    State.PROGRESS, mScanReport.currScanThreatCount,
                    mScanReport.totalThreatCount, mScanReport.progressDetail
                )
                updateScanReport(report, mIsInitializedState)
            }

            override fun onThreatDetected(threats: VSMThreatsAdapter) {
                McLog.d(logTag,"onThreatDetected called ")
                McLog.d(logTag,"isDetectionFromRTS ${ threats.isDetectionFromRTS}")
                McLog.d(logTag,"mScanReport.currScanThreatCount ${ mScanReport.currScanThreatCount}")
                // Detections flagged as RTS are ignored. Other detections republish the report as
                // PROGRESS with unchanged counts and refresh the clean-scan flag.
                if (!threats.isDetectionFromRTS) {
                    val report = ScanReport (
                            State.PROGRESS, mScanReport.currScanThreatCount,
                            mScanReport.totalThreatCount, mScanReport.progressDetail
                    )
                    updateScanReport(report, mIsInitializedState)
                    updateCleanScanState(mScanReport.currScanThreatCount)
                }
            }

            override fun onTotalThreatCount(count: Int) {
                // An idle scan with a queued request is shown as PENDING, so a total-count update
                // cannot hide a scan that is waiting.
                val state = if (mScanReport.isIdle && hasPendingScan()) {
                    State.PENDING
                } else {
                    mScanReport.state
                }
                val report = ScanReport(
                    state, mScanReport.currScanThreatCount,
                    count, mScanReport.progressDetail
                )
                updateScanReport(report, mIsInitializedState)
            }
        })

    init {
        // The default reports must exist before setPercentAlterationEnabled, and before any
        // callback reads mScanReport or mDATReport.
        initDefaultReports()
        setPercentAlterationEnabled(true)
    }

    private fun updateCleanScanState(totalThreatCount : Int) {
        // A count of zero marks the scan as clean in the shared app state. Any other count clears
        // the flag.
        mAppStateManager.cleanScanDone = totalThreatCount == 0
        McLog.d(logTag, "cleanScanDone = ${mAppStateManager.cleanScanDone}")
    }

    private fun setPercentAlterationEnabled(enable: Boolean) {
        eventResponseHandler.enablePercentAlteration(enable)
    }

    private val logTag: String
        /**
         * The suffix lets log lines from several instances be told apart.
         */
        private get() = "VSM.NotifyMgr$mLogPostFix"

    /**
     * Returns null when both DAT and scan are idle. The scan section, when it applies, replaces
     * the DAT section, so at most one operation is reported.
     */
    private fun buildProgressDetails(): VSMProgressDetails? {
        var progressDetails: VSMProgressDetails? = null
        val datReport = mDATReport
        val scanReport = mScanReport
        if (!datReport.isIdle) {
            //DATVersion progress
            val progress = if (datReport.isProgress) {
                val datProgressDetail = datReport.progressDetail
                datProgressDetail?.progress ?: 0f
            } else {
                1.0f
            }
            progressBuilder?.setProgress("DAT", progress)
            // Falls back to the raw DAT progress when no builder has been created.
            progressDetails =
                VSMProgressDetails(
                    datReport.state, ScanOperation.DAT_UPDATE,
                    progressBuilder?.getProgress() ?: progress
                )
        }
        if (scanReport.isIdle) {
            //If DATVersion is completed and scan is idle update to show progress bar
            if (progressDetails != null) {
                // A completed DAT update with a queued scan is shown as a running SCAN that keeps
                // the overall progress, so the bar does not drop back to idle between the two
                // steps.
                if (State.COMPLETED == datReport.state) {
                    if (hasPendingScan()) {
                        progressDetails = VSMProgressDetails(
                            State.PROGRESS, ScanOperation.SCAN,
                            progressDetails.overallProgress
                        )
                    }
                }
            }
        } else {
            // A running or pending scan uses the report percent, or 0 if there is no report. A
            // finished scan counts as 1.0.
            val progress = if (scanReport.isProgressOrPending) {
                val progressDetail = scanReport.progressDetail
                progressDetail?.progressReport?.percent
                    ?: 0f
            } else {
                1.0f
            }
            // When DAT is still in progress and the scan is only pending, the DAT section stays.
            // For example, DAT PROGRESS with scan PENDING reports the DAT update.
            if (State.PROGRESS != datReport.state || !scanReport.isPending) {
                progressBuilder?.setProgress("SCAN", progress)
                progressDetails = VSMProgressDetails(
                    scanReport.state, ScanOperation.SCAN,
                    progressBuilder?.getProgress() ?: progress
                )
            }
        }
        return progressDetails
    }

    private fun buildReport(): VSMReport {
        return VSMReport(
            vsmEnabled,
            mScanReport,
            mDATReport,
            buildProgressDetails()
        )
    }

    /**
     * Makes sure the builder exists before adding the "DAT" segment with the count 1.
     */
    private fun handleDatInProgress() {
        McLog.d(logTag, "handleDatInProgress: " + progressBuilder)
        ensureProgressBuilder()
        progressBuilder?.addSegment("DAT", 1)
    }

    private fun handleScanInProgress() {
        // Runs first so the report requester is armed before the "SCAN" segment is added with the
        // count 9.
        prepareScanReportHandler()
        McLog.d(logTag, "handleScanInProgress: $progressBuilder")
        ensureProgressBuilder()
        progressBuilder?.addSegment("SCAN", 9)
    }

    private fun initDefaultReports() {
        McLog.d(logTag, "initDefault called")
        val initialState = State.IDLE
        mScanReport = ScanReport(initialState, 0, 0, null)
        mDatVersion = DATVersion("", "", "")
        mDATReport = DATReport(initialState, mDatVersion, false, null)
    }

    private fun ensureProgressBuilder() {
        if (progressBuilder == null) {
            progressBuilder = VSMProgressBuilder(1, mLogPostFix)
        }
    }

    /**
     * Always false when DAT events are not included. ForceUpdateDat is always true.
     * UpdateDatIfNotUpdated is true only when the current version equals the string fixed in
     * isDatVersionOutdated.
     */
    private fun needsDatUpdate(scanRequest: ScanRequest): Boolean {
        return if (notificationOptions.includeDatEvents) {
            true == if (ScanOption.ForceUpdateDat == scanRequest.scanOption) {
                true
            } else if (ScanOption.UpdateDatIfNotUpdated == scanRequest.scanOption) {
                !isDatVersionOutdated(mDatVersion.datVersion)
            } else {
                false
            }
        } else {
            false
        }
    }

    private fun isDatVersionOutdated(datVersion: String): Boolean {
        // Compares without regard to case against one fixed string. Any other value, including an
        // empty one, counts as outdated.
        return (!"1.1.1".equals(datVersion, ignoreCase = true))
    }

    /**
     * True only when progressBoosterInterval is positive and no requester is active, so at most
     * one requester is held at a time.
     */
    private fun shouldRequestScanReport(): Boolean {
        return ((progressBoosterInterval > 0)
                && null == scanReportRequester)
    }

    private fun hasPendingScan(): Boolean {
        return null != pendingScanRequest
    }

    private fun notifyScanReportRequester() {
        if (null != scanReportRequester) {
            scanReportRequester!!.notified()
        }
    }

    /**
     * Builds the report from both snapshots and sends it to the listener. It shares the instance
     * lock with updateScanReport, which calls it while holding that lock.
     */
    @Synchronized
    private fun notifyVSMReport() {
        val report = buildReport()
        McLog.d(logTag, "notifyVSMReport Report:$report")
        mListener.onHandleReport(report)
    }

    private fun prepareScanReportHandler() {
        if (shouldRequestScanReport()) {
            McLog.d(logTag, "prepareScanReportHandler :enabling scan report requester")
            // Takes the requester from ScanReportRequester.scanReported and asks it for a report.
            // Keeping it here makes shouldRequestScanReport false until it is released.
            val requester = ScanReportRequester.scanReported
            requester.requestReport()
            scanReportRequester = requester
        }
    }

    private fun releaseScanReportRequester() {
        if (null != scanReportRequester) {
            // Calls quit before the field is cleared, so a requester is never dropped while still
            // active.
            scanReportRequester!!.quit()
            scanReportRequester = null
        }
    }

    private fun startVSMScan(scanRequest: ScanRequest) {
        // The item counter is started before the scan, using the same interval and downloaded-apps
        // option.
        this.scanItemsCounter.fetchScanItemCounter(
            progressBoosterInterval,
            scanRequest.appScanOptions.scanDownloadedAppsOnly
        )

        // Clears any stored pending request, so a later instance cannot run this scan a second
        // time.
        PendingScanManager.Companion.instance.clearPendingScan()
        // Percent alteration is on only for app-only scans. Any scan that includes files turns it
        // off until resetToCurrentState turns it back on.
        setPercentAlterationEnabled(scanRequest.includeApp && !scanRequest.includeFile)

        VSMScanHandler(mContext).startScan(
            scanRequest.includeFile,
            scanRequest.includeApp,
            scanRequest.appScanOptions.scanDownloadedAppsOnly,
            enableLastFileScanTime = VSMModuleStateManagerImpl(mContext).isLastFileScanTimeEnabled()
        )

        // Cleared only after the scan has been launched. hasPendingScan therefore stays true while
        // the start is in progress.
        pendingScanRequest = null
    }

    private fun startVSMScanIfRequested() {
        val scanRequest = pendingScanRequest
        McLog.d(logTag, "startVSMScanIfRequested scanRequest:$scanRequest")
        if (null != scanRequest) {
            startVSMScan(scanRequest)
        }
    }

    private fun updateStatesFromScanDetails(
        scanReport: ScanReport,
        datVersion: DATVersion, isUpdateIdle: Boolean
    ) {
        updateDatVersion(datVersion)
        // With DAT events excluded, the DAT state is always IDLE. Otherwise a running update is
        // PROGRESS, and a running scan marks DAT as COMPLETED with full progress.
        var state = State.IDLE
        var datProgressDetail: DATProgressDetail? = null
        if (notificationOptions.includeDatEvents) {
            if (!isUpdateIdle) {
                state = State.PROGRESS
            }
            if (State.PROGRESS == state) {
                handleDatInProgress()
                datProgressDetail = this.mDATReport.progressDetail
            } else if (scanReport.isProgress) {
                handleDatInProgress()
                state = State.COMPLETED
                progressBuilder?.setCompleted("DAT")
                datProgressDetail = DATProgressDetail("", 1.0f)
            }
        }
        val dtReport = DATReport(
            state, this.mDatVersion,
            isDatVersionOutdated(this.mDatVersion.datVersion), datProgressDetail
        )
        // Persists the DAT version from the new scan details, not the previous snapshot.
        moduleStateManager.setDatVersion(this.mDatVersion.datVersion)
        updateScanReport(scanReport, false)
        updateDatReport(dtReport, true)
    }

    private fun updateDatReport(datReport: DATReport, notify: Boolean) {
        this.mDATReport = datReport
        // Starting DAT progress while a queued scan sits idle turns that scan into PENDING without
        // a separate notification. The one notification below covers both changes.
        if (datReport.isProgress && (mScanReport.isIdle && hasPendingScan())) {
            markScanPending(false) //Scan is in pending state, update scan report with pending state
        }
        if (notify) {
            notifyVSMReport()
        }
    }

    private fun updateDatVersion(datVersion: DATVersion) {
        this.mDatVersion = datVersion
        McLog.d(logTag, "updateDatVersion called datVersion:$mDatVersion")
    }

    @Synchronized
    private fun updateScanReport(scanReport: ScanReport, notify: Boolean) {
        this.mScanReport = scanReport
        if (notify) notifyVSMReport()
    }

    private fun markScanPending(notify: Boolean) {
        // Keeps the current counts and progress detail, and changes only the state.
        val report = ScanReport(
            State.PENDING, mScanReport.currScanThreatCount,
            mScanReport.totalThreatCount, mScanReport.progressDetail
        )
        updateScanReport(report, notify)
    }

    @VisibleForTesting
    internal fun getVSMEventRespHandlerForTesting(): VSMEventResponseHandler {
        return eventResponseHandler
    }

    fun cancelScan() {
        // Drops the queued request first, so a DAT completion arriving later does not start the
        // cancelled scan.
        pendingScanRequest = null
        EventCancelScan().publish()
    }

    /**
     * After unregistering, no more callbacks arrive. An unstarted request can be stored in
     * PendingScanManager, where onScanDetailsEventReceived in a later instance picks it up.
     */
    fun cleanup(moveScanToPendingIfNotStarted: Boolean) {
        McLog.d(logTag, "Cleanup: moveScanToPending:$moveScanToPendingIfNotStarted")
        eventResponseHandler.unregister()
        if (moveScanToPendingIfNotStarted) {
            val scanRequest = pendingScanRequest
            if (null != scanRequest) {
                PendingScanManager.Companion.instance
                    .setScanRequest(scanRequest, PendingScanManager.MODE.ON_DAT_COMPLETED)
                McLog.d(logTag, "Cleanup: Moved scan request to pending scan")
            }
        }
        releaseScanReportRequester()
        // Sets both snapshots back to idle defaults without notifying the listener.
        initDefaultReports()
    }

    fun cleanupWithoutUnregister() {
        resetToCurrentState()
    }

    fun getThreatsCount() {
        EventGetThreatsCount().publish()
    }

    /**
     * This and the other include methods return this, so they can be chained when the manager is
     * set up.
     */
    fun includeDATEvent(): VSMNotifyManager {
        notificationOptions.includeDatEvents = true
        eventResponseHandler.listenForDATEvent()
        return this
    }

    /**
     * Subscribes to scan state and scan events in one chain.
     */
    fun includeScanEvents(): VSMNotifyManager {
        notificationOptions.includeScanEvents = true
        eventResponseHandler
            .listenForScanState()
            .listenForScanEvents()
        return this
    }

    fun includeThreatsEvent(): VSMNotifyManager {
        notificationOptions.includeThreatsEvent = true
        eventResponseHandler.listenForThreatsEvent()
        return this
    }

    fun queryVSMState() {
        EventQueryScanState().publish()
    }

    /**
     * Returns false and changes nothing while a scan is running or pending, or while an included
     * DAT update is running. Otherwise it clears the queued request and the builder, zeroes the
     * current threat count, keeps the total, and notifies once.
     */
    fun resetToCurrentState(): Boolean {
        //Reset scan state
        McLog.d(logTag, "resetToCurrentState called")
        var state = State.IDLE
        var scanProgressDetail: ScanProgressDetail? = null
        if (mScanReport.isProgressOrPending) {
            McLog.d(logTag, "resetToCurrentState Scan is in progress")
            state = mScanReport.state
            scanProgressDetail = mScanReport.progressDetail
        }
        val scanReport = ScanReport(
            state, 0,
            mScanReport.totalThreatCount, scanProgressDetail
        )
        //Reset dat state
        state = State.IDLE
        var datProgressDetail: DATProgressDetail? = null
        if (notificationOptions.includeDatEvents) {
            if (mDATReport.isProgress) {
                McLog.d(logTag, "resetToCurrentState DAT update is in progress")
                state = State.PROGRESS
                datProgressDetail = mDATReport.progressDetail
            }
        }
        val datReport = DATReport(
            state, mDatVersion,
            isDatVersionOutdated(mDatVersion.datVersion), datProgressDetail
        )
        //Verify progress state and return
        if ((scanReport.isProgressOrPending
                    || notificationOptions.includeDatEvents && datReport.isProgress)
        ) {
            McLog.d(logTag, "resetToCurrentState reset failed as DAT update or scan is in progress")
            return false
        }
        pendingScanRequest = null
        progressBuilder = null
        // The DAT report is stored without notifying, so the scan update after it publishes a
        // single report with both reset.
        updateDatReport(datReport, false)
        updateScanReport(scanReport, true)
        setPercentAlterationEnabled(true)
        McLog.d(logTag, "resetToCurrentState reset success")
        return true
    }

    fun setNotifyForever(listenForever: Boolean): VSMNotifyManager {
        notifyForever = listenForever
        return this
    }

    /***
     * Starts scanning process after DAT update if it is included
     * Returns true if it accepts the scan, false if a scan is already in progress
     */
    fun startScan(scanRequest: ScanRequest): Boolean {
        McLog.d(logTag, "startScan: invoked")
        // Set on the request itself, so startVSMScan and the scan components see whether an
        // interval was known.
        scanRequest.enableProgressBooster = progressBoosterInterval > 0
        val needsUpdate = needsDatUpdate(scanRequest)
        val pendingScanManager = PendingScanManager.Companion.instance
        // When a needed update is already running, the request is queued and PENDING is published
        // at once. onDATUpdateCompleted launches it later.
        if (needsUpdate
            && mDATReport.isProgress
        ) {
            McLog.d(logTag, "startScan: DAT update is in progress so accepted the scan request to start after")

            pendingScanManager.clearPendingScan()
            pendingScanRequest = scanRequest
            markScanPending(true)
            return true
        } else if (mScanReport.isProgressOrPending) {
            McLog.d(logTag, "startScan: Scan already in progress so returning")
            return false
        }

        pendingScanManager.clearPendingScan()
        pendingScanRequest = scanRequest
        // No notification here. The later updates from handleDatInProgress, VSMUpdateHandler or
        // the scan events publish the state.
        markScanPending(false)

        //Start dat update if required
        handleScanInProgress()
        // When an update is needed, only the update starts now. The scan stays queued until
        // onDATUpdateCompleted calls startVSMScanIfRequested.
        if (needsUpdate) {
            handleDatInProgress()
            val updateHandler = VSMUpdateHandler()
            McLog.d(logTag, "startScan: Starting DAT Update")
            updateHandler.startUpdate()
        } else {
            McLog.d(logTag, "startScan: Starting Scan")
            startVSMScan(scanRequest)
        }
        return true
    }

    /**
     * Receives every report published by notifyVSMReport, including calls made from within the
     * synchronized updateScanReport.
     */
    interface VSMActionListener {
        fun onHandleReport(vsmReport: VSMReport)
    }

    companion object {
    }
}
