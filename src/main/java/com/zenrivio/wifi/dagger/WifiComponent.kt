/*
 * Declares the Dagger subcomponent, scoped to WifiScope, that fills the @Inject fields of the
 * Wi-Fi actions and of WifiServiceHandler. The static type of the object passed picks which inject
 * overload runs.
 */
package com.zenrivio.wifi.dagger

import com.zenrivio.wifi.ActionInitWifi
import com.zenrivio.wifi.ActionStopWifi
import com.zenrivio.wifi.ActionUpdateAutoScanSetting
import com.zenrivio.wifi.WifiServiceHandler
import com.zenrivio.wifi.safelist.ActionWiFiSafelistConfigUpdated
import dagger.Subcomponent

@Subcomponent
@WifiScope
interface WifiComponent {
    fun inject(actionChangeAutoScanSetting: ActionUpdateAutoScanSetting)
    fun inject(actionInitWifi: ActionInitWifi)
    fun inject(actionInitWifi: ActionStopWifi)
    fun inject(wifiServiceHandler: WifiServiceHandler)
    fun inject(actionWiFiSafelistConfigUpdated: ActionWiFiSafelistConfigUpdated)
}
