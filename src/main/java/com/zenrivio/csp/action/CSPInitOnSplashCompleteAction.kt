/*
 * An asynchronous event-bus action that starts CSP initialization. When run, it injects its
 * CSPManager through the application's CSP component and then calls initializeCSP.
 */
package com.zenrivio.csp.action

import android.app.Application

import androidx.annotation.Keep

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.csp.dagger.CSPComponentProvider
import com.zenrivio.csp.services.CSPManager

import javax.inject.Inject

@Keep
class CSPInitOnSplashCompleteAction (
    application: Application,
    event: Event
) :
    AndroidActionASync(application, event) {

    @Inject
    lateinit var cspManager: CSPManager

    override fun run() {
        super.run()
        (application as CSPComponentProvider).getCSPComponent().inject(this)
        cspManager.initializeCSP()
    }
}
