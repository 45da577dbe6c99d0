/*
 * Passes a cellular network change on to the VPN manager, using the event's connectionStatus
 * value, once dependencies are injected.
 */
package com.zenrivio.vpn.action

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.VPNManagerUI
import com.zenrivio.vpn.dagger.VPNComponentProvider
import com.zenrivio.vpn.provider.ExternalDependencyProvider
import javax.inject.Inject

class ActionCellularNetworkChange(context: Application, event: Event) : AndroidActionASync(context, event) {

    @Inject
    lateinit var vpnManager: VPNManagerUI

    @Inject
    lateinit var externalDependencyProvider: ExternalDependencyProvider

    /**
     * Action doWork
     */
    override fun run() {
        // This log line comes before super.run and injection, so it is written even if injection
        // then fails.
        McLog.d(LOG_TAG, "run() ")
        super.run()
        (application as VPNComponentProvider).getVPNComponent().inject(this)
        // The cast throws if connectionStatus is missing or is not a Boolean, so whoever publishes
        // this event must include it.
        vpnManager.onCellularNetworkChangeEvent(event.data["connectionStatus"] as Boolean)
    }
    companion object {
        private const val LOG_TAG = "ActionCellularNetworkChange"
        const val ACTION_DISCONNECT = "com.pps.action.wifi.disconnect"
    }

}
