/*
 * Runs as an asynchronous event-bus action that asks the injected bandwidth-reset manager to sync
 * the VPN bandwidth reset.
 */
package com.zenrivio.vpn.action

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.VPNBandWidthResetManager
import com.zenrivio.vpn.dagger.VPNComponentProvider
import javax.inject.Inject

class VPNBandwidthResetAction(application: Application, eventWithLiveData: Event) :
    AndroidActionASync(application, eventWithLiveData) {

    @Inject
    lateinit var mVPNBandwidthResetManager: VPNBandWidthResetManager

    /**
     * The manager is only usable after injection. The cast requires the application to implement
     * VPNComponentProvider, else it throws ClassCastException.
     */
    override fun run() {
        super.run()
        (application as VPNComponentProvider).getVPNComponent().inject(this)
        McLog.d(TAG, "Sync Subscription Action is invoked")
        mVPNBandwidthResetManager.syncVpnBandwidthReset()
    }

    companion object {
        private const val TAG: String = "VPNBandwidthResetAction"
    }
}
