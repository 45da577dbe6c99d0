/*
 * Adds the unsafe Wi-Fi alert card to the dashboard when run as an asynchronous action, and
 * reports it to analytics. run injects dependencies, records the card in local state, registers it
 * to show under the Wi-Fi scan feature, then publishes a card event tagged with the given screen
 * name.
 */
package com.android.mcafee.ui.dashboard.ruleengine.actions

import android.app.Application
import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.features.Feature
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.CardEvent
import com.zenrivio.android.debug.McLog
import java.util.HashMap
import javax.inject.Inject

class AddUnsafeWifiCardAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    lateinit var mAppLocalStateManager: AppLocalStateManager


    override fun run() {
        super.run()

        McLog.d("RuleEngine","AddUnsafeWifiCardAction called")
        (application as BaseApplicationWithDagger).getAppComponents().inject(this)
        mAppLocalStateManager.addCard("unsafe_wifi_alert")
        // Keyed by the feature enum's name, the same key RemoveUnsafeWifiCardAction uses to drop
        // the card.
        mAppLocalStateManager.addCardToShow(Feature.WIFI_SCAN.name,"unsafe_wifi_alert")

        publishCardAnalytics("network_attack_card")

    }

    /**
     * This method will be used for Triggering Card Analytics
     *
     * @param screen
     */
    private fun publishCardAnalytics(screen:String){
        val data:MutableMap<String, Any> = HashMap()
        data.put("hit_screen", screen)
        data.put("hit_feature","network_scan")
        data.put("hit_label_0","success")
        data.put("hit_category_0","protection")
        data.put("hit_engagement_interactive",1)
        data.put("hit_trigger","manual")
        data.put("hit_label_8","auto_scan")
        data.put("hit_label_5","card")
        data.put("hit_label_3","dashboard")
        data.put("hit_label_6",screen)
        // Screen load time as AnalyticsUtil reports it at the moment the card event is built.
        data.put("hit_label_4",AnalyticsUtil.getScreenLoadTime())
        CardEvent( data).publish()
    }
}
