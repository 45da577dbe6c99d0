/*
 * Watches the device for scans once background setup has finished, and turns their results into
 * tray notifications, in-app notification events and analytics. init hands onServiceInitialized to
 * a background worker, which marks the feature available and registers a BackgroundInitializer
 * listener. When that setup completes, the listener registers a device scan listener and starts
 * real-time scan (RTS) listening. Device scan reports go through handleVSMReport to per-state
 * handlers, and RTS reports go through rtsActionListener. Both paths end in showNotification,
 * which holds the onboarding gate and picks the click destination. cleanUp undoes the
 * registrations and clears the initialized flag.
 */
package com.zenrivio.vsm.ui

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.android.mcafee.common.event.InsertNotificationEvent
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.init.BackgroundInitializer
import com.android.mcafee.notification.NotificationChannel
import com.android.mcafee.service.RealTimeFeatureCallback
import com.android.mcafee.service.RealTimeFeatureImpl
import com.android.mcafee.service.RealTimeFeatures
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.PermissionUtils
import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.scan.DeviceScanListener
import com.zenrivio.sdk.scan.DeviceScanManager
import com.zenrivio.sdk.scan.DeviceScanManagerFactory
import com.zenrivio.sdk.scan.DeviceScanReport
import com.zenrivio.sdk.scan.Scanner
import com.zenrivio.sdk.scan.scanners.vsm.VSMScanOptions
import com.zenrivio.vsm.analytics.AVActionAnalytics
import com.zenrivio.vsm.analytics.AVAnalyticsConstants
import com.zenrivio.vsm.fw.scan.model.BaseThreat
import com.zenrivio.vsm.fw.scan.model.VSMContentType
import com.zenrivio.vsm.ui.analytics.ChildAppVSMScreenAnalytics
import com.zenrivio.vsm.ui.events.ClearAllNotificationsEvent
import com.zenrivio.vsm.ui.model.VSMScanTriggerType
import com.zenrivio.vsm.ui.storage.VSMModuleStateManagerImpl
import com.zenrivio.csp.internal.base.utils.DeviceUtils
import com.zenrivio.vsm.ui.utils.Utils
import com.zenrivio.vsm.ui.vsm.ScanProgressDetail
import com.zenrivio.vsm.ui.vsm.State
import com.zenrivio.vsm.ui.vsm.VSMProgressDetails
import com.zenrivio.vsm.ui.vsm.VSMRTSNotifyManager
import com.zenrivio.vsm.ui.vsm.VSMReport
import com.zenrivio.vsm.ui.vsm.adapter.VSMReportBuilder
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single shared instance, so the scan managers, the throttling timestamp and the last seen scan
 * state are shared by every caller that is injected with it.
 */
