/*
 * Handles the scan-completed event for on-demand scans: it reads status, file-scan flag, scan type
 * and threat count from the event's data map, updates app state when the scan completed, and
 * publishes analytics. run() injects the managers from the application's VSM UI component before
 * the base class runs, so onHandleEvent and the publishing helpers can use them. The trigger type
 * is written into the shared static ScanAnalyticsUtils.triggerType, which the real-time scan
 * action also writes. A cancelled scan publishes a cancel event; any other status publishes a
 * completed event followed by an MoE event.
 */
package com.zenrivio.vsm.ui.actions

import android.app.Application
import android.content.Intent
import com.android.mcafee.common.event.EventSyncProtectionScore
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.flow.FlowStateManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.analytics.utils.AnalyticsUtils
import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.analytics.AVActionAnalytics
import com.zenrivio.vsm.analytics.AVAnalyticsConstants
import com.zenrivio.vsm.analytics.ScanAnalyticsUtils
import com.zenrivio.vsm.fw.scan.utils.ScanTypes
import com.zenrivio.vsm.ui.actions.base.BaseActionVSMScanAbstraction
import com.zenrivio.vsm.ui.analytics.VSMMoEAnalytics
import com.zenrivio.vsm.ui.dagger.VSMUIComponentProvider
import com.zenrivio.vsm.ui.scan.model.CompletionStatus
import com.zenrivio.vsm.ui.storage.VSMModuleStateManager
import com.zenrivio.vsm.ui.storage.VSMModuleStateManagerImpl
import javax.inject.Inject

