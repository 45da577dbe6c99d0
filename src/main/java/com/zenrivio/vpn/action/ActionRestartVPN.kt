/*
 * Reacts to a restart event by injecting its dependencies, then acting only when VPN setup is
 * complete or the bandwidth-expired dialog has been shown. In that case it flags a plan change in
 * app state and takes one of two paths: if the event says the provisioning ID changed, the
 * connection rules manager restarts the VPN; otherwise the data manager is asked for a plan
 * change.
 */
package com.zenrivio.vpn.action

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.VpnConnectionRulesManager
import com.zenrivio.vpn.dagger.VPNComponentProvider
import com.zenrivio.vpn.data.VpnDataCallback
import com.zenrivio.vpn.data.VpnDataManager
import javax.inject.Inject

class ActionRestartVPN(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    lateinit var vpnConnectionRulesManager: VpnConnectionRulesManager

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    lateinit var vpnDataManager: VpnDataManager

    companion object {
        const val TAG = "ActionRestartVPN"
    }

    /**
     * Only logs the outcome of requestPlanChange; neither result changes any state here.
     */
    private val callBack: VpnDataCallback = object : VpnDataCallback {
        override fun onError(message: String) {
            McLog.d(TAG, "onError: $message")
        }

        override fun onSuccess(data: String) {
            McLog.d(TAG, "onSuccess: $data")
        }
    }

    override fun run() {
        super.run()

        (application as VPNComponentProvider).getVPNComponent()
            .inject(this)

        // The safe cast gives null when the key is absent or not a Boolean, and null takes the
        // same requestPlanChange path as false.
        val isProvisionIdChanged: Boolean? =
            event.data["is_provision_id_changed"] as? Boolean
        McLog.d(TAG, "run() isProvisionIdChanged : $isProvisionIdChanged")

        // When neither flag is set, the action does nothing and vpnPlanChange is left as it was.
        if ((appStateManager.vpnSetupComplete || appStateManager.isVpnbandwidthExpiredDialogShown)) {
            // This is set before branching, so it is recorded on both the restart path and the
            // plan-change path.
            appStateManager.vpnPlanChange = true
            // Restart the VPN connection when the provisioning ID has changed
            if (isProvisionIdChanged == true){
                vpnConnectionRulesManager.reStartVPN()
            }else{
                // Otherwise request a plan change from the VPN data manager
                vpnDataManager.requestPlanChange(callBack)
            }
        }
    }
}
