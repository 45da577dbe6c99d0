/*
 * Stops safe browsing when the action runs. After the SB component injects its fields, it reads
 * the event's "flow" flag. When that flag is true and externalProvider reports a connection, it
 * publishes a saved status of "0" and a filter pod update. It then disables safe browsing through
 * sbManager in every case.
 */
package com.zenrivio.safebrowsing.action

import android.app.Application
import com.android.mcafee.common.event.UpdateFilterPod
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.zenrivio.safebrowsing.SBManager
import com.zenrivio.safebrowsing.dagger.SBComponentProvider
import com.zenrivio.safebrowsing.event.SaveSBDeviceSettings
import com.zenrivio.safebrowsing.provider.ExternalProvider
import javax.inject.Inject

class StopSBAction (application: Application,
                    event: EventWithLiveData) :
    AndroidActionASyncWithLiveData(application, event) {

    @Inject
    lateinit var sbManager: SBManager
    @Inject
    lateinit var externalProvider: ExternalProvider

    override fun run() {
        super.run()

        (application as SBComponentProvider).getSBComponent().inject(this)
        // Any non-Boolean or missing "flow" value is taken as false.
        val flow = event.data.get("flow")
        val param = if (flow is Boolean) flow else false

        if (externalProvider.isLanriNorVPNConnected() && param) {
            Command.publish(SaveSBDeviceSettings("safebr", "status", "0"))
            Command.publish(UpdateFilterPod("safebr", "0", param))
        }
        // Runs whatever the flag or connection state, so the settings publish is optional but the
        // disable is not.
        sbManager.disableSafeBrowsing()
    }
}
