/*
 * Adds a network, keyed by its BSSID, to the trusted-WiFi store and posts the outcome to the
 * action's live data as a Bundle. The event must carry "bssid" and "ssid". The DB manager is
 * injected at the start of run, so it is usable only after that call.
 */
package com.zenrivio.safewifi.ui.action

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.zenrivio.safewifi.ui.dagger.WiFiUiComponentProvider
import com.zenrivio.safewifi.ui.database.trustedwifi.TrustedWifiDBManager
import com.zenrivio.safewifi.ui.database.trustedwifi.TrustedWifiItems

import javax.inject.Inject

class ActionAddTrustedWifi(application: Application, event: EventWithLiveData) : AndroidActionASyncWithLiveData(application, event) {
    @Inject
    lateinit var trustedWifiDBManager: TrustedWifiDBManager

    override fun run() {
        super.run()
        (application as WiFiUiComponentProvider).wifiUIComponent.inject(this)
        // Both keys must be present as Strings, or the cast throws before anything is stored.
        val bssid = event.data["bssid"] as String
        val ssid = event.data["ssid"] as String
        val bundle = Bundle()
        bundle.putString("Task", "Add")
        // At most 100 trusted networks are stored
        if (trustedWifiDBManager.getCount(bssid) == 0) {
            if (trustedWifiDBManager.getAllItems().size < 100) {
                trustedWifiDBManager.insertItem(TrustedWifiItems(
                        id = 0, bssid = bssid, ssid = ssid, nickName = "", type = 1))
                bundle.putString("result", "success")
                bundle.putString("bssid", bssid)
                bundle.putString("ssid", ssid)
            } else {
                bundle.putString("result", "fail")
            }
        }

        // If the BSSID is already trusted, both branches are skipped, and the posted Bundle holds
        // only Task=Add with no "result" key.
        liveData.postValue(bundle)
    }
}
