/*
 * Hands the event's data to the state processing handler, but only for devices on an SMB
 * subscription. Injection has to run first so that both lateinit fields are set. There is no
 * try/catch here, so a failure propagates to the caller.
 */
package com.android.mcafee.smb.actions

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.smb.dagger.SMBComponentProvider
import com.android.mcafee.smb.providers.ExternalDataProvider
import com.android.mcafee.smb.stateshandler.ProcessStatesHandler
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

class ActionAllFeatureStateHandler(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    companion object {
        private const val TAG = "ActionAllFeatureStateHandler"
    }

    @Inject
    lateinit var processStatesHandler: ProcessStatesHandler

    @Inject
    lateinit var externalDataProvider: ExternalDataProvider

    override fun run() {
        super.run()
        McLog.d(TAG, "ActionProcessSMBCommands invoked")

        (application as SMBComponentProvider).getSMBComponent().inject(this)

        val data = event.data
        // A device without a subscription, or an event with empty data, ends the action without
        // any processing.
        if (externalDataProvider.isSmbSubscription) {
            if (data.isNotEmpty()) {
                processStatesHandler.startReceivedStateProcessing(data)
            }
        }

    }
}
