/*
 * Picks the VPN protocol from a Split feature-flag treatment and reports the outcome through the
 * action's LiveData. run injects the managers, gets a Split client and arms a 12-second fallback
 * on the background handler. It then reads the treatment at once if the client is ready, or waits
 * for SDK_READY. Each outcome writes mAppStateManager.mVpnProtocol and posts a Boolean result: a
 * treatment read, the local fallback, or the SDK's own ready-timeout. The two timeout outcomes
 * also report a failure code to SplitSDK.
 */
package com.android.mcafee.abtest.split.action

import android.app.Application
import android.os.Bundle
import android.os.Handler

import com.android.mcafee.abtest.split.SplitSDK
import com.android.mcafee.abtest.split.dagger.SplitABTestComponentProvider
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.android.debug.McLog

import io.split.android.client.SplitClient
import io.split.android.client.events.SplitEvent
import io.split.android.client.events.SplitEventTask

import javax.inject.Inject

class SplitVpnProtocolAction(application: Application, event: EventWithLiveData) :
    AndroidActionASyncWithLiveData(application, event) {

    /**
     * Filled by the inject call in run; reading it before run throws for an uninitialized
     * lateinit.
     */
    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit var mConfigManager: ConfigManager

    private lateinit var cspClientId: String

    private lateinit var apiKey: String

    /**
     * Reads only the VPN_Protocol_Control_Android flag. Both branches post true because a
     * treatment was obtained, even when it selects OpenVPN.
     */
    private fun fetchProtocol(client: SplitClient, attributesMap: Map<String, String>) {
        val treatment = client.getTreatments(
            listOf("VPN_Protocol_Control_Android"),
            attributesMap
        )["VPN_Protocol_Control_Android"]
        McLog.d(TAG, "protocol result $treatment")
        // Example: treatment "wireguard" stores VPN_WIREGUARD; "control" or any other value stores
        // VPN_OPENVPN.
        if (treatment.contentEquals(ON)) {
            McLog.d(TAG, "WireGuard protocol")
            mAppStateManager.mVpnProtocol = VPN_WIREGUARD
            postResult(true)
        } else {
            McLog.d(TAG, "openVpn protocol")
            mAppStateManager.mVpnProtocol = VPN_OPENVPN
            postResult(true)
        }
    }

    // Falls back to OpenVPN when the Split SDK does not become ready in time.
    private val timeoutTask =
        Runnable { onSdkTimeout(this@SplitVpnProtocolAction) }

    /**
     * Runs on the handler after 12 s if no ready callback removed it. It forces OpenVPN, reports
     * code -1, then posts false.
     */
    private fun onSdkTimeout(action: SplitVpnProtocolAction) {
        McLog.i(
            TAG,
            "Split: SDK READY timeout so setting vpn protocol to openVPN by default error code -1"
        )
        action.mAppStateManager.mVpnProtocol = VPN_OPENVPN
        action.postError("-1", "Split SDK Init Timeout occurred")
        action.postResult(false)
    }

    /**
     * Wraps the flag under the key "result". postValue lets this be called from background or SDK
     * threads, with delivery to observers on the main thread.
     */
    fun postResult(result: Boolean) {
        val liveData = liveData
        val bundle = Bundle()
        bundle.putBoolean("result", result)
        liveData.postValue(bundle)
    }

    fun postError(errorCode: String, errorMsg: String) {
        SplitSDK.postFailure(errorCode, errorMsg)
    }

    override fun run() {
        super.run()
        McLog.d(TAG, "SplitVpnProtocolAction invoked")
        val application = application
        (application as SplitABTestComponentProvider).getSplitABTestComponent().inject(this)
        McLog.d(TAG, "SplitVpnProtocolAction invoked 2nd step")
        apiKey = mConfigManager!!.getString("SPLIT_API_KEY", "")
        cspClientId = mAppStateManager!!.cspClientId
        val client = SplitSDK.getClient(cspClientId, apiKey, application.applicationContext)
        val attributesMap = mapOf("" to "")

        // Check if client ready event has timed out.
        val handler = BackgroundWorker.getHandler()
        // 12 * 1000 = 12000 ms. It is armed before the readiness check so that the not-ready path
        // is covered; the ready path removes it immediately.
        handler.postDelayed(timeoutTask, (12 * 1000).toLong())

        if (client.isReady) {
            McLog.d(TAG, "Split: SDK is ready so fetching the vpn protocol ")
            // As SDK is already READY removing the timeoutTask from the handler
            handler.removeCallbacks(timeoutTask)
            fetchProtocol(client, attributesMap)
        } else {
            McLog.d(TAG, "Split: SDK is not ready so making SDK READY")
            // The listener fires later on SDK readiness. Removing the runnable first stops the
            // fallback from overwriting the fetched protocol.
            client.on(SplitEvent.SDK_READY, object : SplitEventTask() {
                override fun onPostExecution(client: SplitClient) {
                    // As Something is returned so the connection is successful, thus removing the timeoutTask
                    handler.removeCallbacks(timeoutTask)
                    McLog.d(TAG, "Split: SDK ready listener is invoked so fetching the vpn protocol")
                    fetchProtocol(client, attributesMap)
                }
            })
        }
        // Registered on both branches. It cancels the local fallback, forces OpenVPN and reports
        // -2, posting the result before the error, unlike onSdkTimeout.
        client.on(SplitEvent.SDK_READY_TIMED_OUT, object : SplitEventTask() {
            override fun onPostExecution(client: SplitClient) {
                McLog.d(
                    TAG,
                    "Split: SDK setup timeout so setting vpn protocol to openVPN by default error code -2"
                )
                // The SDK reported its own timeout, so the pending timeoutTask is no longer needed
                handler.removeCallbacks(timeoutTask)
                mAppStateManager.mVpnProtocol = VPN_OPENVPN
                postResult(false)
                postError("-2", "Split SDK Ready Timeout occurred")
            }
        })
    }

    companion object {
        private val TAG = "SplitVpnProtocolAction"
        /**
         * Equals VPN_WIREGUARD, so the matching treatment string is the same value stored as the
         * protocol.
         */
        private const val ON = "wireguard"
        private const val VPN_OPENVPN = "openvpn"
        private const val VPN_WIREGUARD = "wireguard"
    }
}
