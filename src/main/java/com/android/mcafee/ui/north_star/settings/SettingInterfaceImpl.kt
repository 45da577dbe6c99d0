/*
 * Callback contract through which the settings UI reports item taps, upgrade and banner clicks,
 * and sign-out requests.
 */
package com.android.mcafee.ui.north_star.settings

import com.android.mcafee.ui.dashboard.settings.SettingDataModel

interface SettingInterfaceImpl {
    fun clickToNavigate(cardItem: SettingDataModel?)

    fun onUpgradeClick()

    fun onSubscriptionBannerClick()

    fun clickSignout(isSwitch: Boolean = false)
}
