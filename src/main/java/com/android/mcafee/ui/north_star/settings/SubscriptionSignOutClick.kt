/*
 * Sign-out click handler: it publishes a settings-screen analytics event first and then calls
 * clickSignout(true), so the event is sent before sign-out proceeds.
 */
package com.android.mcafee.ui.north_star.settings

import com.android.mcafee.analytics.SettingScreenActionAnalytics

class SubscriptionSignOutClick(private val settingInterfaceImpl: SettingInterfaceImpl) : () -> Unit {
    override fun invoke() {
        SettingScreenActionAnalytics(
            "pps_user_subscription_switch",
            "subscription",
            "subscription",
            "settings_signed_in",
            trigger = "setting"
        ).publish()

        settingInterfaceImpl.clickSignout(true)
    }

}
