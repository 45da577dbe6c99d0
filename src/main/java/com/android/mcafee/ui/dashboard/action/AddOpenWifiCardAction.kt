/*
 * Handles the open Wi-Fi alert. It registers the card with the local state manager, marks it to be
 * shown for the Wi-Fi scan feature, and publishes a card analytics event. The event's screen name
 * depends on whether VPN setup is complete.
 */
package com.android.mcafee.ui.dashboard.action

import android.app.Application
import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.features.Feature
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.CardEvent
import java.util.HashMap
import javax.inject.Inject

class AddOpenWifiCardAction(application: Application, event: Event) : AndroidActionASync(application, event) {

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    lateinit var mAppLocalStateManager: AppLocalStateManager

    override fun run() {
        super.run()
        (application as BaseApplicationWithDagger).getAppComponents().inject(this)
        // Adds the card first and then links it to Feature.WIFI_SCAN, both under the same
        // "open_wifi_alert" key, so the two entries must use matching ids.
        mAppLocalStateManager.addCard("open_wifi_alert")

        mAppLocalStateManager.addCardToShow(
            Feature.WIFI_SCAN.name,
            "open_wifi_alert")
            
        // For example, when vpnSetupComplete is false, the screen becomes
        // "unsafe_network_vpn_not_enabled". That value is sent as both hit_screen and hit_label_6.
        val screenName:String = if(appStateManager.vpnSetupComplete) "unsafe_network_vpn_enabled" else "unsafe_network_vpn_not_enabled"
        publishCardEvent(screenName)
    }

    /**
     * Builds the card event's argument map from fixed labels plus the screen name and the screen
     * load time, then publishes it.
     */
    private fun publishCardEvent(screenName: String) {
        val args: MutableMap<String, Any?> = HashMap()
        args["hit_feature"] = "network_scan"
        args["hit_category_0"] = "protection"
        args["hit_trigger"] = "manual"
        args["hit_engagement_interactive"] = 1
        args["hit_screen"] = screenName
        args["hit_label_0"] = "success"
        args["hit_label_3"] = "dashboard"
        args["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
        args["hit_label_5"] = "card"
        args["hit_label_6"] = screenName
        args["hit_label_8"] = "auto_scan"
        val event = CardEvent(args)
        event.publish()
    }
}
