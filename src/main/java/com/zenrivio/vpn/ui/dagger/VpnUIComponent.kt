/*
 * Declares the VPN-scoped Dagger subcomponent that fills the @Inject members of two dashboard card
 * builders and two actions. The caller gets the component and calls the matching overload on an
 * instance that already exists.
 */
package com.zenrivio.vpn.ui.dagger

import com.zenrivio.vpn.dagger.VpnScope
import com.zenrivio.vpn.ui.action.ActionFetchCountryList
import com.zenrivio.vpn.ui.action.ActionLocationPermissionCard
import com.zenrivio.vpn.ui.dashbord.SMBVPNDashboardCardBuilderImpl
import com.zenrivio.vpn.ui.dashbord.VPNDashboardCardBuilderImpl

import dagger.Subcomponent

@VpnScope
@Subcomponent
interface VpnUIComponent {

    fun inject(vpnDashboardCardBuilderImpl: VPNDashboardCardBuilderImpl)
    fun inject(vpnDashboardCardBuilderImpl: SMBVPNDashboardCardBuilderImpl)

    fun inject(action: ActionFetchCountryList)

    fun inject(actionLocationPermissionCard: ActionLocationPermissionCard)
}
