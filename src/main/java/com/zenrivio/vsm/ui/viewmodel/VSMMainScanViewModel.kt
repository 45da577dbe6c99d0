/*
 * Drives an antivirus scan screen by getting a DeviceScanManager, turning each DeviceScanReport
 * into a VSMReport and posting it through LiveData, and merging in a filtered threat count from a
 * separate event handler. Call order matters: initialize (or registerForVSMScanStates) must run
 * before startAVScan, cancelVSMAppScan, cleanup or getVsmReportStateChange, because the scan
 * manager and the LiveData are lateinit and are set only there. startAVScan records the trigger
 * type and scan flags, then builds DAT-update and scan options. While a scan is in progress, the
 * scan listener asks FetchScanItemsCounter for item counts at most once per registration. cleanup
 * unregisters both listeners and swaps in a fresh LiveData, so observers must fetch it again.
 */
package com.zenrivio.vsm.ui.viewmodel

import android.app.Application

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.android.sdk.analytics.ScreenAnalytics
import com.zenrivio.sdk.scan.DeviceScanListener
import com.zenrivio.sdk.scan.DeviceScanManager
import com.zenrivio.sdk.scan.DeviceScanManagerFactory
import com.zenrivio.sdk.scan.DeviceScanReport
import com.zenrivio.sdk.scan.ScanOption
import com.zenrivio.sdk.scan.ScanOptions
import com.zenrivio.sdk.scan.ScanStrategy
import com.zenrivio.sdk.scan.Scanner
import com.zenrivio.sdk.scan.scanners.vsm.VSMScanOptions
import com.zenrivio.vsm.analytics.AVAnalyticsConstants
import com.zenrivio.vsm.fw.scan.VSMScanStateHandler
import com.zenrivio.vsm.fw.scan.EvraViaCountEventResponseHandler
import com.zenrivio.vsm.ui.R
import com.zenrivio.vsm.ui.model.LearnMoreModel
import com.zenrivio.vsm.ui.model.VSMScanTriggerType
import com.zenrivio.vsm.ui.storage.VSMModuleStateManagerImpl
import com.zenrivio.vsm.ui.update.VSMUpdateHandler
import com.zenrivio.vsm.ui.vsm.DATReport
import com.zenrivio.vsm.ui.vsm.DATVersion
import com.zenrivio.vsm.ui.vsm.FetchScanItemsCounter
import com.zenrivio.vsm.ui.vsm.ScanReport
import com.zenrivio.vsm.ui.vsm.State
import com.zenrivio.vsm.ui.vsm.VSMReport
import com.zenrivio.vsm.ui.vsm.adapter.VSMReportBuilder

import javax.inject.Inject

