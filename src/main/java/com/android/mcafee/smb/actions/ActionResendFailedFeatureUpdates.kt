/*
 * Asks the injected ProcessStatesHandler to resend state updates that earlier failed to reach the
 * server, after injecting itself from the application's SMB component.
 */
package com.android.mcafee.smb.actions

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.smb.dagger.SMBComponentProvider
import com.android.mcafee.smb.stateshandler.ProcessStatesHandler

import javax.inject.Inject

class ActionResendFailedFeatureUpdates(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    lateinit var processStatesHandler: ProcessStatesHandler

    override fun run() {
        super.run()
        val component = (application as SMBComponentProvider).getSMBComponent()
        // Must run before the handler call, which would otherwise read an uninitialized lateinit
        // field.
        component.inject(this)
        processStatesHandler.resendFailedStatesToServer()
    }
}
