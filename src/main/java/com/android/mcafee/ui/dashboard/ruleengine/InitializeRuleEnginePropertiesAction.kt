/*
 * Seeds the event bus's rule states when run as an asynchronous action: VPN and Wi-Fi start as
 * disconnected, and VPN setup completion is copied from stored app state.
 */
package com.android.mcafee.ui.dashboard.ruleengine

import android.app.Application
import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.EventsManager
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.storage.AppStateManager
import javax.inject.Inject

class InitializeRuleEnginePropertiesAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    lateinit var mAppStateManager: AppStateManager

    override fun run() {
        super.run()
        (application as BaseApplicationWithDagger).getAppComponents().inject(this)

        // Runs after injection because it reads the lateinit mAppStateManager, which throws if
        // read while still unset.
        setInitialRuleStates()
    }

    private fun setInitialRuleStates() {
        with(EventsManager.Factory.getInstance()) {
            setRuleState("IsVpnConnected", false.toString())
            setRuleState("VPN_SETUP_COMPLETE", mAppStateManager.vpnSetupComplete.toString())
            setRuleState("WifiState", "WIFI_STATE_DISCONNECTED")

        }
    }
}
