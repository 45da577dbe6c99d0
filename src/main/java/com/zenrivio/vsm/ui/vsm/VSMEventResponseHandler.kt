package com.zenrivio.vsm.ui.vsm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import androidx.annotation.VisibleForTesting

import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.fw.scan.model.VSMThreatsAdapter
import com.zenrivio.vsm.ui.actions.base.BaseActionVSMScan
import com.zenrivio.vsm.ui.scan.model.VSMProgressReportAdapter
import com.zenrivio.vsm.ui.scan.model.VSMScanCompletedDetails
import com.zenrivio.vsm.ui.scan.model.VSMStateDetails
import com.zenrivio.vsm.ui.update.model.ScanUpdatedDetail

/**
 * Receives VSM broadcast events and forwards them to a ScanEventListener.
 * Multiplen events are handled here and when required corresponding listeners are called with event's data.
 * @param[mContext] the context used to register the receiver.
 * @param[mListener] An implementation of ScanEventListener.
 */
class VSMEventResponseHandler(private val mContext: Context, //this listener will be called upon receiving any registered event in the broadcast receiver.
                              private val mListener: ScanEventListener) {

    //True once the broadcast receiver is registered
    private var registered = false
    //Indicate whether to alter the scan percentage or not.
    private var percentAlterationEnabled = true
    //Broadcast Receiver
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            McLog.d(TAG, "Event notification received:" + intent.action)
            val action = intent.action
            // Actions are compared by string, so an action not listed here is ignored silently
            // even if a filter includes it.
            if (action == BaseActionVSMScan.getAction("QUERY_STATE")) {
                handleScanState(intent)
            } else if (action == BaseActionVSMScan.getAction("SCAN_STARTED")) {
                handleScanStarted()
            } else if (action == BaseActionVSMScan.getAction("SCAN_REPORT")) {
                handleScanReport(intent)
            } else if (action == BaseActionVSMScan.getAction("SCAN_COMPLETED")) {
                handleScanCompleted(intent)
            } else if (action == com.zenrivio.vsm.action.base.BaseActionVSMScan.getAction("THREAT_DETECTED")) {
                handleThreatDetected(intent)
            } else if (action == com.zenrivio.vsm.action.base.BaseActionVSMScan.getAction("GET_THREATS_COUNT")) {
                handleThreatsCount(intent)
            } else if (action == BaseActionVSMScan.getAction("DAT_UPDATE_STARTED")) {
                handleDatUpdateStarted()
            } else if (action == BaseActionVSMScan.getAction("DAT_UPDATE_PROGRESS")) {
                handleDatUpdateProgress(intent)
            } else if (action == BaseActionVSMScan.getAction("DAT_UPDATE_COMPLETED")) {
                handleDatUpdateCompleted(intent)
            }
        }
    }

    private fun handleDatUpdateCompleted(intent: Intent) {
        val scanUpdateDetail = ScanUpdatedDetail.getScanUpdateDetail(intent)
        mListener.onDATUpdateCompleted(scanUpdateDetail)
    }

    private fun handleDatUpdateProgress(intent: Intent) {
        // A missing extra reads as 0.0, which the listener cannot tell apart from real zero
        // progress.
        val progress = intent.getFloatExtra("progress", 0.0f)
        mListener.onDATUpdateProgress(progress)
    }

    private fun handleDatUpdateStarted() {
        mListener.onDATUpdateStarted()
    }

    private fun handleScanCompleted(intent: Intent) {
        val details = VSMScanCompletedDetails(intent)
        mListener.onScanCompleted(details)
    }

    private fun handleScanReport(intent: Intent) {
        val adapter = VSMProgressReportAdapter(intent)
        if (percentAlterationEnabled) {
            McLog.d(TAG, "onScanReportReceived: altering the percent: $percentAlterationEnabled")
            // Caps the reported progress at 98 percent, so the UI never shows completion from a
            // report; only the completed event should finish the progress display.
            adapter.alterPercentNotToCompletion(percentAlterationEnabled, 0.98f)
        }
        mListener.onScanReportReceived(adapter)
    }

    private fun handleScanStarted() {
        mListener.onScanStarted()
    }

    private fun handleScanState(intent: Intent) {
        val details = VSMStateDetails(intent)
        mListener.onScanDetailsEventReceived(details)
    }

    private fun handleThreatDetected(intent: Intent) {
        val adapter = VSMThreatsAdapter(intent, "threats")
        //detections from RTS are not forwarded
        if (!adapter.isDetectionFromRTS) {
            mListener.onThreatDetected(adapter)
        }
    }

    private fun handleThreatsCount(intent: Intent) {
        // A missing count reads as 0, the same as no threats.
        val filteredThreatsCount = intent.getIntExtra("filtered_threats_count", 0)
        mListener.onTotalThreatCount(filteredThreatsCount)
    }

    /**
     * To change the percent alteration option
     * @param enable enable to enable percent alteration, otherwise disable.
     */
    fun enablePercentAlteration(enable: Boolean) {
        // Affects only reports received after this call; earlier adapters keep whatever alteration
        // they already got.
        percentAlterationEnabled = enable
    }

    /**
     * Retrieve EventListener, this is appropriate for testing only purpose.
     * @return ScanEventListener the listener.
     */
    @get:VisibleForTesting
    internal val listenerForTesting: ScanEventListener
        get() = mListener

    /**
     * To register receiver to listen for DAT events.
     * Specify the corresponding actions of incoming event.
     */
    fun listenForDATEvent(): VSMEventResponseHandler {
        val filter = IntentFilter(BaseActionVSMScan.getAction("DAT_UPDATE_STARTED"))
        filter.addAction(BaseActionVSMScan.getAction("DAT_UPDATE_PROGRESS"))
        filter.addAction(BaseActionVSMScan.getAction("DAT_UPDATE_COMPLETED"))
        registerAppReceiver(filter)
        // The flag records only that some registration happened, not which one; unregister depends
        // on it to skip the call when nothing was registered.
        registered = true
        return this
    }

    /**
     * To register receiver to listen for scan events.
     * Specify the corresponding actions of incoming event.
     */
    fun listenForScanEvents(): VSMEventResponseHandler {
        val filter = IntentFilter(BaseActionVSMScan.getAction("SCAN_STARTED"))
        filter.addAction(BaseActionVSMScan.getAction("SCAN_REPORT"))
        filter.addAction(BaseActionVSMScan.getAction("SCAN_COMPLETED"))
        // Each listenFor call registers the same receiver again with another filter; one
        // unregister call removes all of them, since they share one receiver.
        registerAppReceiver(filter)
        registered = true
        return this
    }

    /**
     * To register receiver to listen for scan state events.
     * Specify the corresponding actions of incoming event.
     */
    fun listenForScanState(): VSMEventResponseHandler {
        val filter = IntentFilter(BaseActionVSMScan.getAction("QUERY_STATE"))
        registerAppReceiver(filter)
        registered = true
        return this
    }

    /**
     * To register receiver to listen for total and incremental threats
     * Specify the corresponding actions of incoming event.
     */
    fun listenForThreatsEvent(): VSMEventResponseHandler {
        val filter = IntentFilter(com.zenrivio.vsm.action.base.BaseActionVSMScan.getAction("THREAT_DETECTED"))
        filter.addAction(com.zenrivio.vsm.action.base.BaseActionVSMScan.getAction("GET_THREATS_COUNT"))
        registerAppReceiver(filter)
        registered = true
        return this
    }

    private fun registerAppReceiver(filter: IntentFilter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 and later require an export flag; not exported means only this app's
            // broadcasts reach the receiver.
            mContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            mContext.registerReceiver(receiver, filter)
        }
    }

    /**
     * Must call this function to unregister the receiver once it is no longer required.
     */
    fun unregister() {
        if (registered) {
            try {
                mContext.unregisterReceiver(receiver)
            } catch (e: Exception) {
                McLog.w(TAG, "Unregistering fails:$e")
            }
            registered = false
        }
    }

    /**
     * To response different types of broadcast events
     */
    interface ScanEventListener {
        /**
         * For scan events
         */
        fun onScanStarted()

        /**
         * For scan report
         */
        fun onScanReportReceived(report: VSMProgressReportAdapter)

        /**
         * Scan completed event
         */
        fun onScanCompleted(scanCompletedDetail: VSMScanCompletedDetails)

        /**
         * For DAT update events
         */
        fun onDATUpdateStarted()

        /**
         * For DAT update progress.
         */
        fun onDATUpdateProgress(progress: Float)

        /**
         * For DAT Update completed
         */
        fun onDATUpdateCompleted(updateDetail: ScanUpdatedDetail)

        /**
         * For scan state
         */
        fun onScanDetailsEventReceived(vsmStateDetails: VSMStateDetails)

        /**
         * Threats detected
         */
        fun onThreatDetected(threats: VSMThreatsAdapter)

        /**
         * For threats count
         */
        fun onTotalThreatCount(count: Int)
    }

    companion object {
        private const val TAG = "VSM.ScanEvtHdlr"
    }

}
