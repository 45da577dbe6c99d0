/*
 * Fetches the VPN user profile as an asynchronous event action and reports the outcome through the
 * action's LiveData. run() injects the data manager and passes it a callback. Both the success and
 * the error path of that callback end in notifyResponse, which packs a status and a payload into a
 * Bundle.
 */
package com.zenrivio.vpn.action

import android.app.Application
import android.os.Bundle

import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.dagger.VPNComponentProvider
import com.zenrivio.vpn.data.VpnDataCallback
import com.zenrivio.vpn.data.VpnDataManager

import javax.inject.Inject

class VpnUserProfile (application: Application, event: EventWithLiveData) :
    AndroidActionASyncWithLiveData(application, event) {

    @Inject
    lateinit var vpnDataManager: VpnDataManager

    override fun run() {
        super.run()

        (application as VPNComponentProvider).getVPNComponent().inject(this)
        vpnDataManager.getUserProfile(callback)
    }

    private val callback = object : VpnDataCallback {
        override fun onSuccess(data: String) {
            McLog.d("VpnUserProfile", "onSuccess: $data")
            notifyResponse("success", data)
        }

        override fun onError(message: String) {
            McLog.d("VpnUserProfile", "onError: $message")
            notifyResponse("failure", message)
        }
    }

    /**
     * postValue hands the Bundle to the main thread, so if two posts land before it runs,
     * observers may see only the later one.
     */
    fun notifyResponse(status: String, data: String) {
        val bundle = Bundle()
        bundle.putString("status", status)
        bundle.putString("data", data)
        liveData.postValue(bundle)
    }
}
