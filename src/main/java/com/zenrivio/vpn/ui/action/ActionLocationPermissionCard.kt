/*
 * Removes the VPN location permission card through AppLocalStateManager when its event fires. run
 * injects the manager through the UI component first, because the field is lateinit and the
 * removal call needs it. It then passes the card ID of ADD_VPN_LOCATION_PERMISSION_CARD to
 * removeRemoteCard.
 */
package com.zenrivio.vpn.ui.action

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.ui.dagger.VpnUIComponentProvider
import com.zenrivio.vpn.ui.dashbord.VPNDashboardCardContexts
import javax.inject.Inject

/**
 * Action will be triggered to remove card
 */
class ActionLocationPermissionCard(application: Application, event: Event) :
        AndroidActionASync(application, event) {

    @Inject
    lateinit var mAppLocalStateManager: AppLocalStateManager

    override fun run() {
        super.run()
        val vpnUIComponentProvider = application as VpnUIComponentProvider
        vpnUIComponentProvider.getVpnUIComponent().inject(this)
        McLog.d("VPNLocationAction", "Removing vpn location card")
        mAppLocalStateManager.removeRemoteCard(VPNDashboardCardContexts.ADD_VPN_LOCATION_PERMISSION_CARD.getCardId())
    }
}
