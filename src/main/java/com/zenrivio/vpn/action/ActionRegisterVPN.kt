/*
 * Injects the service invoke handler, then asks it to start the named foreground service with a
 * register intent.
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

class ActionRegisterVPN(context: Application, event: Event) : AndroidActionASync(context, event) {

    @Inject
    internal lateinit var mMcServiceInvokeHandler : McServiceInvokeHandler
    /**
     * Action doWork
     */
    override fun run() {
        super.run()
        (application as VPNComponentProvider).getVPNComponent().inject(this)
        val intent = Intent("com.zenrivio.pps.vpn.action.register")
        // Setting the package limits delivery to components inside this app instead of any app
        // that handles the same action.
        intent.setPackage(application.packageName)
        // call here to start service
        mMcServiceInvokeHandler.startForegroundService(McForegroundService.SERVICE_NAME,intent,false)
    }
}
