/*
 * Turns a threat-detected bus event into one analytics event per reported threat. run first calls
 * the base scan action, then sets ScanAnalyticsUtils.triggerType to "real_time_scan" when the
 * event carries the real-time flag. It then parses the threats JSON string through
 * VSMThreatsAdapter, and reportThreats publishes an AVActionAnalytics for each threat. triggerType
 * is shared state that reportThreats reads, so it must be set before reporting starts.
 */
package com.zenrivio.vsm.ui.actions

import android.app.Application
import android.text.TextUtils
import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.analytics.AVActionAnalytics
import com.zenrivio.vsm.analytics.AVAnalyticsConstants
import com.zenrivio.vsm.analytics.ScanAnalyticsUtils
import com.zenrivio.vsm.fw.scan.model.VSMContentType
import com.zenrivio.vsm.fw.scan.model.VSMThreatsAdapter
import com.zenrivio.vsm.ui.actions.base.BaseActionVSMScan
import com.zenrivio.vsm.ui.storage.VSMModuleStateManagerImpl
import com.zenrivio.vsm.ui.utils.Utils

class ActionOnThreatDetected(application: Application, event: Event) :
    BaseActionVSMScan(application, event) {
    companion object{
        const val ACTION_NAME = "THREAT_DETECTED"
        const val KEY_THREATS = "threats"
        const val KEY_FROM_RTS_SCAN = "threat_from_rts_scan"
    }

    private fun reportThreats(threatAsJson: String) {
        var threatsAdapter:VSMThreatsAdapter = VSMThreatsAdapter(threatAsJson)
        for(threat in threatsAdapter.getVSMThreats()) {
            // Neither when expression has an else branch, so a new VSMContentType value needs a
            // branch here and in the file-path mapping below.
            val contentType: String = when(threat.getInfectedContentType()){
                VSMContentType.FILE -> "file"
                VSMContentType.APP-> "application"
                VSMContentType.WIFI -> "WIFI"
            }
            val filePath: String? = when(threat.getInfectedContentType()){
                // For FILE threats, the value reported is whatever Utils().getFileName returns for
                // the infected object name. For APP threats, the object name is used unchanged.
                VSMContentType.FILE -> Utils().getFileName( threat.getInfectedObjectName() )
                VSMContentType.APP-> threat.getInfectedObjectName()
                VSMContentType.WIFI -> "WIFI"
            }
            var appVersion = Utils().getAppVersion(application, threat.getThreatId())
            // TextUtils.isEmpty is true for both null and "", so either case is reported as "NA".
            if(TextUtils.isEmpty(appVersion))
                appVersion = "NA"
            // A new VSMModuleStateManagerImpl is built and the DAT version is read again for every
            // threat in the loop.
            var datVersion: String = VSMModuleStateManagerImpl (application).getDatVersion()
            McLog.d("ActionOnThreatDetectedUI", "DAT Version:" + datVersion)
            // The arguments are positional, so their order must match the AVActionAnalytics
            // constructor. triggerType is read here and so reflects what run set, and a null
            // filePath is sent as "".
            val analyticsInfo =  AVActionAnalytics(
                AVAnalyticsConstants.AV_SCAN_THREAT_FOUND_EVENT,
                AVAnalyticsConstants.AV_SCAN_THREAT_FOUND_EVENT,
                "antivirus",
                "protection",
                "",
                ScanAnalyticsUtils.triggerType,"",
                "",
                "",
                contentType,
                threat.getThreatId(),
                threat.getCategory().toString(),
                threat.getName(),
                threat.getRiskLevel().toString(),
                "red",
                threat.getInfectedObjectUrl(),
                appVersion,
                datVersion,
                "NA",
                0,
                filePath ?: ""
            )
            analyticsInfo.publish()
        }
    }

    private fun isFromRTSScan(): Boolean{
        // The value under this key must be a Boolean when it is present. A missing key gives
        // false.
        if(event.data.containsKey(KEY_FROM_RTS_SCAN)){
            return event.data[KEY_FROM_RTS_SCAN] as Boolean
        }
        return false
    }

    override fun run() {
        super.run()
        // When the flag is false, triggerType is left as it was, not reset.
        if(isFromRTSScan()){
            ScanAnalyticsUtils.triggerType = "real_time_scan"
        }
        val threatValue = event.data[KEY_THREATS]
        // A missing, non-String or empty threats value publishes no analytics.
        if(threatValue is String && threatValue.length > 0) {
            reportThreats(threatValue)
        }
    }
}
