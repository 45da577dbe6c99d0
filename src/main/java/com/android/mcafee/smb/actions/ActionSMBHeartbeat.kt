/*
 * Sends an SMB heartbeat. After injecting its data provider and repository from the application's
 * SMB component, it publishes an AgentPingSmbStateEvent tagged AGENT_PING, but only when the
 * provider reports internet access.
 */
package com.android.mcafee.smb.actions

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.smb.SMBRepository
import com.android.mcafee.smb.dagger.SMBComponentProvider
import com.android.mcafee.smb.events.AgentPingSmbStateEvent
import com.android.mcafee.smb.providers.ExternalDataProvider
import com.zenrivio.android.debug.McLog

import javax.inject.Inject

class ActionSMBHeartbeat(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    lateinit var mExternalDataProvider: ExternalDataProvider

    @Inject
    lateinit var smbRepo: SMBRepository

    override fun run() {
        super.run()

        McLog.d("ActionSMBHeartbeat", "ActionSMBHeartbeat invoked")

        // Injection comes before the connectivity check, which reads the lateinit provider.
        val component = (application as SMBComponentProvider).getSMBComponent()
        component.inject(this)

        // Offline runs skip the ping entirely; nothing is queued here for a later attempt.
        if (mExternalDataProvider.isInternetAvailable(application.applicationContext)) {
            McLog.d("ActionSMBHeartbeat", "Sending Heartbeat")
            AgentPingSmbStateEvent("AGENT_PING").publish()
        }
    }

    companion object
}
