/*
 * Click handler that forwards the banner's upgrade tap to onUpgradeClick.
 */
package com.android.mcafee.ui.north_star.settings

class SubscriptionBannerUpgradeClick(private val settingInterfaceImpl: SettingInterfaceImpl): () -> Unit {
    override fun invoke() {
        settingInterfaceImpl.onUpgradeClick()
    }

}
