/*
 * Decides through Split whether the CM learn-more flows are shown and posts "on" or "off" under
 * "showCmLearnMoreSplitConfig" in the LiveData bundle. run() builds a client from the configured
 * API key and CSP client id, passes the affid as the only targeting attribute, and starts a 12000
 * ms fallback. The result then comes from a ready client, the SDK_READY event, the
 * SDK_READY_TIMED_OUT event or the fallback, and the ready and timed-out paths cancel the
 * fallback. Every outcome publishes SplitABTestInitializeSuccess, and every path except an "off"
 * treatment posts "on".
 */
package com.android.mcafee.abtest.split.action

import android.app.Application
import android.os.Bundle
import com.android.mcafee.abtest.split.SplitSDK
import com.android.mcafee.abtest.split.dagger.SplitABTestComponentProvider
import com.android.mcafee.abtest.split.event.SplitABTestInitializeSuccess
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

class SplitShowCMLearnMoreAction(application: Application, event: EventWithLiveData ) :
    AndroidActionASyncWithLiveData(application, event) {

    companion object {
        private const val TAG = "SplitShowCMLearnMoreAction"
        private const val SPLIT_API_KEY = "SPLIT_API_KEY"
        private const val AFF_ID = "affid"
        private const val SHOW_CM_LEARN_MORE_FLOWS="on"
        private const val NOT_SHOW_CM_LEARN_MORE_FLOWS="off"
    }

    @Inject
    lateinit var mConfigManager: ConfigManager

    @Inject
    lateinit var mAppStateManager: AppStateManager

    private lateinit var cspClientId: String
    private lateinit var apiKey: String
    private lateinit var affId:String

    /**
     * Runs after 12000 ms with no Split event. It reports failure code -3, publishes the init
     * event and posts the default "on", but does not write showCMLearnMoreFlows to
     * AppStateManager.
     */
    private val timeoutRunnable = Runnable {
        McLog.i(TAG, "Split: SDK READY timeout so making to default and failing")
        postError("-3", "Split SDK Init Timeout occurred")
        SplitABTestInitializeSuccess().publish()
        postResult(SHOW_CM_LEARN_MORE_FLOWS)
    }

    /**
     * Each call builds a fresh Bundle and delivers it with postValue, which accepts calls from
     * background threads such as the handler and the Split callbacks.
     */
    private fun postResult(result: String) {
        val liveData= this.liveData
        val bundle = Bundle()
        bundle.putString("showCmLearnMoreSplitConfig", result)
        liveData.postValue(bundle)
    }

    /**
     * Reads mAppStateManager, so it is only valid after run() has performed injection.
     */
    private fun getAffId():String{
        return mAppStateManager.affId
    }

    /**
     * Injection must come first because the managers are lateinit. A null CSP client id throws
     * before the fallback is armed, so in that case neither a result nor the init event is posted.
     */
    override fun run() {
        super.run()
        (application as SplitABTestComponentProvider).getSplitABTestComponent().inject(this)

        apiKey = mConfigManager.getString(SPLIT_API_KEY, "")
        cspClientId =
            mAppStateManager.cspClientId ?: throw UninitializedPropertyAccessException("mCspClintId")

        apiKey?.run {
            val splitClient =
                SplitSDK.getClient(cspClientId, this, application.applicationContext)
            affId=getAffId()
            val attributes: Map<String, String> = mapOf(AFF_ID to affId)
            // The map holds only the affid key, so the package_id and deviceLocale lookups here
            // always log null.
            val affID = attributes["affid"]
            val packageID= attributes["package_id"]
            McLog.d(TAG,"affid:${affID} ; package_id: $packageID")
            val deviceLocale=attributes["deviceLocale"]
            McLog.d(TAG,"deviceLocale:${deviceLocale}")
            val handler = BackgroundWorker.getHandler()
            // Armed before the readiness check so that a result follows even if neither Split
            // event fires; the ready and timed-out callbacks remove it.
            handler.postDelayed(timeoutRunnable, 12000)

            if (splitClient.isReady) {
                McLog.d(TAG, "Split: SDK is ready so doing getTreatment")
                handler.removeCallbacks(timeoutRunnable)
                getSplitTreatments(splitClient, attributes)
            } else {
                McLog.d(TAG, "Split: SDK is not ready to doing SDK READY")
                splitClient.on(SplitEvent.SDK_READY, object : SplitEventTask() {
                    override fun onPostExecution(client: SplitClient) {
                        handler.removeCallbacks(timeoutRunnable)
                        McLog.d(TAG, "Split: SDK ready listener is invoked so getting treatment")
                        getSplitTreatments(client, attributes)
                    }
                })
            }

            // The timed-out listener publishes the init event, reports -1 and posts the default
            // "on" result, the same as the fallback runnable.
            splitClient.on(SplitEvent.SDK_READY_TIMED_OUT, object : SplitEventTask() {
                override fun onPostExecution(client: SplitClient) {
                    McLog.d(TAG, "Split: SDK setup timeout")
                    // The failure code on this path is -1, separate from the -3 used by the
                    // fallback runnable.
                    handler.removeCallbacks(timeoutRunnable)
                    SplitABTestInitializeSuccess().publish()
                    // Handle SDK timeout by posting the error
                    postError("-1", "Split SDK Ready Timeout occurred")
                    postResult(SHOW_CM_LEARN_MORE_FLOWS)
                }
            })
        }
    }

    /**
     * Maps the Android_Show_CM_Learn_More treatment into AppStateManager and the LiveData. "on"
     * and "off" pass through, while any other value, including a missing entry, is stored and
     * posted as "on". For example, a treatment of "control" leads to showCMLearnMoreFlows = "on".
     * The init event is published after whichever branch runs.
     */
    fun getSplitTreatments(splitClient: SplitClient, attributes: Map<String, String>) {
        val splitTreatments = splitClient.getTreatments(mutableListOf("Android_Show_CM_Learn_More"), attributes)
        when (val splitResult = splitTreatments["Android_Show_CM_Learn_More"]) {
            SHOW_CM_LEARN_MORE_FLOWS ->{
                McLog.d(TAG,"ANDROID_CM_SHOW_LEARN_MORE Split on")
                mAppStateManager.showCMLearnMoreFlows = SHOW_CM_LEARN_MORE_FLOWS
                postResult(SHOW_CM_LEARN_MORE_FLOWS)
            }
            NOT_SHOW_CM_LEARN_MORE_FLOWS -> {
                McLog.d(TAG,"ANDROID_CM_SHOW_LEARN_MORE Split off")
                mAppStateManager.showCMLearnMoreFlows = NOT_SHOW_CM_LEARN_MORE_FLOWS
                postResult(NOT_SHOW_CM_LEARN_MORE_FLOWS)
            }
            else -> {
                McLog.d(TAG,"ANDROID_CM_SHOW_LEARN_MORE Split else off")
                mAppStateManager.showCMLearnMoreFlows = SHOW_CM_LEARN_MORE_FLOWS
                postResult(SHOW_CM_LEARN_MORE_FLOWS)
            }
        }
        SplitABTestInitializeSuccess().publish()
    }

    private fun postError(errorCode: String, msg: String) {
        SplitSDK.postFailure(errorCode, msg)
    }
}
