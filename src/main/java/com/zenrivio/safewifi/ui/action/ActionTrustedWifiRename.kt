/*
 * Renames a trusted Wi-Fi network. It reads the network's BSSID and new nickname from the event
 * data and stores the nickname as the secondary name through the injected trusted-Wi-Fi database
 * manager. It then posts an empty Bundle to the event's live data so observers know the update has
 * run.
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

class ActionTrustedWifiRename(application: Application, eventWithLiveData: EventWithLiveData) :
    AndroidActionASyncWithLiveData(application, eventWithLiveData) {

    @Inject
    lateinit var trustedWifiDBManager: TrustedWifiDBManager

    override fun run() {
        super.run()

        (application as WiFiUiComponentProvider).wifiUIComponent.inject(this@ActionTrustedWifiRename)

        // Both keys must be present and hold Strings; a missing key or another type makes the cast
        // throw before anything is stored or posted.
        val bssid = event.data["bssid"] as String
        val nickName = event.data["nick_name"] as String
        trustedWifiDBManager.updateSecondaryName(bssid, nickName)
        val bundle = Bundle()
        McLog.d(TAG, "posting to live data")
        liveData.postValue(bundle)
    }

    companion object {
        private const val TAG = "ActionTrustedWifiRename"
    }
}
