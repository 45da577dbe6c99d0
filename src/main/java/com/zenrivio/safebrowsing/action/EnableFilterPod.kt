/*
 * Does the same as DisableFilterPod with the value "1". Under the manual-connect flag it saves and
 * pushes the enabled safebr status, and if safe browsing is reported connected it also publishes
 * StopSB.
 */
package com.zenrivio.safebrowsing.action

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.common.event.StopSB
import com.android.mcafee.common.event.UpdateFilterPod
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.safebrowsing.dagger.SBComponentProvider
import com.zenrivio.safebrowsing.event.SaveSBDeviceSettings
import com.zenrivio.safebrowsing.provider.ExternalProvider
import javax.inject.Inject

class EnableFilterPod(application: Application, event: Event) : AndroidActionASync(application, event) {

    @Inject
    lateinit var externalProvider: ExternalProvider

    override fun run() {
        super.run()
        (application as SBComponentProvider).getSBComponent().inject(this)
        if (externalProvider.isSBConnectManually()) {
            SaveSBDeviceSettings("safebr", "status", "1").publish()
            UpdateFilterPod("safebr", "1", false).publish()
            if (externalProvider.isSBConnected()) {
                // This LiveData exists only to be passed to StopSB and gets no observer, so the
                // stop result is never read here.
                val liveData = MutableLiveData<Bundle>()
                StopSB(liveData).publish()
            }
        }
    }
}
