/*
 * Asks the Split SDK for the safe browsing treatment and reports the outcome as a Boolean under
 * "splitSbConfig" in the LiveData bundle. run() builds a client from the configured API key and
 * CSP client id, then starts a 12-second fallback on the background handler before it checks
 * readiness. The result comes from whichever happens first: the client is already ready, SDK_READY
 * fires, SDK_READY_TIMED_OUT fires, or the fallback runs. The ready and timed-out paths cancel the
 * fallback. Only the treatment value "hti" yields true; every other outcome yields false.
 */
package com.android.mcafee.abtest.split.action

import android.app.Application
import android.os.Bundle
import android.text.format.DateUtils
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

/**
 * Asynchronous action whose result reaches observers only through the inherited liveData; the
 * injected managers stay unset until run() calls inject.
 */
class SplitSafeBrowsingAction(application: Application, event: EventWithLiveData) : AndroidActionASyncWithLiveData(application, event) {

    @Inject lateinit var mConfigManager: ConfigManager
    @Inject lateinit var mAppStateManager: AppStateManager


    private lateinit var apiKey: String
    private lateinit var cspClientId: String

    companion object {
        private const val TAG = "SplitSafeBrowsingAction"
        private const val SPLIT_API_KEY = "SPLIT_API_KEY"
        private const val TRAFFIC_TYPE = "SafeBrowsing_DNS_Server_Android"
        private const val TRAFFIC_TREATMENT_KEY = "splitSbConfig"
    }

    /**
     * Runs after 12 * SECOND_IN_MILLIS = 12000 ms and posts false, but unlike the timed-out
     * listener it reports no failure to SplitSDK.
     */
    private val timeoutRunnable = Runnable {
        McLog.i(TAG, "Split: SDK READY timeout so setting so setting up gti configuration by default error code -1")
        postResult(false)
    }

    /**
     * Injection must happen before the managers are read. If the CSP client id is null, the method
     * throws before the fallback is armed, so nothing is posted.
     */
    override fun run() {
        super.run()
        (application as SplitABTestComponentProvider).getSplitABTestComponent().inject(this)

        McLog.d(TAG,"invoked")
        apiKey = mConfigManager.getString(SPLIT_API_KEY, "")
        cspClientId = mAppStateManager.cspClientId?: throw UninitializedPropertyAccessException("mCspClintId")
        apiKey?.run {
            val splitClient = SplitSDK.getClient(cspClientId, this, application.applicationContext)

            val attributes : Map<String, String> = mapOf("" to "")
            val handler = BackgroundWorker.getHandler()
            // Armed before the readiness check so that a result is posted even if neither Split
            // event fires; each path that delivers a result removes it first.
            handler.postDelayed(timeoutRunnable, (12 * DateUtils.SECOND_IN_MILLIS))

            if (splitClient.isReady) {
                McLog.d(TAG,"Split: SDK is ready so fetching the safe browsing configuration")
                handler.removeCallbacks(timeoutRunnable)
                fetchSafeBrowsingTreatment(splitClient, attributes)
            } else {
                McLog.d(TAG,"Split: SDK is not ready so making SDK READY")

                splitClient.on(SplitEvent.SDK_READY, object : SplitEventTask() {
                    override fun onPostExecution(client: SplitClient) {
                        handler.removeCallbacks(timeoutRunnable)
                        McLog.d(TAG,"Split: SDK ready listener is invoked so fetching the  safe browsing configuration")
                        fetchSafeBrowsingTreatment(client, attributes)
                    }
                })
            }

            splitClient.on(SplitEvent.SDK_READY_TIMED_OUT , object :SplitEventTask(){
                override fun onPostExecution(client: SplitClient) {
                    McLog.d(TAG,"Split: SDK setup timeout so setting setting up gti configuration by default error code -2")
                    // Cancelling the fallback here keeps false from being posted a second time;
                    // the failure is then reported with code -2.
                    handler.removeCallbacks(timeoutRunnable)
                    postResult(false)
                    // Handle SDK timeout by posting the error
                    postError("-2", "Split SDK Ready Timeout occurred")
                }
            })
        }
    }

    /**
     * Requests only the TRAFFIC_TYPE split and maps its value to a Boolean: "hti" posts true, and
     * any other string or a missing entry posts false, since contentEquals on a null receiver
     * returns false.
     */
    private fun fetchSafeBrowsingTreatment(client: SplitClient, attributes: Map<String, String>) {
        val splitTreatments = client.getTreatments(mutableListOf(TRAFFIC_TYPE), attributes)
        val splitResult = splitTreatments[TRAFFIC_TYPE]
        McLog.d(TAG,"safeBrowsing split result $splitResult")
        if(splitResult.contentEquals("hti")){
            McLog.d(TAG,"hti enabled")
            postResult(true)
        }else{
            McLog.d(TAG,"gti enabled")
            postResult(false)
        }
    }

    /**
     * Builds a new Bundle on each call and uses postValue, which accepts calls from the handler
     * thread and Split callback threads, not only the main thread.
     */
    private fun postResult(result: Boolean) {
        val liveData= this.liveData
        val bundle = Bundle()

        bundle.putBoolean(TRAFFIC_TREATMENT_KEY, result)
        liveData.postValue(bundle)
    }

    private fun postError(errorCode:String, msg: String) {
        SplitSDK.postFailure(errorCode, msg)
    }
}
