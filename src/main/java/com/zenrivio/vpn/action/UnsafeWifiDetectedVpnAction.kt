/*
 * Shows the unsafe Wi-Fi notification by publishing an UnsafeWifiNotificationEvent built from app
 * resources, unless the injected provider says to skip notifications. The order is run, then
 * injection, then the skip check, then showUnsafeWifiNotification, which records screen analytics
 * before publishing the notification event. Unlike the CA actions, it never reads the event's
 * data.
 */
package com.zenrivio.vpn.action

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.ScreenEvent
import com.zenrivio.vpn.R
import com.zenrivio.vpn.dagger.VPNComponentProvider
import com.zenrivio.vpn.event.UnsafeWifiNotificationEvent
import com.zenrivio.vpn.provider.ExternalDependencyProvider

import java.util.HashMap

import javax.inject.Inject

class UnsafeWifiDetectedVpnAction(
    application: Application,
    event: Event
) : AndroidActionASync(application, event) {

    @Inject
    lateinit var externalDependencyProvider: ExternalDependencyProvider

    private fun sendScreenAnalytics() {
        var labels = HashMap<String, Any>()
        labels["hit_feature"] = "network_scan"
        labels["hit_category_0"] = "protection"
        labels["hit_trigger"] = "notification"
        labels["hit_engagement_interactive"] = 1
        labels["hit_screen"] = "network_attack_notification"
        labels["hit_label_0"] = "success"
        labels["hit_label_3"] = "notification"
        // The screen load time is taken from AnalyticsUtil at the moment the map is built.
        labels["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
        labels["hit_label_5"] = "screen"
        labels["hit_label_6"] = "network_attack_notification"
        labels["hit_label_8"] = "auto_scan"

        ScreenEvent(labels).publish()
    }

    private fun showUnsafeWifiNotification() {
        // The ID, title and content come from resources, so every publish reuses the same
        // notification ID. The "unsafe_wifi_detected" string passed last is the same name that
        // UnsafeWifiNotificationCAAction checks for.
        val notificationID: Int = application.resources.getInteger(R.integer.unsafe_wifi_ntf_id)
        val content: String =
            application.resources.getString(R.string.unsafe_wifi_notification_content_new)
        val title: String =
            application.resources.getString(R.string.unsafe_wifi_notification_title_attack)

        sendScreenAnalytics()
        UnsafeWifiNotificationEvent(
            notificationID,
            title,
            content,
            "unsafe_wifi_detected"
        ).publish()
    }

    override fun run() {
        super.run()

        (application as VPNComponentProvider).getVPNComponent().inject(this)

        if (externalDependencyProvider.shouldSkipNotification()) return

        showUnsafeWifiNotification()
    }
}
