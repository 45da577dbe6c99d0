/*
 * Handles the scan-start event by reading its data map to classify the scan, storing the trigger
 * and start time in shared ScanAnalyticsUtils state, and publishing one scan-start analytics
 * record. run injects the two lateinit managers, and onHandleEvent then reads event data, picks
 * the trigger and interactivity flag, and hands them to publishScanStartAnalytics.
 */
package com.zenrivio.vsm.ui.actions

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.flow.FlowStateManager
import com.zenrivio.vsm.analytics.AVActionAnalytics
import com.zenrivio.vsm.analytics.AVAnalyticsConstants
import com.zenrivio.vsm.analytics.ScanAnalyticsUtils
import com.zenrivio.vsm.fw.scan.utils.ScanTypes
import com.zenrivio.vsm.ui.actions.base.BaseActionVSMScanAbstraction
import com.zenrivio.vsm.ui.dagger.VSMUIComponentProvider
import javax.inject.Inject

/**
 * This action is called when a scan starts and publishes the scan start analytics.
 */
class ActionVSMScanStarted(application: Application, event: Event) :
    BaseActionVSMScanAbstraction(application, event) {

    companion object {
        const val ACTION_NAME = "SCAN_STARTED"
    }
    @Inject
    lateinit var mFlowStateManager: FlowStateManager

    @Inject
    lateinit var mFeatureManager: FeatureManager

    override fun getActionName(): String {
        return ACTION_NAME
    }

    override fun onHandleEvent(event: Event, intent: Intent) : Boolean {
        // A missing "scan_file" key counts as false; if the key is present, the value must be a
        // non-null Boolean or the cast throws.
        val isScanFile = if (event.data.containsKey("scan_file")) {
            event.data["scan_file"] as Boolean
        } else {
            false
        }
        // The object type is a comma-joined list, so a file scan yields "application,file" and any
        // other scan yields "application".
        var scanObjType = "application"
        if(isScanFile) {
            scanObjType = "$scanObjType,file"
        }
        // A missing "scanType" gives an empty string, which matches no ScanTypes name and falls
        // through to the "manual" trigger below.
        val scanType = if (event.data.containsKey("scanType")) {
            event.data["scanType"] as String
        } else {
            ""
        }
        var hitCategory1 = ""
        // hitCategory1 stays empty unless the protection score feature is visible.
        if (mFeatureManager.isFeatureVisible(Feature.PROTECTION_SCORE)) {
            hitCategory1 = "protection_score"
        }
        var hitEngagementInteractive = 1
        // ManualScan maps to "in_app_deep_scan" and ScheduleScan to "scheduled_scan" with
        // interactivity 0. Every other value, including empty, maps to "manual" with interactivity
        // 1.
        val hitTrigger = if (scanType == ScanTypes.ManualScan.name) {
            "in_app_deep_scan"
        } else if (scanType == ScanTypes.ScheduleScan.name){
            hitEngagementInteractive = 0
            "scheduled_scan"
        } else {
            "manual"
        }
        // These are shared static values, so later scan analytics can read the trigger and the
        // start time recorded here.
        ScanAnalyticsUtils.triggerType = hitTrigger
        ScanAnalyticsUtils.setScanStartTime(System.currentTimeMillis())
        publishScanStartAnalytics(hitTrigger, scanObjType, hitEngagementInteractive, hitCategory1)
        return false
    }

    private fun publishScanStartAnalytics(
        hitTrigger: String,
        scanObjType: String,
        hitEngagementInteractive : Int,
        hitCategory1 : String
    ) {
        val time = System.currentTimeMillis()
        val actionName = AVAnalyticsConstants.AV_SCAN_START_EVENT
        val eventName = AVAnalyticsConstants.AV_SCAN_START_EVENT
        // The entry point comes from the current flow state's category, not from the event.
        val entryPoint = mFlowStateManager.flowState.category
        val screenCategory = "antivirus"
        val pageName = "scan_primer"
        // The label is the current epoch milliseconds as a decimal string, taken separately from
        // the start time set in onHandleEvent.
        val flowName = time.toString()

        AVActionAnalytics(
            hitAction = actionName,
            eventId = eventName,
            hitFeature = screenCategory,
            hitCategory1 = hitCategory1,
            hitTrigger = hitTrigger,
            screenName = pageName,
            hitCategory = entryPoint,
            hitLabel2 = flowName,
            hitLabel3 = scanObjType,
            hitEngagementInteractive = hitEngagementInteractive
        ).publish()
    }

    /**
     * Injection must come before super.run, because accessing a lateinit field before it is set
     * throws UninitializedPropertyAccessException.
     */
    override fun run() {
        (application as VSMUIComponentProvider).getVSMUIComponent().inject(this)
        super.run()
    }
}
