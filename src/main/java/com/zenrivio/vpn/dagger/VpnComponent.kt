/*
 * Dagger subcomponent, bound to VpnScope, that fills the injected members of VPN action and
 * scheduler classes. Each inject method is a members-injection entry point: the caller passes an
 * action it has already constructed, and Dagger sets its @Inject fields from this component and
 * its parent graph. Overloads are chosen by the argument's static type, and Dagger injects only
 * the members visible on the declared type, so every concrete action needs its own method here.
 * Bindings scoped with VpnScope are shared by all actions injected through one component instance.
 */
package com.zenrivio.vpn.dagger

import com.zenrivio.vpn.action.ActionAppUpgradeVPN
import com.zenrivio.vpn.action.ActionBandwidthScheduler
import com.zenrivio.vpn.action.ActionCellularNetworkChange
import com.zenrivio.vpn.action.ActionFetchApplicationsList
import com.zenrivio.vpn.action.ActionInitializeVPN
import com.zenrivio.vpn.action.ActionRegisterVPN
import com.zenrivio.vpn.action.ActionRestartVPN
import com.zenrivio.vpn.action.ActionRetryLastConnection
import com.zenrivio.vpn.action.ActionSaveVpnSettings
import com.zenrivio.vpn.action.ActionStartVPN
import com.zenrivio.vpn.action.ActionStopVPN
import com.zenrivio.vpn.action.ActionUninitializeVPN
import com.zenrivio.vpn.action.ActionUnregisterVPN
import com.zenrivio.vpn.action.ApplyKillSwitchState
import com.zenrivio.vpn.action.ApplyVpnRulesOnWifiConnected
import com.zenrivio.vpn.action.OpenWifiDetectedVpnAction
import com.zenrivio.vpn.action.OpenWifiNotificationCAAction
import com.zenrivio.vpn.action.SafeWifiDetectedVpnAction
import com.zenrivio.vpn.action.SafeWifiNotificationCAAction
import com.zenrivio.vpn.action.UnsafeWifiDetectedVpnAction
import com.zenrivio.vpn.action.UnsafeWifiNotificationCAAction
import com.zenrivio.vpn.action.UpdateFilterPodAction
import com.zenrivio.vpn.action.VPNBandwidthExpireAction
import com.zenrivio.vpn.action.VPNBandwidthResetAction
import com.zenrivio.vpn.action.VPNPermissionRevokedAction
import com.zenrivio.vpn.action.VpnDataUsage
import com.zenrivio.vpn.action.VpnUserProfile
import com.zenrivio.vpn.action.WifiDisconnectAction
import com.zenrivio.vpn.scheduler.action.ActionOnBandwidthResetScheduledTaskTriggered

import dagger.Subcomponent

@VpnScope
@Subcomponent
public interface VpnComponent {
    /**
     * These methods return nothing and inject the passed instance in place, so the call must
     * happen before the action reads any injected field.
     */
    fun inject(actionAppUpgradeVPN: ActionAppUpgradeVPN)
    fun inject(actionBandwidthScheduler: ActionBandwidthScheduler)
    fun inject(actionCellularNetworkChange: ActionCellularNetworkChange)
    fun inject(actionFetchApplicationsList: ActionFetchApplicationsList)
    fun inject(actionInitializeVPN: ActionInitializeVPN)
    fun inject(actionRegisterVPN: ActionRegisterVPN)
    fun inject(actionInitializeVPN: ActionRestartVPN)
    fun inject(actionRetryLastConnection: ActionRetryLastConnection)
    fun inject(actionSaveVpnSettings: ActionSaveVpnSettings)
    /**
     * A new action class needs a new overload here. Passing it through a supertype's method would
     * leave its own fields unset.
     */
    fun inject(action: ActionStartVPN)
    fun inject(action: ActionStopVPN)
    fun inject(uninitializeVPN: ActionUninitializeVPN)
    fun inject(actionUnregisterVPN: ActionUnregisterVPN)
    fun inject(applyKillSwitchState: ApplyKillSwitchState)
    fun inject(applyVpnRulesOnWifiConnected: ApplyVpnRulesOnWifiConnected)
    fun inject(openWifiDetectedVpnAction: OpenWifiDetectedVpnAction)
    fun inject(openWifiNotificationCAAction: OpenWifiNotificationCAAction)
    fun inject(openWifiDetectedVpnAction: SafeWifiDetectedVpnAction)
    fun inject(safeWifiNotificationCAAction: SafeWifiNotificationCAAction)
    fun inject(unsafeWifiDetectedVpnAction: UnsafeWifiDetectedVpnAction)
    fun inject(unsafeWifiNotificationCAAction: UnsafeWifiNotificationCAAction)
    fun inject(updateFilterPodAction: UpdateFilterPodAction)
    fun inject(vpnBandwidthExpireAction: VPNBandwidthExpireAction)
    fun inject(vpnBandwidthResetAction: VPNBandwidthResetAction)
    fun inject(vpnPermissionRevokedAction: VPNPermissionRevokedAction)
    fun inject(vpnDataUsage: VpnDataUsage)
    fun inject(vpnUserProfile: VpnUserProfile)
    fun inject(wifiDisconnectAction: WifiDisconnectAction)
    /**
     * A scheduler-side entry point; the same members-injection rules apply as for the action
     * classes.
     */
    fun inject(actionOnBandwidthResetScheduledTaskTriggered: ActionOnBandwidthResetScheduledTaskTriggered)

}
