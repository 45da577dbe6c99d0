/*
 * Runs when the VPN has to be unregistered. It injects its dependencies, records whether the VPN
 * was active, and then asks the foreground service to unregister by sending it an intent limited
 * to this app's package.
 */
package com.zenrivio.vpn.action

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.service.McServiceInvokeHandler
import com.android.mcafee.service.impl.McForegroundService
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.vpn.dagger.VPNComponentProvider
import javax.inject.Inject

/**
 * This class handles action when VPN needs to unregister .
 */
class ActionUnregisterVPN(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    lateinit var appLocalStateManager: AppLocalStateManager

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    internal lateinit var mMcServiceInvokeHandler: McServiceInvokeHandler

    /**
     * Injection must happen before any lateinit field is read, because reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun run() {
        super.run()
        (application as VPNComponentProvider).getVPNComponent().inject(this)

        //Remember that the VPN was on before sign out
        if(appLocalStateManager.isVPNConnected() || appStateManager.isVPNStartedManually) {
            // This only ever sets the flag to true; when neither condition holds, the stored value
            // is left as it was.
            appStateManager.preSignOutVpnStatus = true
        }

        val intent = Intent("com.zenrivio.pps.vpn.action.unregister")
        intent.setPackage(application.packageName)
        mMcServiceInvokeHandler.startForegroundService(McForegroundService.SERVICE_NAME, intent)
    }
}
