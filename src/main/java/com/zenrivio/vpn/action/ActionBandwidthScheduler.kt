/*
 * When a VPN plan change is pending, it publishes a bandwidth-expired event unless the VPN feature
 * limit is -1. In that case the pending flag stays set, so later runs check it again.
 */
package com.zenrivio.vpn.action

import android.app.Application
import com.android.mcafee.common.event.VPNBandwidthExpiredEvent
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.dagger.VPNComponentProvider
import javax.inject.Inject

class ActionBandwidthScheduler(context: Application, event: Event) : AndroidActionASync(context, event) {

    @Inject
    lateinit var featureManager: FeatureManager
    @Inject
    lateinit var mAppStateManager: AppStateManager

    /**
     * Action doWork
     */
    override fun run() {
        super.run()
        (application as VPNComponentProvider).getVPNComponent().inject(this)
        if (mAppStateManager.vpnPlanChange) {
            val featureLimit = featureManager.getLimit(Feature.VPN)
            // A null limit falls through to publishing, and a non-numeric limit makes parseInt
            // throw; for example, "-1" returns here, while "500" clears the flag and publishes.
            if (featureLimit != null && Integer.parseInt(featureLimit) == -1) {
                return
            }
            McLog.d(TAG, "plan changed")
            // The flag is cleared before publishing, so each pending change yields one event.
            mAppStateManager.vpnPlanChange = false
            Command.publish(VPNBandwidthExpiredEvent())
        }
    }

    companion object {
        val TAG: String = ActionBandwidthScheduler::class.java.simpleName
    }
}
