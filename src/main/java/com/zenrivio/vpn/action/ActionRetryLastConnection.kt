/*
 * Asks the app's foreground service to retry the last VPN connection. It injects the service
 * invoke handler, builds an intent with the retry action limited to this app's package, and starts
 * the service with it.
 */
package com.zenrivio.vpn.action

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.service.McServiceInvokeHandler
import com.android.mcafee.service.impl.McForegroundService
import com.zenrivio.vpn.dagger.VPNComponentProvider
import javax.inject.Inject

class ActionRetryLastConnection(application: Application, event: Event) :
    AndroidActionASync(application, event) {
    @Inject
    internal lateinit var mMcServiceInvokeHandler: McServiceInvokeHandler

    override fun run() {
        super.run()
        (application as VPNComponentProvider).getVPNComponent().inject(this)
        val intent = Intent("com.zenrivio.pps.vpn.action.retry_last_connection")
        // The package is set so that only this app's own service receives the intent.
        intent.setPackage(application.packageName)
        mMcServiceInvokeHandler.startForegroundService(McForegroundService.SERVICE_NAME, intent)
    }
}
