/*
 * Starts safe browsing for a command and answers with the outcome under that command's id. run
 * publishes StartSB with a new LiveData and attaches a one-shot observer on the main thread. The
 * first Bundle it receives decides which flags ExternalProvider stores and whether an ON or an OFF
 * SBStartSmbStateEvent is published.
 */
package com.zenrivio.safebrowsing.action

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.android.mcafee.common.event.StartSB
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog
import com.zenrivio.safebrowsing.dagger.SBComponentProvider
import com.zenrivio.safebrowsing.event.SBStartSmbStateEvent
import com.zenrivio.safebrowsing.provider.ExternalProvider
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ActionSMBStartSB(application: Application, event: Event) : AndroidActionASync(application, event) {

    companion object {
        private const val TAG = "ActionSMBStartSB"
        private const val COMMAND_ID = "commandId"
    }

    @Inject
    lateinit var externalProvider: ExternalProvider

    override fun run() {
        super.run()
        McLog.d(TAG, "ActionSMBStartSB invoked")
        (application as SBComponentProvider).getSBComponent().inject(this)
        // A missing commandId becomes the text "null" through toString, and the reply events carry
        // that text.
        val mCommandId = event.data[COMMAND_ID].toString()
        try {
            val liveData = MutableLiveData<Bundle>()
            StartSB(liveData, true).publish()
            // observeForever must be called on the main thread, so attaching the observer is
            // posted to Dispatchers.Main and run returns without waiting for the result.
            GlobalScope.launch(Dispatchers.Main) {
                liveData.observeForever(object : Observer<Bundle> {
                    override fun onChanged(value: Bundle) {
                        // The observer removes itself on the first value, so later posts to the
                        // same LiveData cause no further writes or events.
                        liveData.removeObserver(this)
                        // A missing status is read as "failed", so it takes the else branch along
                        // with any text other than "connected" or "error".
                        when (value.getString("status") ?: "failed") {
                            "connected" -> {
                                externalProvider.updatedSBConnectionStatus(true)
                                externalProvider.updateSBConnectManually(false)
                                SBStartSmbStateEvent(
                                    "SB_START_STATUS_COMMAND_SET",
                                    "ON",
                                    mCommandId,
                                    true
                                ).publish()
                            }
                            "error" -> {
                                McLog.d(TAG, "error in connecting safe browsing")
                                externalProvider.updatedSBConnectionStatus(false)
                                externalProvider.updateSBConnectManually(false)
                                SBStartSmbStateEvent(
                                    "SB_START_STATUS_COMMAND_SET",
                                    "OFF",
                                    mCommandId,
                                    false
                                ).publish()
                            }
                            else -> {
                                // Unlike the error branch, this branch leaves the manual-connect
                                // flag as it was and only marks the connection as down.
                                externalProvider.updatedSBConnectionStatus(false)
                                SBStartSmbStateEvent(
                                    "SB_START_STATUS_COMMAND_SET",
                                    "OFF",
                                    mCommandId,
                                    false
                                ).publish()
                            }
                        }
                    }
                })
            }
        } catch (ex: Exception) {
            // Only throws from building the LiveData, publishing StartSB or launching the
            // coroutine reach this catch, and the reply is the same OFF event the failure branches
            // send.
            McLog.d(TAG, "Ex: " + ex.stackTraceToString())
            SBStartSmbStateEvent(
                "SB_START_STATUS_COMMAND_SET",
                "OFF",
                mCommandId, false
            ).publish()
        }
    }

}