class ActionOnDemandScanCompleted(application: Application, event: Event) :
    BaseActionVSMScanAbstraction(application, event) {

    /**
     * These lateinit managers are set by component.inject(this) in run(); reading one before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit var mFeatureManager: FeatureManager

    @Inject
    lateinit var mFlowStateManager: FlowStateManager

    companion object {
        const val ACTION_NAME = "SCAN_COMPLETED"
        /**
         * Key in the event data holding the number of threats found; any value type is accepted
         * because it is read with toString().
         */
        const val THREAT_COUNT = "threat_detect_during_this_scan"
    }

    override fun getActionName(): String =
        ACTION_NAME

    /**
     * Always returns false after publishing; every key is optional, and a missing one falls back
     * to an empty string, false or "0".
     */
    override fun onHandleEvent(event: Event, intent: Intent): Boolean {

        // Status must be a String when present or the cast throws ClassCastException; a missing
        // key gives an empty string, which is then passed to CompletionStatus.getCompletionStatus.
        val completionStatus =
            if (event.data.containsKey("status")) {
                event.data["status"] as String
            } else {
                ""
            }

        if (CompletionStatus.getCompletionStatus(completionStatus) == CompletionStatus.COMPLETED) {
            McLog.d("ActionOnDemandScanCompleted", "Setting last scan time")
            // Only a COMPLETED status marks the first scan done and stamps lastScanTime with the
            // current wall-clock time in milliseconds; any other status leaves both unchanged.
            mAppStateManager.isFirstTimeVSMScanDone = true
            mAppStateManager.lastScanTime = System.currentTimeMillis()

            // The protection score sync is published only when the feature is both visible and
            // enabled; isFeatureEnabled returns a pair and only its first value is checked.
            if (mFeatureManager.isFeatureVisible(Feature.PROTECTION_SCORE) &&
                    mFeatureManager.isFeatureEnabled(Feature.PROTECTION_SCORE).first) {
                McLog.d("ActionOnDemandScanCompleted", "Syncing protection score as last scan time updated")
                EventSyncProtectionScore().publish()
            }
        }

        // scan_file must hold a Boolean when present; when true it widens the reported object type
        // and count to include files.
        val isFileScan = if (event.data.containsKey("scan_file")) event.data["scan_file"] as Boolean else false

        val scanType = if (event.data.containsKey("scanType")) event.data["scanType"] as String else ""

        // Starts as protection_score when that feature is visible and is sent as hitCategory1; the
        // scheduled-scan branch clears it again.
        var advanceOptionName = ""
        if (mFeatureManager.isFeatureVisible(Feature.PROTECTION_SCORE)) {
            advanceOptionName = "protection_score"
        }

        val hitTrigger: String
        val hitEngagementInteractive: Int
        // Example: scanType "ScheduleScan" gives trigger scheduled_scan, interactive 0 and an
        // empty option name; "ManualScan" gives in_app_deep_scan and 1; a missing or any other
        // scan type falls to manual with 1.
        if (scanType == ScanTypes.ManualScan.name) {
            hitTrigger = "in_app_deep_scan"
            hitEngagementInteractive = 1

        } else if (scanType == ScanTypes.ScheduleScan.name) {
            hitTrigger = "scheduled_scan"
            hitEngagementInteractive = 0
            advanceOptionName = ""
        } else {
            hitTrigger = "manual"
            hitEngagementInteractive = 1
        }
        // Stored in a shared static field rather than passed along, so it stays set after this
        // method returns until another action overwrites it.
        ScanAnalyticsUtils.triggerType = hitTrigger

        // Example: a value of 3 becomes "3"; a missing key reports "0".
        val threatCount =
            if (event.data.containsKey(THREAT_COUNT))
                event.data[THREAT_COUNT].toString()
            else
                "0"

        // The comparison ignores case, so "cancel" and "CANCEL" both count as cancelled; a missing
        // status means not cancelled.
        val isScanCancelled =
            if (event.data.containsKey("status")) {
                "CANCEL".equals(event.data["status"] as String, true)
            } else false

        publishScanCompletedAnalytics(
            hitTrigger,
            isFileScan,
            threatCount,
            isScanCancelled,
            hitEngagementInteractive,
            advanceOptionName
        )
        return false
    }

    override fun run() {
        // Injection must come before super.run() so the lateinit managers are set before the base
        // class runs; the application must implement VSMUIComponentProvider or the cast throws.
        var component = (application as VSMUIComponentProvider).getVSMUIComponent()
        component.inject(this)
        super.run()
    }

    /**
     * Sends the cancel event, putting the caller's advance option in hitCategory1 and the
     * child-flow mode in hitSubFlow 2, where the completed event puts the object count; the threat
     * count is left empty.
     */
    private fun publishCancelledScanAnalytics(
        hitTrigger: String,
        hitCategory1: String,
        scanObjectType: String,
        hitEngagementInteractive: Int
    ) {

        val hitCategory2 = mFlowStateManager.flowState.category
        // Execution time is converted to a string and sent in the hitActionType slot.
        val scanTimeString: String = ScanAnalyticsUtils.getScanExecutionTime().toString()
        // Mode is "child" when the app state reports a child flow, otherwise "na".
        val scanMode = if (mAppStateManager.isChildFlow) "child" else "na"

        AVActionAnalytics(
            AVAnalyticsConstants.AV_SCAN_CANCEL_EVENT,/** hitType */
            AVAnalyticsConstants.AV_SCAN_CANCEL_EVENT,/** scanStatus */
            "antivirus",/** hitCategory0 */
            hitCategory2,/** hitCategory2 */
            hitCategory1,/** hitCategory1 */
            hitTrigger,/** hitTrigger */
            "scan_in_progress",/** hitState */
            "",/** hitAppName */
            "",/** hitCompName */
            scanTimeString,/** hitActionType */
            scanObjectType,/** hitSubFlow 1*/
            scanMode,/** hitSubFlow 2*/
            "",/** threatCount */
            "",/** curPercentage */
            "",/** curScanDirectory */
            "",/** curFile */
            "",/** duration */
            "",/** threatType */
            "",/** infectedNum */
            hitEngagementInteractive,/** hitEngagementInteractive*/
            ""/** engagementDuration */
        ).publish()
    }

    private fun publishScanCompletedAnalytics(
        hitTrigger: String,
        isFileScan: Boolean,
        threatCount: String,
        isScanCancelled: Boolean,
        hitEngagementInteractive: Int,
        advanceOptionName: String
    ) {

        // A new state manager is built from the application on each call; app and file counts come
        // from it, not from the event.
        val manager: VSMModuleStateManager = VSMModuleStateManagerImpl(application)
        var objectsScannedCount = manager.getAppCount().toString()
        var scannedObjectType = "application"
        // Example: with 40 apps and 120 files, a file scan reports "application,file" and "160";
        // without scan_file it reports "application" and "40".
        if (isFileScan) {
            scannedObjectType = "$scannedObjectType,file"
            objectsScannedCount = (manager.getAppCount() + manager.getFileCount()).toString()
        }

        // Cancelled scans publish only the cancel event and skip both the completed event and the
        // MoE event.
        if (isScanCancelled) {
            publishCancelledScanAnalytics(
                hitTrigger,
                advanceOptionName,
                scannedObjectType,
                hitEngagementInteractive
            )
        } else {
            val hitCategory2 = mFlowStateManager.flowState.category
            val scanTimeString: String = ScanAnalyticsUtils.getScanExecutionTime().toString()
            AVActionAnalytics(
                AVAnalyticsConstants.AV_SCAN_COMPLETED_EVENT, /** hitType */
                AVAnalyticsConstants.AV_SCAN_COMPLETED_EVENT, /** scanStatus */
                "antivirus", /** hitCategory0 */
                hitCategory2, /** hitCategory2 */
                advanceOptionName, /** hitCategory1 */
                hitTrigger, /** hitTrigger */
                "scan_complete", /** hitState */
                "", /** hitAppName */
                "", /** hitCompName */
                scanTimeString, /** hitActionType */
                scannedObjectType, /** hitSubFlow 1*/
                objectsScannedCount, /** hitSubFlow 2*/
                threatCount, /** threatCount */
                "", /** curPercentage */
                "", /** curScanDirectory */
                "", /** curFile */
                "", /** duration */
                "", /** threatType */
                "", /** infectedNum */
                hitEngagementInteractive,/** hitEngagementInteractive*/
                ""/** engagementDuration */
            )
                .publish()

            // The cohort value combines the stored split-treatment value and the existing-user
            // flag, and is sent with the threat count in the MoE event.
            val isAdvancePlanSplitTreatment = AnalyticsUtils.getAdvancePlusPlanCohortValue(
                mAppStateManager.mcafeePlusAdvancePlanSplitTreatment,
                mAppStateManager.isExistingUser
            )
            VSMMoEAnalytics(threatCount, isAdvancePlanSplitTreatment).publish()
        }
    }
}