@StabilityInferred(parameters = 0)
class VSMMainScanViewModel @Inject constructor(
    context: Application,
    var mStateManager: AppStateManager,
    private val featureManager: FeatureManager
) : AndroidViewModel(context) {

    companion object {
        private val logTag = VSMMainScanViewModel::class.java.toString()
    }

    /**
     * Last filtered count from threatCountListener, 0 until it arrives; passed into every rebuilt
     * report so that scan updates keep the count.
     */
    private var threatCount: Int = 0
    /**
     * Seeded with idle scan and DAT states and zero counts until registerForVSMScanStates replaces
     * it; each rebuild hands it to VSMReportBuilder as the previous report.
     */
    private var vsmReport: VSMReport = VSMReport(
        true,
        ScanReport(
            State.IDLE,
            0,
            0,
            null
        ),
        DATReport(
            State.IDLE,
            DATVersion("", "", ""),
            false,
            null
        ),
        null
    )

    private var includeFileScan = false
    private var includeAppScan = false
    /**
     * ONBOARDING turns off the DAT update in shouldUpdateDat and is passed as a flag to the item
     * counter; other values only matter through that comparison.
     */
    private var triggerType: VSMScanTriggerType = VSMScanTriggerType.SERVICECARD
    /**
     * Set only in registerForVSMScanStates; any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mDeviceScanManager: DeviceScanManager
    private var threatCountEventResponseHandler: EvraViaCountEventResponseHandler? = null
    /**
     * Limits the item-count fetch to once per registration; only cleanup clears it.
     */
    private var itemCountRequested = false
    /**
     * When true, getLearnMoreItemsData returns only its first two entries.
     */
    private var fromSubsDetailsLearnMore: Boolean = false
    /**
     * Replaced in both registerForVSMScanStates and cleanup, so anyone holding an earlier instance
     * stops getting updates.
     */
    private lateinit var mVsmReportStateChange: MutableLiveData<VSMReport>

    private val fetchScanItemsCounter = FetchScanItemsCounter(context)

    private val deviceScanListener = object : DeviceScanListener {
        override fun onDeviceScanReport(report: DeviceScanReport) {
            // postValue delivers on the main thread, so this works whatever thread the scan
            // manager calls back on.
            vsmReport = buildVsmReport(report)
            mVsmReportStateChange.postValue(vsmReport)
            val isLastFileScanTimeEnabled = VSMModuleStateManagerImpl(getApplication()).isLastFileScanTimeEnabled()
            // Stays 0 when the setting is off; when it is on, it becomes null if the report has no
            // progress detail or progress report.
            var lastScanTIme: Long? = 0
            if (isLastFileScanTimeEnabled) {
                lastScanTIme = vsmReport.scanReport.progressDetail?.progressReport?.getLastScanTime()
            }
            // Fetch only during progress, once, and when the setting is off, the file total is
            // still -1, or a positive last scan time exists. Example: setting on, file total 1200,
            // last scan time 0 gives no fetch; a last scan time of 1700 fetches.
            if (vsmReport.scanReport.isProgress && !itemCountRequested &&
                (!isLastFileScanTimeEnabled || -1 == fetchScanItemsCounter.getTotalFileCount() || (lastScanTIme ?: 0) > 0)) {
                // A null time skips the fetch and leaves itemCountRequested false, so a later
                // report can try again.
                if(null != lastScanTIme) {
                    itemCountRequested = true
                    fetchScanItemsCounter.fetchScanItemCounter(lastScanTIme, VSMScanTriggerType.ONBOARDING == triggerType)
                }
            }
        }
    }

    private val threatCountListener = object :
        EvraViaCountEventResponseHandler.ThreatCountEventListener {
        override fun onFilteredThreatCountFetched(threatListCount: EvraViaCountEventResponseHandler.ThreatListCount) {
            // The count goes to the field, to AppStateManager and into the current report object
            // in place, then that same report is posted again.
            threatCount = threatListCount.filtered
            McLog.d(logTag, "Threat Count received:" + threatCount)
            mStateManager.vsmTotalThreatCount = threatCount

            vsmReport.scanReport.totalThreatCount = threatCount
            mVsmReportStateChange.postValue(vsmReport)
        }
    }

    fun setIsFirstVSMScanDone(isVSmScanDone: Boolean){
        mStateManager.isFirstTimeVSMScanDone = isVSmScanDone
    }

    private fun buildVsmReport(deviceScanReport: DeviceScanReport): VSMReport {
        // Depends on the current vsmReport and threatCount, so threat updates and scan updates
        // build on each other's latest values.
        return VSMReportBuilder.getVSMReport(deviceScanReport, this.vsmReport, threatCount)
    }

    fun getVsmReportStateChange(): MutableLiveData<VSMReport> {
        return mVsmReportStateChange
    }

    fun getLastScanTime(): Long {
        return mStateManager.lastScanTime
    }

    fun setLastScanTime(time: Long){
        mStateManager.lastScanTime = time
    }

    fun startAVScan(
        includeFileScan: Boolean,
        includeAppScan: Boolean,
        triggerType: VSMScanTriggerType
    ) {
        McLog.d(logTag, "startScan called received")
        // Stored before startScan so that shouldUpdateDat and the scan listener see this call's
        // trigger type.
        this.includeFileScan = includeFileScan
        this.includeAppScan = includeAppScan
        this.triggerType = triggerType
        startScan(includeFileScan, includeAppScan)
    }

    private fun isProtectionScoreVisible(): Boolean{
        return featureManager.isFeatureVisible(Feature.PROTECTION_SCORE)
    }

    private fun startScan(includeFileScan: Boolean, includeAppScan: Boolean){
        val vsmModuleStateManagerImpl = VSMModuleStateManagerImpl(getApplication())
        val scanOptions = ScanOptions()
        // The DAT scanner gets update_dat from shouldUpdateDat, and its conditional update is
        // always turned off.
        val vsmDatScanOption = ScanOption(Scanner.VSM_DAT)
        vsmDatScanOption
            .addOption("update_dat", shouldUpdateDat())
            .addOption("update_dat_if_not_updated", false)
        scanOptions.addScanOption(vsmDatScanOption)

        val vsmScanOption = ScanOption(Scanner.VSM)
        // Apps are limited to downloaded ones, the scan type is always ManualScan, and
        // file-from-time follows the module's last-file-scan-time setting.
        vsmScanOption.addOption("include_file", includeFileScan)
            .addOption("include_app", includeAppScan)
            .addOption("include_app_download_only", true)
            .addOption("scan_type", VSMScanOptions.ScanTypes.ManualScan.name)
            .addOption("enable_scan_file_from_time", vsmModuleStateManagerImpl.isLastFileScanTimeEnabled())
        scanOptions.addScanOption(vsmScanOption)

        val scanStarted = mDeviceScanManager.startScan(ScanStrategy.SCAN_AV, scanOptions)
        McLog.d(logTag, "Scan started state:" + scanStarted)
        // The start event is published only when the manager accepts the scan.
        if (scanStarted) {
            publishVSMScanStarted()
        }
    }

    private fun shouldUpdateDat():Boolean {
        // Onboarding scans never ask for a DAT update; otherwise VSMUpdateHandler decides from the
        // application state.
        return if(VSMScanTriggerType.ONBOARDING ==  triggerType) {
            false
        } else {
            VSMUpdateHandler().isDatUpdateRequired(getApplication())
        }
    }

    fun cancelVSMAppScan() {
        McLog.d(logTag, "cancelVSMAppScan called")
        mDeviceScanManager.stopScan()
    }

    /**
     * Locks on the view model instance. The celebration screen event is sent only when the
     * protection score feature is visible and setFirstTimeScanStarted returns true.
     */
    @Synchronized
    fun publishVSMScanStarted() {
        val isProtectionScoreVisible = isProtectionScoreVisible()
        McLog.d(logTag, "publishVSMScanStarted. Protection score enabled:" + isProtectionScoreVisible)
        if (isProtectionScoreVisible) {
            McLog.d(logTag, "publishVSMScanStarted: Posting event")
            if (VSMScanStateHandler(mStateManager, featureManager).setFirstTimeScanStarted()) {
                ScreenAnalytics(
                    screenName = AVAnalyticsConstants.AV_SCREEN_NAME_CELEBRATION,
                    feature = "antivirus",
                    category = "engagement",
                    screenCard = "card",
                    screenType = AVAnalyticsConstants.AV_BOTTOM_SHEET,
                    trigger = "after_permitting_storage_permission_protection_score",
                    screenFlow = "antivirus"
                ).publish()
            }
        }
    }

    fun isFeaturesEnabled(features: List<Feature>): Boolean {
        return featureManager.isFeaturesVisible(features)
    }

    fun isVSMDatOrScanInProgress(vsmReport: VSMReport): Boolean {
        // Reads the report it is given rather than the field; pending scans count as busy, as does
        // a DAT update in progress.
        return vsmReport.scanReport.isProgressOrPending || vsmReport.datReport.isProgress
    }

    fun isFirstTimeScanDoneStatus(): Boolean {
        return mStateManager.isFirstTimeVSMScanDone
    }

    fun isPrimaryEmailAdded(): Boolean {
        return mStateManager.isPrimaryEmailOTPVerifiedDone
    }

    fun initialize(includeDatEvent: Boolean) {
        McLog.d(logTag, "initialize called includeDatEvent:" + includeDatEvent)
        // Creates the scan manager and LiveData first, then registers the threat listener before
        // getCount so that the count reaches threatCountListener.
        registerForVSMScanStates()
        threatCountEventResponseHandler = EvraViaCountEventResponseHandler(getApplication())
        threatCountEventResponseHandler?.register(threatCountListener)
        threatCountEventResponseHandler?.getCount()
        McLog.d(logTag, "initialize called creating instance:" + mDeviceScanManager)
    }

    /**
     * Each call makes a new manager reference and LiveData, posts the initial report before
     * registering the listener, and registers the listener again.
     */
    fun registerForVSMScanStates() {
        mDeviceScanManager = DeviceScanManagerFactory.getDeviceScanManager(getApplication())
        mVsmReportStateChange = MutableLiveData()
        McLog.d(logTag, "initialize called")
        // Initial report
        vsmReport = buildVsmReport(mDeviceScanManager.getDeviceScanReport())
        mVsmReportStateChange.postValue(vsmReport)
        // start listening for changes
        mDeviceScanManager.register(deviceScanListener)
    }

    fun resetScanState():Boolean{
        // Always returns false once the listeners are removed.
        cleanup()
        return false
    }

    fun cleanup(){
        // Needs mDeviceScanManager to be set. The threat handler object is kept, so initialize
        // creates a new one next time.
        mDeviceScanManager.unRegister(deviceScanListener)
        threatCountEventResponseHandler?.unregister()
        mVsmReportStateChange = MutableLiveData()
        // Cleared so that the next registration can fetch item counts again.
        itemCountRequested = false
    }

    fun isIdentityFeatureEnabled(): Boolean {
        return featureManager.isFeaturesVisible(listOf(Feature.EMAIL_MONITORING))
    }

    fun isDWSFlowCompleted(): Boolean {
        // True only when email monitoring is visible and the primary email OTP is verified.
        return featureManager.isFeaturesVisible(listOf(Feature.EMAIL_MONITORING)) && mStateManager.isPrimaryEmailOTPVerifiedDone
    }

    fun isFromSubsDetailsLearnMore(isFromSubsDetailsLearnMore: Boolean){
        this.fromSubsDetailsLearnMore = isFromSubsDetailsLearnMore
    }

    /**
     * Builds title and description pairs from string resources in a fixed order: nine entries
     * normally, two when fromSubsDetailsLearnMore is set.
     */
    fun getLearnMoreItemsData(): ArrayList<LearnMoreModel> {
        var learnMoreItemArr = ArrayList<LearnMoreModel>()
        var title = getApplication<Application>().resources.getString(R.string.vsm_how_does_scan_work_title)
        var desc = getApplication<Application>().resources.getString(R.string.vsm_how_does_scan_work_desc)
        learnMoreItemArr.add(LearnMoreModel(title, desc))

        title = getApplication<Application>().resources.getString(R.string.vsm_schedule_scan_learn_more_title)
        desc = getApplication<Application>().resources.getString(R.string.vsm_schedule_scan_learn_more_desc)
        learnMoreItemArr.add(LearnMoreModel(title, desc))
        if(!fromSubsDetailsLearnMore) {
            title = getApplication<Application>().resources.getString(R.string.vsm_drain_battery_scan_title)
            desc = getApplication<Application>().resources.getString(R.string.vsm_drain_battery_scan_desc)
            learnMoreItemArr.add(LearnMoreModel(title, desc))

            title = getApplication<Application>().resources.getString(R.string.vsm_how_to_setup_title)
            desc = getApplication<Application>().resources.getString(R.string.vsm_how_to_setup_desc)
            learnMoreItemArr.add(LearnMoreModel(title, desc))

            title = getApplication<Application>().resources.getString(R.string.vsm_how_long_scan_my_files_title)
            desc = getApplication<Application>().resources.getString(R.string.vsm_how_long_scan_my_files_desc)
            learnMoreItemArr.add(LearnMoreModel(title, desc))

            title = getApplication<Application>().resources.getString(R.string.vsm_do_backup_my_files_title)
            desc = getApplication<Application>().resources.getString(R.string.vsm_do_backup_my_files_desc)
            learnMoreItemArr.add(LearnMoreModel(title, desc))

            title = getApplication<Application>().resources.getString(R.string.vsm_how_often_scan_performed_title)
            desc = getApplication<Application>().resources.getString(R.string.vsm_how_often_scan_performed_desc)
            learnMoreItemArr.add(LearnMoreModel(title, desc))

            title = getApplication<Application>().resources.getString(R.string.vsm_scans_manually_title)
            desc = getApplication<Application>().resources.getString(R.string.vsm_scans_manually_desc)
            learnMoreItemArr.add(LearnMoreModel(title, desc))

            title = getApplication<Application>().resources.getString(R.string.vsm_what_are_threats_title)
            desc = getApplication<Application>().resources.getString(R.string.vsm_what_are_threats_desc)
            learnMoreItemArr.add(LearnMoreModel(title, desc))
        }
        return learnMoreItemArr
    }

    fun getTotalAppsCount(): Int{
        McLog.d(logTag, "getTotalAppsCount called: " + fetchScanItemsCounter.getTotalAppCount())
        // Passes through FetchScanItemsCounter's cached value.
        return fetchScanItemsCounter.getTotalAppCount()
    }

    fun getTotalFileCount(): Int{
        McLog.d(logTag, "getTotalFileCount called: " + fetchScanItemsCounter.getTotalFileCount())
        // The scan listener treats -1 from this counter as a file total not yet known.
        return fetchScanItemsCounter.getTotalFileCount()
    }
}
