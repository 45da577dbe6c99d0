/*
 * Publishes analytics when a real-time scan starts. onHandleEvent first sets the shared
 * ScanAnalyticsUtils trigger type. It then reads the optional content type and publishes two
 * events in order: a protection-score attribute event, then the antivirus scan-start event. run()
 * injects the feature and flow-state managers before super.run(), because both lateinit fields are
 * read during publishing.
 */
package com.zenrivio.vsm.ui.actions

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.flow.FlowStateManager
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.vsm.analytics.AVActionAnalytics
import com.zenrivio.vsm.analytics.AVAnalyticsConstants
import com.zenrivio.vsm.analytics.ScanAnalyticsUtils
import com.zenrivio.vsm.fw.scan.model.VSMContentType
import com.zenrivio.vsm.ui.actions.base.BaseActionVSMScanAbstraction
import com.zenrivio.vsm.ui.dagger.VSMUIComponentProvider
import java.util.HashMap
import javax.inject.Inject

class ActionVSMRTSScanStarted(application: Application, event: Event) :
    BaseActionVSMScanAbstraction(application, event) {

    @Inject
    open lateinit var mFeatureManager: FeatureManager

    @Inject
    open lateinit var mFlowStateManager: FlowStateManager

    companion object {
        const val ACTION_NAME = "RTS_SCAN_STARTED"
        const val KEY_CONTENT_TYPE = "content_type"
    }

    private fun publishScanStartEvent(hitTrigger: String, scanObjectType: String) {
        val now = System.currentTimeMillis()
        // Maps known content types to analytics labels; for example, APP becomes "application".
        // Any other value, including the empty string used when the key is absent, passes through
        // unchanged.
        val scanObj = when (scanObjectType) {
            VSMContentType.APP.toString() -> "application"
            VSMContentType.FILE.toString() -> "file"
            VSMContentType.WIFI.toString() -> "open_wifi"
            else -> scanObjectType
        }

        // publish Protection Score analytics event to check status of flag
        publishProtectionScoreAnalytics()

        AVActionAnalytics(
            eventId = AVAnalyticsConstants.AV_SCAN_START_EVENT,
            hitAction = AVAnalyticsConstants.AV_SCAN_START_EVENT,
            hitFeature = "antivirus",
            hitCategory = mFlowStateManager.flowState.category,
            hitTrigger = hitTrigger,
            screenName = "scan_primer",
            hitLabel2 = now.toString(),
            hitLabel3 = scanObj
        ).publish()
    }

    private fun publishProtectionScoreAnalytics() {
        val map: MutableMap<String, Any> = HashMap()
        map["userAttribute"] = "userAttribute"
        // Only a first pair value of true yields "true"; every other value yields "false".
        map["product_protection_score_enable"] =
            when (mFeatureManager.isFeatureEnabled(Feature.PROTECTION_SCORE).first) {
                true -> "true"
                else -> "false"
            }
        SendAnalyticsEvent(map).publish()
    }

    override fun getActionName(): String {
        return ACTION_NAME
    }

    override fun onHandleEvent(event: Event, intent: Intent): Boolean {
        // This sets a shared static value, which any later reader of triggerType also sees.
        ScanAnalyticsUtils.triggerType = "real_time_scan"

        // The content type is optional; without it, hitLabel3 is sent as an empty string.
        val scanObjectType = if (event.data.containsKey(KEY_CONTENT_TYPE))
            event.data[KEY_CONTENT_TYPE] as String
        else
            ""
        publishScanStartEvent("real_time_scan", scanObjectType)
        // The result is false after both analytics events are published.
        return false
    }

    override fun run() {
        (application as VSMUIComponentProvider).getVSMUIComponent().inject(this)
        super.run()
    }
}
