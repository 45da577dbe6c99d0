/*
 * Hands the data carried by its triggering event to the injected ProcessStatesHandler, after
 * injecting itself from the application's SMB component.
 */
package com.android.mcafee.smb.actions

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.smb.dagger.SMBComponentProvider
import com.android.mcafee.smb.stateshandler.ProcessStatesHandler
import com.zenrivio.android.debug.McLog

import javax.inject.Inject

class ActionNotification(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    lateinit var processStatesHandler: ProcessStatesHandler

    override fun run() {
        super.run()

        McLog.d("ActionNotification", " invoked")

        val component = (application as SMBComponentProvider).getSMBComponent()
        component.inject(this)

        val map = event.data

        // An empty event map is ignored, so the handler only sees events that carry state data.
        if (map.isNotEmpty()) {
            processStatesHandler.startReceivedStateProcessing(map)
        }
    }

    companion object
}
