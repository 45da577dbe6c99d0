/*
 * Once the eula_accepted and user_authenticated ledger states are both present and the VPN feature
 * is enabled, it publishes one of two events. It sends an auto-start event if the VPN was last
 * started manually, and otherwise an event that evaluates the VPN rules; if any check fails,
 * nothing is published.
 */
package com.zenrivio.vpn.action

import android.app.Application
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.dagger.VPNComponentProvider
import com.zenrivio.vpn.event.ApplyVPNRulesEvent
import com.zenrivio.vpn.event.AutoStartVPNEvent
import javax.inject.Inject

class ActionInitializeVPN (context: Application, event: Event) : AndroidActionASync(context, event) {

    companion object {
        const val TAG = "ActionInitializeVPN"
    }

    @Inject
    lateinit var mLedgerManager : LedgerManager

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    lateinit var featureManager: FeatureManager

    /**
     * Action doWork
     */
    override fun run() {
        super.run()
        (application as VPNComponentProvider).getVPNComponent().inject(this)
        if(mLedgerManager.isStatePresent("eula_accepted") &&
            mLedgerManager.isStatePresent("user_authenticated")) {
            // Only the first element of the returned pair is used, and !! throws if that element
            // is null.
            val isEnabled =  featureManager.isFeatureEnabled(Feature.VPN).first!!
            if (!isEnabled) {
                return
            }

            // Each run that gets this far publishes exactly one of the two events.
            if(appStateManager.isVPNStartedManually) {
                McLog.d(TAG, "Turning on vpn since last time it was on ")
                Command.publish(AutoStartVPNEvent())
            } else {
                McLog.d(TAG, "Checking on VPN rules to see if it satisfies anything")
                Command.publish(ApplyVPNRulesEvent())
            }
        }
    }
}
