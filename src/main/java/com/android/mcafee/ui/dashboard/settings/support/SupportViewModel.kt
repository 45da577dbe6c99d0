/*
 * Drives the support screen's debug monitoring by publishing command-bus events to start, stop,
 * resume, clear and report monitoring, and exposes the current state through liveData. Each state
 * query goes out as a DebugMonitorGetEvent carrying stateData. When a Bundle lands there, the
 * mediator source runs onChanged to rebuild logState and then posts it. A receiver registered at
 * construction re-queries the state whenever the posting-completed broadcast arrives, and
 * onCleared unregisters it. Start and resume switch the loggers to the enabled clear policy, while
 * reset restores the default one.
 */
package com.android.mcafee.ui.dashboard.settings.support

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.android.mcafee.events.EventResumeDebugMonitoring
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.CipherLogger
import com.zenrivio.android.debug.FileLogger
import com.zenrivio.android.debug.McLog
import javax.inject.Inject
import javax.inject.Named

/**
 * Although this implements Observer<Bundle>, onChanged runs from the liveData source set up in
 * init rather than through an observe call.
 */
class SupportViewModel @Inject
constructor(
    application: Application,
    var mStateManager: AppStateManager,
    private val mCipherLogger: CipherLogger,
    @Named("Default")
    private val mDefaultClearPolicy: FileLogger.ClearPolicy,
    @Named("EnabledClearPolicy")
    private val mEnabledClearPolicy: FileLogger.ClearPolicy
) : AndroidViewModel(application), Observer<Bundle> {

    companion object {
        /**
         * Action of the broadcast that makes PostingDataSuccess issue a fresh state query.
         */
        const val ACTION_RECEIVER = "com.zenrivio.pps.debug.monitor.posting_completed"
        const val STATE_INVALID = -1
        const val STATE_IDLE = 0
        const val STATE_RUNNING = 1
    }

    // Holds STATE_INVALID with no zip path until the first Bundle arrives; each onChanged replaces
    // it whole.
    private var logState: LogState = LogState(STATE_INVALID, null)
    private val stateData: MutableLiveData<Bundle> = MutableLiveData()
    private val postingReceiver = PostingDataSuccess()

    val liveData: MediatorLiveData<LogState> = MediatorLiveData()

    init {
        application.registerReceiver(postingReceiver, IntentFilter(ACTION_RECEIVER))
        // onChanged must run before postValue so that the newly built logState is the value
        // published.
        liveData.addSource(stateData) {
            onChanged(it)
            liveData.postValue(logState)
        }
        // Zero delay, so the state is requested as soon as the view model exists.
        requestMonitoringState(0)
    }

    override fun onChanged(value: Bundle) {
        val state = value.getInt("state")
        McLog.d("SupportViewModel", "onChanged State:$state")

        var path: String? = null
        val status = value.getBoolean("status")
        // The path is kept only when status is true: a Bundle with status false yields a null path
        // even if it holds one, and reportMonitoring then publishes nothing.
        if (status) {
            path = value.getString("zip_file_path")
        }
        logState = LogState(state, path)
        McLog.d("SupportViewModel", "onChanged status:$status, zipFileName:$path")
    }

    // Applies one policy to the cipher logger and to each FileLogger among McLog's loggers;
    // loggers of other types are skipped.
    private fun applyClearPolicy2(clearPolicy: FileLogger.ClearPolicy) {
        mCipherLogger.applyClearPolicy(clearPolicy)

        val loggers = McLog.getLoggers()
        for (logger in loggers) {
            if (logger is FileLogger) {
                logger.applyClearPolicy(clearPolicy)
            }
        }
    }

    /**
     * Refresh monitoring state after specified interval in milliseconds
     */
    private fun requestMonitoringState(delayInMS: Long) {
        McLog.d("SupportViewModel", "getMonitoringState")
        // The event carries stateData, so the reply arrives as a Bundle there and flows through
        // the mediator into liveData.
        val event: Event = DebugMonitorGetEvent(stateData)
        event.delayedInMillis = delayInMS
        Command.publish(event)
    }

    override fun onCleared() {
        super.onCleared()
        // Pairs with the registration in init on the same application context.
        getApplication<Application>().unregisterReceiver(postingReceiver)
    }

    fun reportMonitoring() {
        McLog.d("SupportViewModel", "reportMonitoring")
        // Without a zip path from the last successful state, no report event is published.
        logState.mZipFileName?.let {
            Command.publish(
                DebugMonitorReportMonitorEvent(
                    it,
                    null, mStateManager.cspAppId
                )
            )
        }
    }

    fun resetMonitoring() {
        McLog.d("SupportViewModel", "resetMonitoring with clear policy:$mDefaultClearPolicy")
        Command.publish(DebugMonitorClearMonitorEvent())
        applyClearPolicy2(mDefaultClearPolicy)
    }

    fun resumeMonitoring() {
        McLog.d("SupportViewModel", "resumeMonitoring with clear policy:$mEnabledClearPolicy")
        Command.publish(EventResumeDebugMonitoring())
        // This query is delayed 1000 ms, unlike the zero-delay queries in init and the receiver.
        requestMonitoringState(1000)
        applyClearPolicy2(mEnabledClearPolicy)
    }

    fun startMonitoring() {
        McLog.d("SupportViewModel", "startMonitoring with clear policy:$mEnabledClearPolicy")
        Command.publish(DebugMonitorStartMonitorEvent())
        requestMonitoringState(1000)
        applyClearPolicy2(mEnabledClearPolicy)
    }

    fun stopMonitoring() {
        McLog.d("SupportViewModel", "stopMonitoring")
        // Unlike start and resume, stopping requests no new state and leaves the clear policy
        // unchanged.
        Command.publish(DebugMonitorStopMonitorEvent(mStateManager.cspAppId))
    }

    inner class PostingDataSuccess : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            /**
             * Refresh monitoring state after specified interval in milliseconds
             */
            requestMonitoringState(0)
        }
    }
}
