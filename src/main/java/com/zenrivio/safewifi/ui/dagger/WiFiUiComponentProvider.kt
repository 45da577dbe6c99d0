/*
 * Lets code obtain the Wi-Fi UI subcomponent from whatever implements it.
 */
package com.zenrivio.safewifi.ui.dagger

interface WiFiUiComponentProvider {
    val wifiUIComponent: WifiUiComponent
}
