/*
 * Click handler that forwards an upgrade tap to onUpgradeClick.
 */
package com.android.mcafee.ui.north_star.settings

class SubscriptionUpgradeClick(private val settingInterfaceImpl: SettingInterfaceImpl) : () -> Unit {
    override fun invoke() {
        settingInterfaceImpl.onUpgradeClick()
    }

}
