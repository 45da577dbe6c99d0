/*
 * Makes sure the GA install referrer has been fetched and sends it on as analytics user
 * attributes. executeTask decides whether a fetch is needed. If one is, it publishes
 * EventFetchGAReferrer and waits for a message whose what is 100, where an arg1 of 1 means
 * success. On success, the referrer stored in AppStateManager is parsed for its utm campaign and
 * source and sent as an analytics event. Every outcome completes the task with no error, so
 * referrer problems never fail the chain.
 */
package com.android.mcafee.chains.onboarding.impl

import android.os.Message

import com.android.mcafee.activation.initialize.utils.GAInstallReferrerParser
import com.android.mcafee.chain.ChainError
import com.android.mcafee.chain.common.BaseChain
import com.android.mcafee.chains.events.EventFetchGAReferrer
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.debug.McLog

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class GARefererAttributionChain : BaseChain() {

    companion object {
        const val NAME = "OnBoarding.GAAttribution"
        const val GA_FETCH_MESSAGE_RECEIVED = 100

        /**
         * A null or empty referrer sends nothing, and a missing utm value is sent as an empty
         * string.
         */
        private fun sendUserAttributes(installReferrer: String?) {
            McLog.d("GA", "Sending UserAttributes")
            if (installReferrer?.isNotEmpty() == true) {
                val uem = mutableMapOf<String, Any>()
                uem["userAttribute"] = "userAttribute"
                val gaInstallReferrerParser = GAInstallReferrerParser(installReferrer)
                val utmCampaign: String = gaInstallReferrerParser.utmCampaign ?: ""
                val utmSource: String = gaInstallReferrerParser.utmSource ?: ""
                McLog.d("GA", "Sending UserAttributes utm campaign:$utmCampaign, source:$utmSource")
                uem["product_campaign_source"] = utmCampaign
                uem["product_campaign_install_referrer"] = utmSource
                SendAnalyticsEvent(uem).publish()
            }
        }
    }

    /**
     * A fetch is skipped only when avoidGAInstallReferrer is set or a non-empty referrer is
     * already stored. A missing custom context, no stored referrer, or an empty referrer string
     * all lead to a fetch.
     */
    private fun isGAReferrerFetchNeeded(): Boolean {
        val customContext = customContext ?: return true

        if (customContext.appStateManager.avoidGAInstallReferrer) {
            McLog.d(tag, "Avoiding GA Referrer param fetching as it is disabled")
            return false
        }

        val installReferrer = customContext.appStateManager.gaInstallReferrer ?: return true

        if (installReferrer.installReferrer.isNotEmpty()) {
            return false
        }

        return true
    }

    /**
     * obj is only logged as the failure reason, and a failed fetch still completes the task
     * without an error.
     */
    private fun onGAMessageReceived(isSuccess: Boolean, obj: Any?) {
        McLog.d(tag, "onGAMessageReceived status:$isSuccess, failureReason:$obj")
        if (isSuccess) {
            fetchGAReferrerAttributes()
        }
        notifyChainCompleted(null)
    }

    override fun getName(): String = NAME

    override fun executeTask(retryCount: Int): ChainError? {
        McLog.d(tag, "executeTask retryCount:$retryCount")

        if (!isGAReferrerFetchNeeded()) {
            // When no fetch is needed, completion is still notified from a coroutine rather than
            // from inside executeTask.
            GlobalScope.async {
                McLog.d(tag, "executeTask: Notifying completed as already completed")
                notifyChainCompleted(null)
            }
            return null
        }
        McLog.d(tag, "executeTask: Published to execute GA Referrer fetch")
        EventFetchGAReferrer().publish()
        return null
    }

    private fun fetchGAReferrerAttributes() {
        // Reads the referrer from AppStateManager, not from the message; with no custom context,
        // nothing is sent.
        val customContext = customContext ?: return
        val installReferrer = customContext.appStateManager.gaInstallReferrer?.installReferrer
        sendUserAttributes(installReferrer)
    }

    override fun handleReceivedMessage(aMessage: Message) {
        McLog.d(tag, "handleReceivedMessage:$aMessage")
        // Messages with any other what value are only logged.
        if (GA_FETCH_MESSAGE_RECEIVED == aMessage.what) {
            onGAMessageReceived(aMessage.arg1 == 1, aMessage.obj)
        }
    }

    override fun getLogTag(): String {
        return "GA"
    }
}
