/*
 * Asks the app's foreground service to start the VPN. After injection it sends an intent with the
 * start action, limited to this app's package, through the service invoke handler.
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

class ActionStartVPN(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    internal lateinit var mMcServiceInvokeHandler: McServiceInvokeHandler

    override fun run() {
        super.run()

        (application as VPNComponentProvider).getVPNComponent()
            .inject(this)

        val intent = Intent("com.zenrivio.pps.vpn.action.start")
        // Limits delivery to this app, so only its own foreground service handles the start
        // action.
        intent.setPackage(application.packageName)
        mMcServiceInvokeHandler.startForegroundService(McForegroundService.SERVICE_NAME, intent)
    }
}
