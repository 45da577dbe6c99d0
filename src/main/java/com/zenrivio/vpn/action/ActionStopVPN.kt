/*
 * Asks the app's foreground service to stop the VPN. It passes along whether the stop was manual,
 * taking that flag from the event data. The intent is limited to this app's package and started
 * through the injected service invoke handler.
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

class ActionStopVPN(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    internal lateinit var mMcServiceInvokeHandler: McServiceInvokeHandler

    override fun run() {
        super.run()

        (application as VPNComponentProvider).getVPNComponent()
            .inject(this)

        val intent = Intent("com.zenrivio.pps.vpn.action.stop")
        // This is null when the key is missing or not a Boolean, and the nullable value is
        // forwarded to the service unchanged.
        val manualAction =
            event.data["manualAction"] as? Boolean
        intent.putExtra("manualAction", manualAction)
        // Limits delivery to this app's own service.
        intent.setPackage(application.packageName)
        mMcServiceInvokeHandler.startForegroundService(McForegroundService.SERVICE_NAME, intent)
    }
}
