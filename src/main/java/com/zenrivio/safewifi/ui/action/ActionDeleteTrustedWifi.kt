/*
 * Removes a trusted-WiFi entry by BSSID, then posts an empty Bundle to the action's live data once
 * the delete call returns, with no success or failure flag.
 */
package com.zenrivio.safewifi.ui.action

import android.app.Application
import android.os.Bundle

import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.zenrivio.android.debug.McLog
import com.zenrivio.safewifi.ui.dagger.WiFiUiComponentProvider
import com.zenrivio.safewifi.ui.database.trustedwifi.TrustedWifiDBManager

import javax.inject.Inject

class ActionDeleteTrustedWifi(application: Application,
                              eventWithLiveData: EventWithLiveData) : AndroidActionASyncWithLiveData(application, eventWithLiveData) {
    @Inject
    lateinit var trustedWifiDBManager: TrustedWifiDBManager

    override fun run() {
        super.run()
        (application as WiFiUiComponentProvider).wifiUIComponent.inject(this)
        // The event must carry "bssid" as a String, or the cast throws before the delete runs.
        val bssid = event.data["bssid"] as String
        trustedWifiDBManager.deleteItem(bssid)
        val bundle = Bundle()
        McLog.d("ActionDeleteTrustedWifi", "posting to live data")
        liveData.postValue(bundle)
    }

}
