/*
 * Bridges real-time scan broadcasts to an RTSScanEventListener. register builds a filter for four
 * scan actions and registers the receiver. onReceive routes each action to a handler that reads
 * the intent extras, converts the content-type string to VSMContentType and calls the matching
 * listener method. Callers should pair register with unregister.
 */
package com.zenrivio.vsm.ui.scan

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.fw.scan.model.VSMContentType
import com.zenrivio.vsm.fw.scan.model.VSMThreatsAdapter
import com.zenrivio.vsm.ui.actions.base.BaseActionVSMScan

/**
 * This class manages Real-time scan engine's broadcast receiver
 */
class VSMRTSEventResponseHandler(
    private val mContext: Context,
    private val mListener: RTSScanEventListener) {

    /**
     * Actions outside the four handled here fall through the when with no effect.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            when {
                action == BaseActionVSMScan.getAction("RTS_SCAN_STARTED") -> handleScanStarted(intent)
                action == BaseActionVSMScan.getAction("RTS_ON_CLEAN") -> handleScanClean(intent)
                action == com.zenrivio.vsm.action.base.BaseActionVSMScan.getAction("THREAT_DETECTED") -> handleThreatDetected(
                    intent
                )
                action == BaseActionVSMScan.getAction("RTS_SCAN_COMPLETED") -> handleScanCompleted(
                    intent
                )
            }
        }
    }

    /**
     * This function handles an item which is found as Clean
     */
    private fun handleScanClean(intent: Intent) {
        // A missing extra becomes an empty string, so VSMCleanObject never holds null and
        // getContentType receives "" when no type was sent.
        val action = intent.getStringExtra("scanned_object") ?: ""
        val contentType = intent.getStringExtra("content_type") ?: ""
        val displayName = intent.getStringExtra("display_name") ?: ""
        val cleanObject = VSMCleanObject(action, VSMContentType.getContentType(contentType), displayName)
        McLog.d("VSM.RTSEvtHdlr", "onRTSScanCleanReceived Obj:$action, ct:$contentType, dispName:$displayName")
        mListener.onRTSScanClean(cleanObject.contentType, cleanObject)
    }

    /**
     * This function handles an item when scanned completed
     */
    private fun handleScanCompleted(intent: Intent) {
        val contentType = intent.getStringExtra("content_type") ?: ""
        val vsmContentType = VSMContentType.getContentType(contentType)
        // The threat list is read from the "threats" extra of the completion broadcast.
        val vsmThreatsAdapter = VSMThreatsAdapter(intent, "threats")
        McLog.d("VSM.RTSEvtHdlr", "onRTSScanCompleted vsmThreatsAdapter:$vsmThreatsAdapter")
        mListener.onRTSScanCompleted(vsmContentType, vsmThreatsAdapter)
    }

    /**
     * This function handles an item when scanned started
     */
    private fun handleScanStarted(intent: Intent) {
        McLog.d("VSM.RTSEvtHdlr", "onRTSScanStarted")
        val contentType = intent.getStringExtra("content_type") ?: ""
        val vsmContentType = VSMContentType.getContentType(contentType)
        mListener.onRTSScanStarted(vsmContentType)
    }

    /**
     * This function handles an item which is found as Threat
     */
    private fun handleThreatDetected(intent: Intent) {
        val adapter = VSMThreatsAdapter(intent, "threats")
        // Only detections marked as coming from RTS are forwarded; other THREAT_DETECTED
        // broadcasts are dropped without a callback.
        if (adapter.isDetectionFromRTS) {
            McLog.d("VSM.RTSEvtHdlr", "onThreatDetected threats:$adapter")
            // The whole batch is reported under the first threat's infected content type; an empty
            // list defaults to FILE.
            val contentType = if (adapter.getVSMThreats().size > 0) {
                adapter.getVSMThreats()[0].getInfectedContentType()
            } else {
                VSMContentType.FILE
            }
            mListener.onRTSThreatDetected(contentType, adapter)
        }
    }

    /**
     * A listener interface which handles Real-Time scan events
     */
    interface RTSScanEventListener {
        fun onRTSScanStarted(contentType: VSMContentType)
        fun onRTSScanClean(contentType: VSMContentType, scannedObj: VSMCleanObject)
        fun onRTSScanCompleted(contentType: VSMContentType, evraViaAdapter: VSMThreatsAdapter)
        fun onRTSThreatDetected(contentType: VSMContentType, threats: VSMThreatsAdapter)
    }

    /**
     * This function registers broadcast receiver to fetch action details
     */
    fun register(): VSMRTSEventResponseHandler {
        // This filter must list the same four actions that onReceive checks, or events are never
        // delivered.
        val filter = IntentFilter(BaseActionVSMScan.getAction("RTS_SCAN_STARTED"))
        filter.addAction(BaseActionVSMScan.getAction("RTS_ON_CLEAN"))
        filter.addAction(com.zenrivio.vsm.action.base.BaseActionVSMScan.getAction("THREAT_DETECTED"))
        filter.addAction(BaseActionVSMScan.getAction("RTS_SCAN_COMPLETED"))
        // On Android 13 and later the receiver is registered as not exported, so other apps cannot
        // send it these actions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            mContext.registerReceiver(receiver, filter)
        }
        // Returns this so construction and registration can be chained.
        return this
    }

    /**
     * This function unregisters broadcast receiver
     */
    fun unregister() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the empty catch makes a second call, or a call before register, do nothing.
        try {
            mContext.unregisterReceiver(receiver)
        } catch (e: Exception) {
        }
    }
}
