/*
 * Fetches app data usage through the injected VpnDataManager and posts the outcome as a Bundle on
 * the action's LiveData. run injects first, then hands the callback to getAppDataUses. Both the
 * success and error paths end in notifyResponse, which stores the status and payload under the
 * keys status and data.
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

class VpnDataUsage(application: Application, event: EventWithLiveData) : AndroidActionASyncWithLiveData(application, event) {

    @Inject
    lateinit var vpnDataManager: VpnDataManager

    /**
     * The callback is created along with the action, before run injects the manager. It only
     * forwards results and does not use the manager.
     */
    private val callBack = object : VpnDataCallback {

        override fun onError(message: String) {
            McLog.d("VpnDataUsage", "onError: $message")
            notifyResponse("failure", message)
        }

        override fun onSuccess(data: String) {
            McLog.d("VpnDataUsage", "onSuccess: $data")
            notifyResponse("success", data)
        }
    }

    /**
     * postValue lets this be called from any thread. If several posts arrive before delivery,
     * observers see only the latest Bundle.
     */
    fun notifyResponse(status: String, data: String) {
        McLog.d("VpnDataUsage", "notifyResponse: $data")
        liveData.postValue(Bundle().apply {
            putString("status", status)
            putString("data", data)
        })
    }

    override fun run() {
        super.run()
        (application as VPNComponentProvider).getVPNComponent().inject(this)
        McLog.d("VpnDataUsage", "VpnDataUsage Action Class")
        vpnDataManager.getAppDataUses(callBack)
    }
}