@Singleton
class VSMRealTimeFeatureImpl @Inject constructor(
    mContext: Application,
    private val mAppStateManager: AppStateManager,
    private val mBackgroundInitializer: BackgroundInitializer,
    private val mPermissionUtils: PermissionUtils,
) : RealTimeFeatureImpl(mContext) {

    /**
     * Set in init and cleared once setup completes or in cleanUp, so a non-null value means it may
     * still be registered with mBackgroundInitializer.
     */
    private var initializeListener: BackgroundInitializer.OnInitializeListener? = null
    /**
     * Created only after background setup completes, so it stays null, and cleanUpRtsManager does
     * nothing, until then.
     */
    private var notifyManager: VSMRTSNotifyManager? = null
    /**
     * Stays null if setup never completes or the factory returns null, in which case stop,
     * unregister and the scan-type checks quietly do nothing or report false.
     */
    private var deviceScanManager: DeviceScanManager? = null
    /**
     * Only limits how often showNotification logs, to at most once every 5 seconds; it never
     * suppresses a notification.
     */
    private var lastNotificationTime: Long = 0
    private var initialized = false
    private var callback: RealTimeFeatureCallback? = null

    /**
     * Only used to log state transitions in handleVSMReport; no branch reads it.
     */
    private var scanState = State.IDLE


    /**
     * The listener is built before the worker is submitted, so onServiceInitialized finds it and
     * registers it. Its completion handler acts only when initialized is true, which
     * onServiceInitialized sets before registering.
     */
    override fun init() {
        McLog.d(TAG, "init called")
        initializeListener = object : BackgroundInitializer.OnInitializeListener {

            override fun onInitializationStart() {
                super.onInitializationStart()
            }

            override fun onInitializeCompleted() {
                // Dropping the reference stops cleanUp from unregistering a listener that has
                // already fired.
                initializeListener = null
                if (initialized) {
                    registerDeviceScanListener()
                    startRtsListening()
                }
            }
        }
        // Inside this lambda, this is the feature instance and not the listener object.
        BackgroundWorker.submit { onServiceInitialized(this) }
    }

    override fun isAvailable(): Boolean {
        return initialized
    }

    override fun registerCallback(realTimeFeatureCallback: RealTimeFeatureCallback) {
        callback = realTimeFeatureCallback
    }

    override fun unregisterCallback() {
        callback = null
    }

    /**
     * Unknown or null actions fall through, and the callback is still told that nothing was
     * cleaned up; only ACTION_STOP_VSM_SERVICE reports true.
     */
    override fun executeAction(action: String?, intent: Intent?) {
        McLog.d(TAG, "executeAction called action = $action")
        var cleaned = false
        when (action) {
            ACTION_CANCEL_SCAN -> {
                stopDeviceScan()
            }

            ACTION_STOP_VSM_SERVICE -> {
                cleanUp()
                cleaned = true
            }
        }
        callback?.onRealTimeFeatureActionExecuted(RealTimeFeatures.VSM, cleaned)
    }

    /**
     * Safe to call before init or more than once, because each step checks for null or swallows
     * its failure. After it, isAvailable returns false until init runs again.
     */
    override fun cleanUp() {
        McLog.d("McServiceHandler", "VSMService:Service (" + SERVICE_NAME + ") stopped")
        McLog.d(TAG, "cleanUp: Service destroyed")

        val onInitializeListener = initializeListener
        // The listener is unregistered only when it has not yet fired, because
        // onInitializeCompleted nulls it.
        if (initialized && onInitializeListener != null) {
            mBackgroundInitializer.unregister(onInitializeListener)
            initializeListener = null
        }
        unregisterDeviceScanListener()
        cleanUpRtsManager()
        initialized = false
    }

    /**
     * Runs on a background worker thread. The flag is set before registering, so a listener that
     * completes at once still sees initialized as true and starts scanning.
     */
    private fun onServiceInitialized(featureImpl: VSMRealTimeFeatureImpl) {
        val onInitializeListener = featureImpl.initializeListener
        featureImpl.initialized = true
        if (onInitializeListener != null) {
            featureImpl.mBackgroundInitializer.register(onInitializeListener)
        }
        featureImpl.callback?.onRealTimeFeatureInitialized(RealTimeFeatures.VSM)
    }

    private fun cleanUpRtsManager() {
        try {
            this.notifyManager?.cleanUp()
        } catch (e: Exception) {
        }
    }

    /**
     * Handles one RTS report, which can hold both a clean result and a threat result, and each is
     * handled on its own.
     */
    private val rtsActionListener: VSMRTSNotifyManager.VSMRTSActionListener =
        object : VSMRTSNotifyManager.VSMRTSActionListener {
            override fun onHandleReport(rtScanReport: VSMRTSNotifyManager.RTScanReport) {
                McLog.d(TAG, "rtScanReport :$rtScanReport")
                val cleanScanReport: VSMRTSNotifyManager.RTCleanScanReport = rtScanReport.mRTCleanScanReport
                val threatScanReport: VSMRTSNotifyManager.RTThreatScanReport = rtScanReport.mRTThreatScanReport
                val infectedObject = cleanScanReport.scannedObj
                // A clean notice is shown only for an app object with a non-null content type
                // equal to APP; file and wifi clean results are ignored.
                if (!(infectedObject == null || cleanScanReport.contentType == null || cleanScanReport.contentType !== VSMContentType.APP)) {
                    val notificationTitle = String.format(
                        context.resources
                            .getString(R.string.rt_scan_title_no_threat), infectedObject.displayName
                    )
                    val notificationContent: String =
                        context.resources.getString(R.string.rt_scan_desc_clean)
                    showTickerNotification(
                        getUniqueNameId("application://" + infectedObject.scannedObject),
                        notificationTitle,
                        notificationContent,
                        true
                    )
                    if (mAppStateManager.isChildFlow) {
                        ChildAppVSMScreenAnalytics(
                            screenName = "found_safe",
                            screenDetails = "found_safe"
                        ).publish()
                    }
                }

                val evraViaList = threatScanReport.threats
                // Threat lists not flagged as coming from RTS are skipped here and left to the
                // device scan path.
                if (evraViaList != null && evraViaList.isDetectionFromRTS) {
                    for (threat: BaseThreat in evraViaList.getVSMThreats()) {

                        var infectedObjectName: String = threat.getInfectedObjectName()
                        // The id is derived from the infected object URL, so the tray notification
                        // and the InsertNotificationEvent below share an id, and a repeat
                        // detection of the same URL replaces it.
                        val notificationId: Int = getUniqueNameId(threat.getInfectedObjectUrl())
                        if (!TextUtils.isEmpty(infectedObjectName) && infectedObjectName.contains(
                                File.separator
                            )
                        ) {
                            // Keeps only the last path segment, so "/sdcard/Download/a.apk"
                            // becomes "a.apk" in the title and text.
                            infectedObjectName = infectedObjectName.substring(
                                infectedObjectName.lastIndexOf(
                                    File.separator
                                ) + 1
                            )
                        }
                        val str: String =
                            context.resources.getString(R.string.rt_scan_title)
                        val notificationTitle =
                            String.format(str, infectedObjectName)
                        val notificationContent: String = String.format(
                            context.resources.getString(R.string.rt_scan_desc),
                            infectedObjectName
                        )
                        McLog.d(TAG, "RTS Notification:" + threat.getThreatId())
                        showTickerNotification(
                            notificationId,
                            notificationTitle,
                            notificationContent, false
                        )
                        if (mAppStateManager.isChildFlow) {
                            ChildAppVSMScreenAnalytics(
                                screenName = "found_threats",
                                screenDetails = "found_threats"
                            ).publish()
                        }
                        McLog.d("EvraViaWrapper", "url :" + threat.getInfectedObjectUrl())
                        val notifUri = NavigationUri.URI_VSM_THREAT_LIST_FRAGMENT.getUri(
                            VSMScanTriggerType.NOTIFICATIONS.toString()
                        ).toString()
                        // Unlike the clean path, each threat also becomes an in-app notification
                        // that opens the threat list and carries the infected object URL.
                        InsertNotificationEvent(
                            notificationId,
                            notificationTitle,
                            notificationContent,
                            "vsmevent",
                            notifUri,
                            "vsm",
                            "userId",
                            System.currentTimeMillis(),
                            threat.getInfectedObjectUrl()
                        ).publish()
                        publishThreatAnalytics(threat)
                    }
                }
            }
        }

    /**
     * Every device scan progress or result callback is converted and sent to handleVSMReport.
     */
    private val deviceScanListener: DeviceScanListener = object : DeviceScanListener {
        override fun onDeviceScanReport(report: DeviceScanReport) {
            handleVSMReport(VSMReportBuilder.getVSMReport(report, null, 1))
        }
    }

    private fun unregisterDeviceScanListener() {
        try {
            deviceScanManager?.unRegister(deviceScanListener)
        } catch (e: Exception) {
        }
    }

    private fun stopDeviceScan() {
        deviceScanManager?.stopScan()
    }

    /**
     * Called before each notification is posted. NotificationManager.createNotificationChannel
     * does nothing when the channel already exists, so repeating it is harmless.
     */
    private fun createNotificationChannel(context: Context) {
        val systemService = context.getSystemService(NotificationManager::class.java)
        systemService?.createNotificationChannel(
            NotificationChannel.getChannel(
                context,
                NotificationChannel.DEVICE_SCAN_CHANNEL.channelId
            )
        )
    }

    /**
     * Returns an empty string when the report has no progress detail. Otherwise it returns the
     * display name of the object being scanned, cut down to its last path segment.
     */
    private fun getProgressDisplayName(vsmReport: VSMReport): String {
        var notifTitle = ""
        val progressDetail: ScanProgressDetail? = vsmReport.scanReport.progressDetail
        if (progressDetail == null) {
            return notifTitle
        }
        var scannedObject: String =
            progressDetail.progressReport.getVSMScanObject().displayName
        if (!TextUtils.isEmpty(scannedObject) && scannedObject.contains(File.separator)) {
            scannedObject = scannedObject.substring(
                scannedObject.lastIndexOf(
                    File.separator
                ) + 1
            )
        }
        return scannedObject
    }


    /**
     * Hashing makes the id stable for the same name, so notifications for one object replace each
     * other. Different names can still collide and then overwrite each other.
     */
    private fun getUniqueNameId(uniqueName: String): Int {
        val id: Int = Math.abs(uniqueName.hashCode())
        McLog.d(TAG, "uniqueName = $uniqueName id = $id")
        return id
    }

    /**
     * Despite its name, the result is used as the notification body. The state comes from the
     * overall progress, with the single scan report state as a fallback. During PROGRESS it names
     * the current object; in any other state it picks the threats or clean text by the current
     * threat count.
     */
    private fun getNotificationTitle(vsmReport: VSMReport): String {
        var overAllScanState: State? = null
        val overallProgress: VSMProgressDetails? = vsmReport.vsmProgress
        if (overallProgress != null) {
            overAllScanState = overallProgress.overallState
        }
        if (overAllScanState == null) {
            overAllScanState = vsmReport.scanReport.state
        }

        return if (State.PROGRESS === overAllScanState) {
            getProgressDisplayName(vsmReport)
        } else {
            if (vsmReport.scanReport.currScanThreatCount > 0)
                context.resources.getString(R.string.scan_notif_av_scan_finished_threats)
            else
                context.resources.getString(R.string.threat_list_title_clean_scan)
        }
    }


    /**
     * It returns Notification title for the Notification shown by phone.
     * @param overallStatus State of the scan
     * @param vsmReport Report of scan progress
     */
    private fun getScanNotificationTitle(overallStatus: State, vsmReport: VSMReport?): String {
        // Any state other than COMPLETED or PROGRESS keeps this default "scanning apps" string.
        var stringRes = R.string.scan_notif_content_scanning_apps;
        if (overallStatus === State.COMPLETED) {
            // A null report counts as zero threats, which selects the no-threats text.
            val threatCount = vsmReport?.scanReport?.currScanThreatCount
                ?: 0;
            stringRes =
                if (threatCount > 0) R.string.scan_notif_av_scan_finished else R.string.scan_notif_av_scan_finished_no_threats;
        } else if (overallStatus === State.PROGRESS) {
            // With storage permission the scan also covers files, so the wording says apps and
            // files.
            if (mPermissionUtils.isStoragePermissionGranted()){
                stringRes = R.string.scan_notif_content_scanning_apps_files
            } else {
                stringRes = R.string.scan_notif_content_scanning_apps
            }
        }
        return context.getString(stringRes);

    }

    /**
     * Prefers the overall progress over the single scan's percent and scales the fraction to a
     * percentage. For example, 0.42 gives 42. It returns -1 when neither source exists.
     */
    private fun getOverallProgressPercent(vsmReport: VSMReport): Int {
        val overallProgressDetails: VSMProgressDetails? = vsmReport.vsmProgress
        val progressDetails = vsmReport.scanReport.progressDetail
        val progressDetail: Float
        progressDetail = if (progressDetails == null) {
            if (overallProgressDetails == null) {
                return -1
            }
            overallProgressDetails.overallProgress
        } else {
            overallProgressDetails?.overallProgress ?: progressDetails.progressReport.percent
        }
        return (progressDetail * 100).toInt()
    }

    private fun handleScanFinished(vsmReport: VSMReport, isCancelled: Boolean) {

        if (isCancelled) {
            // A cancelled scan clears its notifications from the tray.
            ClearAllNotificationsEvent().publish()
            return
        }

        // These are written only for completed scans; a cancelled scan returns above without
        // updating the last scan time.
        mBackgroundInitializer.mAppStateManager.lastScanTime = System.currentTimeMillis()
        mBackgroundInitializer.mAppStateManager.isFirstTimeVSMScanDone = true
        // A scheduled scan that finds nothing stays silent. Manual scans, and any scan with
        // threats, post a result. Zero max and progress give a result without a progress bar.
        if (vsmReport.scanReport.currScanThreatCount > 0 || !isScheduleScan()) {
            showManualScanNotification(
                0,
                0,
                getScanNotificationTitle(State.COMPLETED, vsmReport),
                getNotificationTitle(vsmReport),
                shouldNotifyScheduledThreat(vsmReport)
            )
        }
    }

    private fun handleFailedReport(vsmReport: VSMReport) {
        val idleState: State = State.IDLE
        vsmReport.scanReport.state
    }

    private fun handleIdleReport(vsmReport: VSMReport) {
        val idleState: State = State.IDLE
        val overAllScanState: State? = vsmReport.vsmProgress?.overallState
        if (overAllScanState == null) {
            vsmReport.scanReport.state
        }
    }

    /**
     * Progress is shown only for manual scans, and only while the scan report or the dat report is
     * in PROGRESS.
     */
    private fun handleProgressReport(vsmReport: VSMReport) {
        if (!isManualScan() || isNotInProgress(vsmReport)) {
            return
        }
        val overallProgress = getOverallProgressPercent(vsmReport)
        val scanNotificationTitle = getScanNotificationTitle(State.PROGRESS, null)
        val notificationContent = getNotificationTitle(vsmReport);
        // A max of 100 draws a determinate bar and also makes showNotification open the main scan
        // screen. The title reads as the scanning text followed by the percent, for example
        // "Scanning apps" + "42" + "%".
        showManualScanNotification(
            100,
            overallProgress,
            scanNotificationTitle + overallProgress + context.resources
                .getString(R.string.percentage_sign),
            notificationContent,
            false
        )
    }

    /**
     * The total threat count is stored on every report, including progress reports, before any
     * state handling.
     */
    private fun handleVSMReport(vsmReport: VSMReport) {
        McLog.d(TAG, "handleVSMReport called")
        mBackgroundInitializer.mAppStateManager.vsmTotalThreatCount = vsmReport.scanReport.currScanThreatCount
        // Same state choice as getNotificationTitle: overall progress first, then the single scan
        // report.
        val overallScanState = vsmReport.vsmProgress?.overallState ?: vsmReport.scanReport.state
        if (scanState != overallScanState) {
            McLog.d(TAG, "handleVSMReport state $overallScanState")
            scanState = overallScanState
        }
        when (overallScanState) {
            State.IDLE -> {
                handleIdleReport(vsmReport)
            }
            State.PROGRESS -> {
                handleProgressReport(vsmReport)
            }
            State.COMPLETED -> {
                handleScanFinished(vsmReport, false)
            }
            State.CANCELLED -> {
                handleScanFinished(vsmReport, true)
            }
            State.FAILED -> {
                handleFailedReport(vsmReport)
            }
            else -> {
                McLog.d(TAG, "Else branch case discarded")
            }
        }
    }

    /**
     * True when the ledger has the force-logged-out state and no later login-success state;
     * showNotification treats this like a completed background onboarding.
     */
    private fun isForceLoggedOut() =
        mBackgroundInitializer.mLedgerManager.isStatePresent("auth0_force_logged_out") && !mBackgroundInitializer.mLedgerManager.isStatePresent(
            "auth0_log_in_success"
        )

    /**
     * It looks for scan_type to identify if it's a manual scan.
     *
     * If it's manual scan then we need to show progress notification.
     *
     * @return true for manual scan else false.
     */
    private fun isManualScan(): Boolean {
        // A missing or non-string "scan_type" option is passed on as an empty string. Exceptions
        // here are not caught, unlike in isScheduleScan.
        val scanOption = deviceScanManager?.getScanOptions()?.getScanOption(Scanner.VSM)
        if (scanOption != null) {
            val scanType = VSMScanOptions.ScanTypes.getScanType(
                scanOption.getOption("scan_type") as? String
                    ?: ""
            )
            if (VSMScanOptions.ScanTypes.ManualScan == scanType) {
                return true
            }
        }
        McLog.d(TAG, "Is not a manual scan:$scanOption")
        return false
    }

    /**
     * It looks for scan_type to see if it is a Scheduled Scan.
     *
     * @return true for Scheduled Scan else false.
     */
    private fun isScheduleScan(): Boolean {
        // Any exception while reading the options counts as not scheduled, so handleScanFinished
        // then posts the result as if the scan were manual.
        return try {
            val scanOption = deviceScanManager?.getScanOptions()?.getScanOption(Scanner.VSM)
            if (scanOption != null) {
                val scanType = VSMScanOptions.ScanTypes.getScanType(
                    scanOption.getOption("scan_type") as? String
                        ?: ""
                )
                if (VSMScanOptions.ScanTypes.ScheduleScan == scanType) {
                    return true
                }
            }
            McLog.d(TAG, "Is not a schedule scan:$scanOption")
            false
        } catch (e: Exception) {
            McLog.d(TAG, "Error evaluating scan type")
            false
        }
    }

    /**
     * Checks whether a scheduled scan found threats.
     *
     * @return true if the report has threats and the scan is a scheduled scan else false.
     */
    private fun shouldNotifyScheduledThreat(vsmReport: VSMReport): Boolean {
        return vsmReport.scanReport.currScanThreatCount > 0 && isScheduleScan()
    }

    /**
     * Returns true only when neither the scan report nor the dat report is in PROGRESS, so either
     * one being in progress allows a progress notification.
     */
    private fun isNotInProgress(vsmReport: VSMReport): Boolean {
        val progressState = State.PROGRESS
        val currentScanState = vsmReport.scanReport.state
        val datScanState = vsmReport.datReport.state
        return progressState != currentScanState && progressState != datScanState
    }

    /**
     * Each call builds a new notify manager and replaces the old reference without cleaning it up,
     * so the caller must ensure it runs once per setup.
     */
    private fun startRtsListening() {
        notifyManager = VSMRTSNotifyManager(context, rtsActionListener).also {
            it.listenForRTScanEvents()
        }
    }

    private fun registerDeviceScanListener() {
        // If the factory returns null, nothing is registered and deviceScanManager stays null.
        deviceScanManager = DeviceScanManagerFactory.getDeviceScanManager(context)?.also {
            it.register(deviceScanListener)
        }
    }

    private fun publishThreatAnalytics(threat: BaseThreat) {
        // The when is exhaustive over the three content types, so a new VSMContentType value would
        // not compile here until it is handled.
        val objectType = when (threat.getInfectedContentType()) {
            VSMContentType.FILE -> "file"
            VSMContentType.APP -> "application"
            VSMContentType.WIFI -> "wifi"
        }

        val vsmUtils = Utils()
        var threatVersion = vsmUtils.getAppVersion(context, threat.getThreatId())
        // An empty version is reported as "NA" so the label is never blank.
        if (TextUtils.isEmpty(threatVersion)) {
            threatVersion = "NA"
        }

        val stateMgr = VSMModuleStateManagerImpl(
            context
        )
        val vsmVersion = stateMgr.getDatVersion()
        // Only file threats are reduced to a file name; app and wifi names are used as given.
        val malwareFileName: String = when (threat.getInfectedContentType()) {
            VSMContentType.FILE -> vsmUtils.getFileName(threat.getInfectedObjectName())
            VSMContentType.APP -> threat.getInfectedObjectName()
            VSMContentType.WIFI -> threat.getInfectedObjectName()
        }

        AVActionAnalytics(
            hitAction = AVAnalyticsConstants.AV_SCAN_THREAT_FOUND_EVENT,
            eventId = AVAnalyticsConstants.AV_SCAN_THREAT_FOUND_EVENT,
            hitFeature = "antivirus",
            hitCategory = "protection",
            hitTrigger = "real_time_scan",
            hitCategory1 = objectType,
            hitLabel2 = threat.getThreatId(),
            hitLabel3 = threat.getCategory().toString(),
            hitLabel4 = threat.getName(),
            hitLabel5 = threat.getRiskLevel().toString(),
            hitLabel6 = "red",
            hitLabel7 = threat.getInfectedObjectUrl(),
            hitLabel8 = threatVersion,
            hitLabel9 = vsmVersion,
            hitLabel10 = "NA",
            hitEngagementInteractive = 0,
            hitLabel11 = malwareFileName,
        ).publish()
    }


    /**
     * Shows the scan progress or result notification on phone's notification
     * tray for manual and Scheduled Scan.
     */
    private fun showManualScanNotification(
        maxProgress: Int,
        progress: Int,
        tickerText: String,
        contentText: String,
        showThreats: Boolean
    ) {
        // Progress and clean results are hidden while the app is in the background, but
        // scheduled-threat results still show. All calls share MANUAL_SCAN_NOTIF_ID, so each
        // update replaces the previous one.
        if (mBackgroundInitializer.mAppStateManager.isAppBackground && !showThreats) {
            McLog.d(TAG, "showManualScanNotification: app is backgrounded so not showing progress notification")
            return
        }
        showNotification(MANUAL_SCAN_NOTIF_ID, maxProgress, progress, tickerText, contentText, false)
    }

    private fun showNotification(
        notificationId: Int,
        maxProgress: Int,
        progress: Int,
        tickerText: String,
        contentText: String,
        isTickerNotif: Boolean
    ) {
        val onboardingStatus: Boolean = mBackgroundInitializer.mAppStateManager.onBoardingStatus
        val isAVUpFromBk: Boolean = mBackgroundInitializer.mLedgerManager.isStatePresent(
            "mms_m1a_bk_on_boarding_completed"
        ) || isForceLoggedOut()

        val currtime: Long = System.currentTimeMillis()
        if (currtime - lastNotificationTime > 5000) {
            McLog.d(TAG, "isAVUpFromBk:" + isAVUpFromBk + ", progress:" + progress)
            lastNotificationTime = currtime
        }

        // Nothing is posted until onboarding is done, unless the ledger shows the background
        // onboarding completed or a forced logout.
        if (!isAVUpFromBk && !onboardingStatus) {
            return
        }

        createNotificationChannel(context)
        val cancelIntent: Intent = Intent(ACTION_CANCEL_SCAN).setPackage(context.packageName)
        var notifUri = ""
        // The click destination is chosen in order: splash when not onboarded, then the main scan
        // screen for progress notifications (max 100), then home for a clean RTS notice in the
        // child flow, and otherwise the threat list.
        if (isAVUpFromBk && !onboardingStatus) {
            notifUri = NavigationUri.URI_LAUNCH_SPLASH_SCREEN.getUri().toString()
        } else if (100 == maxProgress) {
            notifUri = NavigationUri.URI_VSM_MAIN_SCAN_SCREEN.getUri(
                VSMScanTriggerType.NOTIFICATIONS.toString()
            ).toString()
        } else {
            // The clean case is recognised by comparing the body text with the clean RTS
            // description string.
            if ((context.resources.getString(R.string.rt_scan_desc_clean) == contentText && mAppStateManager.isChildFlow)) {
                notifUri = HomeScreenNavigationHelper(mAppStateManager).getHomeScreenUri(
                    "DEFAULT"
                ).toString()
            } else {
                notifUri = NavigationUri.URI_VSM_THREAT_LIST_FRAGMENT.getUri(
                    VSMScanTriggerType.NOTIFICATIONS.toString()
                ).toString()
            }
        }

        val notificationIntent = Intent(Intent.ACTION_MAIN).apply {
            setPackage(context.packageName)
            putExtra(VSM_NOTIF_URI, notifUri)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        // The request code comes from the current time, masked to a non-negative value, so each
        // post usually gets its own PendingIntent instead of updating an earlier one's extras.
        val notificationClick = notificationIntent.let {
            PendingIntent.getActivity(
                context,
                0xFFFFFFF and System.currentTimeMillis().toInt(),
                it,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        };

        //notification title (tickerText), progress bar, progress, content text
        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(context, NotificationChannel.DEVICE_SCAN_CHANNEL.channelId)
                .setSmallIcon(R.drawable.ic_app_icon)
                .setColor(context.resources.getColor(R.color.mcafee_icon, null))

                .setContentTitle(tickerText).setContentText(contentText)
                .setProgress(maxProgress, progress, false)
                .setOnlyAlertOnce(true)
                .setAutoCancel(true)
                .setContentIntent(notificationClick)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);

        if (isTickerNotif) {
            // Only ticker notifications (RTS clean results, via showTickerNotification) expire;
            // progress and scan results stay until tapped or replaced.
            builder.setTimeoutAfter(30000);//30 sec
        }

        val notification: Notification = builder.build()
        // FLAG_ONLY_ALERT_ONCE is added to the flags the builder set, including the auto-cancel flag.
        notification.flags = notification.flags or Notification.FLAG_ONLY_ALERT_ONCE

        // getScanNotificationTitle picks scan_notif_av_scan_finished for a completed scan with
        // threats, so such results are also logged as in-app notification events.
        if (tickerText.contains(context.resources.getString(R.string.scan_notif_av_scan_finished))) { //scan finished, insert notification event on completion of scan

            val notifEvent = InsertNotificationEvent(
                notificationId,
                tickerText,
                contentText,
                "vsmevent",
                notifUri,
                "vsm",
                "userId",
                System.currentTimeMillis()
            )


            notifEvent.publish()
        }
        // The event above is published even when the permission is missing and the tray post is
        // skipped.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            McLog.d(TAG, "No notification permission to show")
        } else {
            NotificationManagerCompat.from(context).notify(notificationId, notification)
        }
    }

    /**
     * Shows a real-time scan result notification on phone notification tray.
     *
     * @param notificationId unique id for notification
     * @param changeDetailsTitle notification title
     * @param changeDetailsBody notification content that describes the details of the notification
     * @param isScanClean true for a clean result, which times out after 30 seconds
     */
    private fun showTickerNotification(
        notificationId: Int,
        changeDetailsTitle: String,
        changeDetailsBody: String,
        isScanClean: Boolean
    ) {
        // Zero max and progress mean no progress bar, and isScanClean decides whether the notice
        // expires after 30 seconds.
        showNotification(
            notificationId,
            /*maxProgress*/ 0,
            /*progress*/
            0,
            changeDetailsTitle,
            changeDetailsBody,
            isScanClean
        )
    }

    companion object {
        private const val TAG: String = "VSMService"
        private val SERVICE_NAME: String = VSMRealTimeFeatureImpl::class.simpleName ?: "VSMRealTimeFeatureImpl"
        const val ACTION_CANCEL_SCAN: String = "com.zenrivio.pps.vsm.cancelscan"
        const val ACTION_STOP_VSM_SERVICE: String = "com.zenrivio.pps.vsm.action.stop"
        const val ACTION_START_VSM_SERVICE: String = "com.zenrivio.pps.vsm.action.init"
        /**
         * Fixed id shared by all manual and scheduled scan notifications, so progress and the
         * final result replace one another in the tray.
         */
        const val MANUAL_SCAN_NOTIF_ID = 300001
        /**
         * Extra key on the click intent that carries the chosen destination URI.
         */
        const val VSM_NOTIF_URI = "VSM_NOTIF_URI"
    }
}
