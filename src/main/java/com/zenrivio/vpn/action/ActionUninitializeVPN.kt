/*
 * Tears down VPN state when the VPN feature is turned off. After injection it checks the feature
 * flag, and if the flag is enabled nothing happens. Otherwise it sends an unregister intent to the
 * app's foreground service, marks the VPN as disconnected in local state, and clears the flag
 * recording a manual start.
 */
package com.zenrivio.vpn.action

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.service.McServiceInvokeHandler
import com.android.mcafee.service.impl.McForegroundService
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.dagger.VPNComponentProvider
import javax.inject.Inject

class ActionUninitializeVPN(application: Application, event: Event) :
    AndroidActionASync(application, event) {
    companion object {
        const val TAG = "ActionUninitializeVPN"
    }

    @Inject
    internal lateinit var mMcServiceInvokeHandler: McServiceInvokeHandler

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var appLocalStateManager: AppLocalStateManager

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    lateinit var mLedgerManager: LedgerManager

    override fun run() {
        super.run()
        (application as VPNComponentProvider).getVPNComponent()
            .inject(this)

        // Only the first element of the returned pair decides the outcome; the second is not read.
        val isVpnEnabled = featureManager.isFeatureEnabled(Feature.VPN).first
        if (!isVpnEnabled) {
            McLog.d(
                "ActionInitializeVPN",
                "VPN not enabled. Unitializing "
            )
            //Unregisters the VPN service
            val intent = Intent("com.zenrivio.pps.vpn.action.unregister")
            // Limits the unregister intent to this app's own service.
            intent.setPackage(application.packageName)
            mMcServiceInvokeHandler.startForegroundService(
                McForegroundService.SERVICE_NAME,
                intent
            )

            // The connected state is cleared right after the unregister request is sent, without
            // waiting for the service to finish, so later readers see a disconnected VPN at once.
            appLocalStateManager.setVPNConnected(false)

            // vpn not enabled: clear the manually started flag
            appStateManager.isVPNStartedManually = false
        }

    }
}
