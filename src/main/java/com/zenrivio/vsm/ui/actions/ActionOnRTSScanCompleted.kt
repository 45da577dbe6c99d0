/*
 * Handles the real-time scan completed event: it sets the shared trigger type to real_time_scan,
 * counts threats from a JSON array string in the event data, picks an app or file count by content
 * type, and publishes a completed analytics event followed by an MoE event. run() injects the flow
 * and app state managers before the base class runs, since the publishing code reads both. Unlike
 * the on-demand action, it never updates the last scan time and always reports engagement 0.
 */
package com.zenrivio.vsm.ui.actions

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.flow.FlowStateManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.analytics.utils.AnalyticsUtils
import com.zenrivio.vsm.analytics.AVActionAnalytics
import com.zenrivio.vsm.analytics.AVAnalyticsConstants
import com.zenrivio.vsm.analytics.ScanAnalyticsUtils
import com.zenrivio.vsm.fw.scan.model.VSMContentType
import com.zenrivio.vsm.ui.actions.base.BaseActionVSMScanAbstraction
import com.zenrivio.vsm.ui.analytics.VSMMoEAnalytics
import com.zenrivio.vsm.ui.dagger.VSMUIComponentProvider
import com.zenrivio.vsm.ui.storage.VSMModuleStateManager
import com.zenrivio.vsm.ui.storage.VSMModuleStateManagerImpl
import javax.inject.Inject
import org.json.JSONArray

class ActionOnRTSScanCompleted(application: Application, event: Event) :
    BaseActionVSMScanAbstraction(application, event) {

    @Inject
    lateinit var mFlowStateManager: FlowStateManager

    @Inject
    lateinit var mAppStateManager: AppStateManager

    companion object {
        const val ACTION_NAME = "RTS_SCAN_COMPLETED"
        const val KEY_CONTENT_TYPE = "content_type"
    }

    override fun getActionName(): String =
        ACTION_NAME

    override fun onHandleEvent(event: Event, intent: Intent): Boolean {
        // Set before any parsing, so the shared trigger type is already real_time_scan even if a
        // later step throws.
        ScanAnalyticsUtils.triggerType = "real_time_scan"

        val contents = if (event.data.containsKey(KEY_CONTENT_TYPE)) event.data[KEY_CONTENT_TYPE] as String else ""
        // Both values must be Strings when present or the cast throws ClassCastException; missing
        // keys give empty strings.
        val str = if (event.data.containsKey("threats")) event.data["threats"] as String else ""


        val threatCount: String
        var appsFileCount: String

        // Threats arrive as a JSON array; an empty value means none were found
        if (str.isNotEmpty()) {
            // A string that is not a JSON array throws JSONException; for example, a two-element
            // array gives threatCount "2".
            val threats = JSONArray(str)
            threatCount = threats.length().toString()
        } else {
            threatCount = "0"
        }

        val manager: VSMModuleStateManager = VSMModuleStateManagerImpl(application)
        var scannedObjectType = ""
        appsFileCount = "0"
        // getContentType is called once per branch; a content type that is neither APP nor FILE
        // leaves the object type empty and the count "0".
        if (VSMContentType.APP == VSMContentType.getContentType(contents)) {
            appsFileCount = manager.getAppCount().toString()
            scannedObjectType = "application"
        } else if (VSMContentType.FILE == VSMContentType.getContentType(contents)) {
            appsFileCount = manager.getFileCount().toString()
            scannedObjectType = "file"
        }
        publishRtsScanCompletedAnalytics(scannedObjectType, appsFileCount, threatCount)
        return false
    }

    override fun run() {
        var component = (application as VSMUIComponentProvider).getVSMUIComponent()
        // Injection must come before super.run() so the lateinit managers are set before the base
        // class runs; the application must implement VSMUIComponentProvider or the cast throws.
        component.inject(this)
        super.run()
    }

    /**
     * Reports a fixed real_time_scan trigger, an empty hitCategory1 and engagement 0, with the
     * object type and count in hitSubFlow 1 and 2.
     */
    private fun publishRtsScanCompletedAnalytics(
        scannedObjectType: String,
        appsFileCount: String,
        threatCount: String
    ) {
        val hitCategory2 = mFlowStateManager.flowState.category
        val scanTimeString: String = ScanAnalyticsUtils.getScanExecutionTime().toString()
        AVActionAnalytics(
            AVAnalyticsConstants.AV_SCAN_COMPLETED_EVENT, /** hitType */
            AVAnalyticsConstants.AV_SCAN_COMPLETED_EVENT, /** scanStatus */
            "antivirus", /** hitCategory0 */
            hitCategory2, /** hitCategory2 */
            "", /** hitCategory1 */
            "real_time_scan", /** hitTrigger */
            "scan_complete", /** hitState */
            "", /** hitAppName */
            "", /** hitCompName */
            scanTimeString, /** hitActionType */
            scannedObjectType, /** hitSubFlow 1*/
            appsFileCount, /** hitSubFlow 2*/
            threatCount, /** threatCount */
            "", /** curPercentage */
            "", /** curScanDirectory */
            "", /** curFile */
            "", /** duration */
            "", /** threatType */
            "", /** infectedNum */
            0,/** hitEngagementInteractive*/
            ""/** engagementDuration */
        ).publish()

        // The MoE event carries the same threat count string as the completed event, plus the
        // cohort value built from the stored plan treatment and the existing-user flag.
        val isAdvancePlanSplitTreatment = AnalyticsUtils.getAdvancePlusPlanCohortValue(
            mAppStateManager.mcafeePlusAdvancePlanSplitTreatment,
            mAppStateManager.isExistingUser
        )
        VSMMoEAnalytics(threatCount,isAdvancePlanSplitTreatment).publish()
    }

}
