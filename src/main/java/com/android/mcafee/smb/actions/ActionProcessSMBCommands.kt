/*
 * Runs as an asynchronous action that injects a data provider and a ProcessCommandHandlerImpl from
 * the application's SMB component. It then checks connectivity through the provider and logs when
 * a connection is available.
 */
package com.android.mcafee.smb.actions

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.smb.commandhandlers.ProcessCommandHandlerImpl
import com.android.mcafee.smb.dagger.SMBComponentProvider
import com.android.mcafee.smb.providers.ExternalDataProvider
import com.zenrivio.android.debug.McLog

import javax.inject.Inject

class ActionProcessSMBCommands(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    lateinit var mExternalDataProvider: ExternalDataProvider

    @Inject
    lateinit var processCommandHandlerImpl: ProcessCommandHandlerImpl

    override fun run() {
        super.run()

        McLog.d("ActionProcessSMBCommands", "ActionProcessSMBCommands invoked")

        // The cast assumes the Application implements SMBComponentProvider; otherwise a
        // ClassCastException is thrown before any injection happens.
        val component = (application as SMBComponentProvider).getSMBComponent()
        component.inject(this)

        // Without a connection the method returns silently, with no log.
        if (mExternalDataProvider.isInternetAvailable(application.applicationContext)) {
            McLog.d(
                "ActionProcessSMBCommands",
                "Internet available for fetching and processing commands"
            )
        }
    }

    companion object
}
