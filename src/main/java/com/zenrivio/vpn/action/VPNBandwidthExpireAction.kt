/*
 * Runs as an asynchronous event-bus action that asks the injected bandwidth-expired manager to
 * sync VPN bandwidth expiry.
 */
package com.zenrivio.vpn.action

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.VPNBandwidthExpiredManager
import com.zenrivio.vpn.dagger.VPNComponentProvider
import javax.inject.Inject

class VPNBandwidthExpireAction(application: Application, eventWithLiveData: Event) :
    AndroidActionASync(application, eventWithLiveData) {

    @Inject
    lateinit var mVPNBandwidthExpireManager: VPNBandwidthExpiredManager

    /**
     * Injection must happen before the manager is used. The application must implement
     * VPNComponentProvider, or the cast throws ClassCastException.
     */
    override fun run() {
        super.run()
        (application as VPNComponentProvider).getVPNComponent().inject(this)
        McLog.d(TAG, "Sync Subscription Action is invoked")
        mVPNBandwidthExpireManager.syncVpnBandwidthExpired()
    }

    companion object {
        private const val TAG: String = "VPNBandwidthExpireAction"
    }
}
