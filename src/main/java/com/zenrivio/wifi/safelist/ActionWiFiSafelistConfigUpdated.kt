/*
 * Handles a config-change event by replacing the stored Wi-Fi safelist with the JSON string that
 * product settings now hold. `run` first injects its dependencies through the application, then
 * reads the setting and passes it to `SafelistService.saveSafelistConfig`.
 */
package com.zenrivio.wifi.safelist

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.productsettings.ProductSettings
import com.zenrivio.android.debug.McLog
import com.zenrivio.wifi.dagger.WifiComponentProvider
import javax.inject.Inject

class ActionWiFiSafelistConfigUpdated(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    lateinit var productSettings: ProductSettings
    @Inject
    lateinit var safelistService: SafelistService

    override fun run() {
        super.run()
        (application as WifiComponentProvider).provideWifiComponent().inject(this)
        val safelistConfig = productSettings.getStringProductSetting(ProductConfig.WIFI_SAFELIST_CONFIG)
        McLog.d("ActionWifiSafelistConfig", "run() safelistConfig=$safelistConfig")
        safelistService.saveSafelistConfig(safelistConfig)
    }
}
