/*
 * Click handler that forwards a subscription banner tap to onSubscriptionBannerClick.
 */
package com.android.mcafee.ui.north_star.settings

class SubscriptionBannerClick(private val settingInterfaceImpl: SettingInterfaceImpl) : () -> Unit {
    override fun invoke() {
        settingInterfaceImpl.onSubscriptionBannerClick()
    }

}
