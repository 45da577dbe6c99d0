/*
 * Declares a Dagger subcomponent that fills @Inject fields on dashboard card builders, the Wi-Fi
 * state store, notification actions and a worker, none of which Dagger constructs itself. Callers
 * create the object first and then pass it to the matching inject overload. The parameter's static
 * type selects the overload, so the argument must be typed as exactly the listed class.
 */
package com.zenrivio.safewifi.ui.dagger

import com.zenrivio.safewifi.ui.action.ActionAddTrustedWifi
import com.zenrivio.safewifi.ui.action.ActionDeleteTrustedWifi
import com.zenrivio.safewifi.ui.action.ActionLaunchDisconnectWifiSuccess
import com.zenrivio.safewifi.ui.action.ActionLocationPermissionCard
import com.zenrivio.safewifi.ui.action.ActionLogout
import com.zenrivio.safewifi.ui.action.ActionSaveWifiState
import com.zenrivio.safewifi.ui.action.ActionSecureWifiConnect
import com.zenrivio.safewifi.ui.action.ActionShowOpenWifiNotification
import com.zenrivio.safewifi.ui.action.ActionTrustedWifiRename
import com.zenrivio.safewifi.ui.action.ActionWifiScanSkippedOnboarding
import com.zenrivio.safewifi.ui.action.OpenWifiNotificationCAAction
import com.zenrivio.safewifi.ui.action.unsafe.AttackNotificationWorker
import com.zenrivio.safewifi.ui.action.unsafe.UnsafeWifiDetectedAction
import com.zenrivio.safewifi.ui.dashboard.cards.SMBWIFIDashboardCardBuilderImpl
import com.zenrivio.safewifi.ui.dashboard.cards.WIFIDashboardCardBuilderImpl
import com.zenrivio.safewifi.ui.storage.WifiStateManagerImpl

import dagger.Subcomponent

@WifiUIScope
@Subcomponent
interface WifiUiComponent {
    fun inject(wifiDashboardCardBuilderImpl: WIFIDashboardCardBuilderImpl)
    fun inject(wifiDashboardCardBuilderImpl: SMBWIFIDashboardCardBuilderImpl)
    fun inject(wifiStateManagerImpl: WifiStateManagerImpl)
    fun inject(openWifiNotificationCAAction: OpenWifiNotificationCAAction)
    fun inject(attackNotificationWorker: AttackNotificationWorker)
    fun inject(actionShowOpenWifiNotification: ActionShowOpenWifiNotification)
    fun inject(actionLogout: ActionLogout)
    fun inject(actionLaunchDisconnectWifiSuccess: ActionLaunchDisconnectWifiSuccess)
    fun inject(unsafeWifiDetectedAction: UnsafeWifiDetectedAction)
    fun inject(actionSecureWifiConnect: ActionSecureWifiConnect)
    fun inject(actionDeleteTrustedWifi: ActionDeleteTrustedWifi)
    fun inject(actionAddTrustedWifi: ActionAddTrustedWifi)
    fun inject(actionTrustedWifiRename: ActionTrustedWifiRename)
    fun inject(actionSaveWifiState: ActionSaveWifiState)
    fun inject(actionLocationPermissionCard: ActionLocationPermissionCard)
    fun inject(actionWifiScanSkipped: ActionWifiScanSkippedOnboarding)
}
