/*
 * Turns the safebr filter pod off, but only while safe browsing is marked as connected manually.
 * It saves the device setting status as "0" and publishes a matching UpdateFilterPod.
 */
package com.zenrivio.safebrowsing.action

import android.app.Application
import com.android.mcafee.common.event.UpdateFilterPod
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.safebrowsing.dagger.SBComponentProvider
import com.zenrivio.safebrowsing.event.SaveSBDeviceSettings
import com.zenrivio.safebrowsing.provider.ExternalProvider
import javax.inject.Inject

class DisableFilterPod(application: Application, event: Event) : AndroidActionASync(application, event) {

    companion object {
        val TAG = "DisableFilterPod"
    }

    @Inject
    lateinit var externalProvider: ExternalProvider

    override fun run() {
        super.run()
        (application as SBComponentProvider).getSBComponent().inject(this)
        // When the manual flag is false nothing is published, so the stored setting stays as it
        // was.
        if (externalProvider.isSBConnectManually()) {
            SaveSBDeviceSettings("safebr", "status", "0").publish()
            UpdateFilterPod("safebr", "0", false).publish()
        }
    }
}
