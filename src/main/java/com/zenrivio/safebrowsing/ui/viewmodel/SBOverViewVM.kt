/*
 * Backs the Safe Browsing overview screen by keeping a Compose string state that reads
 * "connected", "disconnected" or "inprogress". Enabling or disabling publishes a StartSB or StopSB
 * event that carries eventLiveData, then listens on that LiveData for two seconds for a result
 * Bundle. A receiver for the "SB_FilterPod" broadcast action is a second path for results. Both
 * paths end in emitSbStatus, which rereads the AppStateManager flags, and for SMB subscriptions
 * they also publish connection or command-status events. The caller pairs registerBroadCast with
 * unRegisterBroadCast, and calls setSnackBarState before filter pod errors can show a snackbar.
 */
package com.zenrivio.safebrowsing.ui.viewmodel

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.android.mcafee.common.event.EventDeleteExecutedCommands
import com.android.mcafee.common.event.EventSendCommandStatus
import com.android.mcafee.common.event.StartSB
import com.android.mcafee.common.event.StopSB
import com.android.mcafee.common.utils.VectorName
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.ResponseModelConverterUtil
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.debug.McLog
import com.zenrivio.android.sdk.analytics.ScreenAnalytics
import com.zenrivio.android.sdk.analytics.ScreenCardAnalytics
import com.zenrivio.safebrowsing.ui.R
import com.zenrivio.safebrowsing.utils.SBAnalyticsConstants
import com.zenrivio.safebrowsing.utils.SBConnectedSmbStateEvent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SBOverViewVM @Inject constructor(context: Application, mAppStateManager: AppStateManager) : AndroidViewModel(context) {

    companion object{
        const val TAG = "SBOverViewVM"
    }
    private var appStateManager: AppStateManager = mAppStateManager
    /**
     * Handed to StartSB and StopSB so their handler can post a result Bundle with a "status" key;
     * the LiveData keeps the last posted value between requests, which is why observeData guards
     * against redelivery.
     */
    private val eventLiveData = MutableLiveData<Bundle>()
    private val application = context

    private var coroutineScope: CoroutineScope? = null
    private var snackbarHostState: SnackbarHostState? = null

    /**
     * Computed once at construction and refreshed only by emitSbStatus.
     */
    private var sbConnected: Boolean = isSafeBrowsingEnabled()


    /**
     * Compose state read by the UI; it holds "connected", "disconnected" or, after
     * setSbInProgressState, "inprogress".
     */
    private var sbStatusState = mutableStateOf(status(sbConnected))

    fun getContext(): Application {
        return application
    }

    fun getSbStatusStateValue(): MutableState<String> {
        return sbStatusState
    }

    /**
     * Replaces the state object itself, so later writes from emitSbStatus and setSbInProgressState
     * go to the new object, and readers still holding the old one stop seeing updates.
     */
    fun setSbStatusStateValue(sbStatusState: MutableState<String>) {
        this.sbStatusState = sbStatusState
    }

    private var filterPodReceiver: BroadcastReceiver = FilterPodReceiver()

    // Safe Browsing counts as connected once setup is done and it is connected automatically or manually
    private fun isSafeBrowsingEnabled(): Boolean {
        return appStateManager.isSafeBrowsingSetupCompleted &&
                (appStateManager.isSafeBrowsingConnected || appStateManager.isSBConnectedManually)
    }

    private fun status(connected: Boolean): String {
        return if (connected) "connected" else "disconnected"
    }

    /*
    Observe the event updates
     */
    private fun observeData() {
        // observeForever delivers any Bundle already held by eventLiveData synchronously during
        // registration; raising the flag around the call makes the observer drop that stale result
        // from an earlier request.
        ignoreRetainedBundle = true
        eventLiveData.observeForever(statusObserver)
        ignoreRetainedBundle = false
        // After two seconds the observer is removed whether or not a result arrived, and the state
        // is recomputed from AppStateManager, which replaces any "inprogress" label.
        CoroutineScope(Dispatchers.Main).launch {
            delay(2000)
            removeStatusObserver()
            emitSbStatus()
        }

    }

    private fun removeStatusObserver() {
        // Does nothing when no observer is active, so the call from onCleared after the timeout
        // has no effect.
        if (eventLiveData.hasActiveObservers()) {
            eventLiveData.removeObserver(statusObserver)
            McLog.d(TAG, "removed the observer")
        }
    }

    // True while observeForever delivers the value retained from an earlier request
    private var ignoreRetainedBundle = false

    // Observer to observe the status for Safe Browsing
    private val statusObserver = object : Observer<Bundle> {
        override fun onChanged(bundle: Bundle) {
            if (ignoreRetainedBundle) {
                return
            }
            // A missing status becomes "failed", which falls to the else branch and is treated as
            // disconnected.
            val status = bundle.getString("status") ?: "failed"
            McLog.d(TAG, "SB Switched status received status:$status")
            when (status) {
                "connected" -> {
                    McLog.d(TAG, "safe browsing connected")
                    // This branch does not call updateSBConnectionStatus; it only recomputes the
                    // state and, for SMB, reports the pending commands.
                    emitSbStatus()
                    changeSbStatusForSMB()
                }
                "disconnected" -> {
                    McLog.d(TAG, "safe browsing disconnected")
                    updateSBConnectionStatus(false)
                    emitSbStatus()
                }
                "error" -> {
                    McLog.d(TAG, "error in connecting safe browsing")
                    // Error analytics are sent only when the Bundle carries an "error_message"
                    // string.
                    bundle.getString("error_message")
                        ?.let { handleSbErrorAnalytics(it) }
                    updateSBConnectionStatus(false)
                    emitSbStatus()
                }
                else -> {
                    McLog.d(TAG, "safe browsing disconnected")
                    updateSBConnectionStatus(false)
                    emitSbStatus()

                }
            }
        }
    }

    fun changeSbStatusForSMB() {
        //Update the status of the Safe Browsing commands only when it is an SMB Subscription.
        if (appStateManager.isSmbSubscription) {
            // Runs on the IO dispatcher in a new scope that is not tied to the view model, so it
            // keeps running after the screen is cleared.
            CoroutineScope(Dispatchers.IO).launch {
                val smbCommandJson = appStateManager.smbCommandJson
                if (smbCommandJson.isNotEmpty()) {
                    val commands = ResponseModelConverterUtil.Util.getCommandDataModel(smbCommandJson)
                    val sbCommands = mutableListOf<ResponseModelConverterUtil.CommandDataModel>()
                    for (command in commands.commandList) {
                        // Vector names are upper-cased before they are compared with
                        // VectorName.SAFE_BROWSING.name, so case differences in the stored JSON do
                        // not matter; only DEFAULT or FETCHED commands are collected.
                        if (command.vectorName.uppercase() == VectorName.SAFE_BROWSING.name) {
                            if ((command.status == ResponseModelConverterUtil.Status.DEFAULT.name || command.status == ResponseModelConverterUtil.Status.FETCHED.name)) {
                                sbCommands.add(command)
                            }

                        }

                    }
                    //Send the status of each pending Safe Browsing command
                    for (command in sbCommands) {
                        // Each collected command gets its own event carrying its reference id and
                        // its current status, so three pending commands publish three events.
                        val eventSendCommandStatus = EventSendCommandStatus()
                        eventSendCommandStatus.data["command_id"] = command.commandRefId
                        eventSendCommandStatus.data["existing_status"] = command.status
                        eventSendCommandStatus.publish()
                    }
                }
                // Published even when the stored JSON is empty, because it sits outside the
                // isNotEmpty check.
                val deleteCommand = EventDeleteExecutedCommands()
                deleteCommand.publish()
            }
        }
    }

    fun disableSB() {
        // The observer is attached before the event is published; a result posted earlier would
        // arrive during observeForever and be dropped as retained.
        observeData()
        McLog.d(TAG, "Disabling SB")
        StopSB(eventLiveData, true).publish()
    }

    fun emitSbStatus() {
        // The shown state comes from the stored flags, not from the reported status; for example,
        // a "connected" Bundle still shows "disconnected" if setup is not marked complete.
        sbConnected = isSafeBrowsingEnabled()
        McLog.d(TAG, "emitSbStatus cached SB $sbConnected")
        sbStatusState.value = status(sbConnected)
    }


    fun enableSB() {
        observeData()
        McLog.d(TAG, "Enabling SB")
        StartSB(eventLiveData, true).publish()
    }

    // Function to handle the error analytics for Safe Browsing
    fun handleSbErrorAnalytics(errorMsg: String) {
        ErrorActionAnalytics(
            screenName = "sb_service_off",
            errorCode = SBAnalyticsConstants.SB_ERROR_CODE,
            errorMessage = errorMsg
        ).publish()
    }


    fun isReverse(): String {
        return application.resources.getString(R.string.sb_safe_browsing)
    }

    fun noInternetDeepLink(): Uri {
        return NavigationUri.URI_NO_INTERNET.getUri(
            application.resources.getString(R.string.sb_safe_browsing),
            "NETWORK_CHECK"
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Detaches statusObserver if the two-second window is still open, since observeForever is
        // not bound to any lifecycle.
        removeStatusObserver()
    }

    fun registerBroadCast() {
        McLog.d(TAG, "broad cast registered")
        val intentFilter = IntentFilter("SB_FilterPod")
        // API 33 and above use the framework overload and older versions use ContextCompat, both
        // with the not-exported flag, so other apps cannot deliver this action to the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getApplication<Application>().registerReceiver(filterPodReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            ContextCompat.registerReceiver(getApplication<Application>(), filterPodReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }

    fun sendScreenAnalytics(
        analyticsName: String = "safe_browsing_landing_page",
        screenCard: String = "screen",
        screenType: String = "details",
        screenDetails: String,
        ) {
        // Any screenCard other than "screen" sends ScreenCardAnalytics, which carries no
        // screenCard field.
        if (screenCard == "screen") {
            ScreenAnalytics(
                screenName = analyticsName,
                feature = "safe_browsing",
                category = "protection",
                trigger = "manual",
                screenType = screenType,
                screenDetails = screenDetails,
                screenCard = screenCard,
                screenFlow = "dashboard"
            ).publish()
        } else {
            ScreenCardAnalytics(
                screenName = analyticsName,
                feature = "safe_browsing",
                category = "protection",
                trigger = "manual",
                screenType = screenType,
                screenDetails = screenDetails,
                screenFlow = "dashboard"
            ).publish()
        }
    }

    fun setSbInProgressState() {
        // The label stays until the next emitSbStatus, which observeData schedules two seconds
        // after a request.
        sbStatusState.value = "inprogress"
    }

    /**
     * The filter pod error snackbar needs both of these; until they are set, both are null and the
     * error path skips the snackbar.
     */
    fun setSnackBarState(snackState: SnackbarHostState, coroutineScope: CoroutineScope) {
        this.snackbarHostState = snackState
        this.coroutineScope = coroutineScope
    }

    inner class FilterPodReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            McLog.d(TAG, "broadcast received for fliter pod")
            // Missing extras default to "failed" and an empty error message; unlike the LiveData
            // path, "connected" here passes true to updateSBConnectionStatus.
            val status = intent?.getStringExtra("status") ?: "failed"
            val errorMsg = intent?.getStringExtra("errorMsg") ?: ""
            when (status) {
                "connected" -> {
                    McLog.d(TAG, "safe browsing connected via filter pod")
                    updateSBConnectionStatus(true)
                    emitSbStatus()
                }
                "disconnected" -> {
                    McLog.d(TAG, "safe browsing disconnected via filter pod")
                    updateSBConnectionStatus(false)
                    emitSbStatus()
                }
                "error" -> {
                    McLog.d(TAG, "error in connecting safe browsing via filter pod errorMsg $errorMsg")
                    coroutineScope?.launch {
                        snackbarHostState?.showSnackbar(
                            message = "Custom Snackbar"
                        )
                    }
                    // Analytics are sent even when errorMsg is empty.
                    handleSbErrorAnalytics(errorMsg)
                    updateSBConnectionStatus(false)
                    emitSbStatus()
                }
                else -> {
                    McLog.d(TAG, "safe browsing status $status via filter pod")
                    updateSBConnectionStatus(false)
                    emitSbStatus()
                }
            }
        }
    }

    fun unRegisterBroadCast() {
        McLog.d(TAG,"broad cast un-registered")
        // Any exception from unregistering, such as when the receiver was never registered, is
        // swallowed, so this can be called without checking.
        try {
            getApplication<Application>().unregisterReceiver(filterPodReceiver)
        } catch (ex: Exception) {
        }
    }

    fun updateSBConnectionStatus(sbStatus: Boolean) {
        McLog.d(TAG, "updateSBConnectionStatus $sbStatus")
        // Only SMB subscriptions publish the SB_START_STATUS event; for other subscriptions this
        // just logs.
        if (appStateManager.isSmbSubscription) {
            SBConnectedSmbStateEvent("SB_START_STATUS", sbStatus).publish()
        }
    }

}
