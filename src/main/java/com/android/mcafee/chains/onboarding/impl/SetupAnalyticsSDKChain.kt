/*
 * Starts analytics setup by publishing EventInitializeAnalytics. The step then completes with no
 * error 500 ms later from a GlobalScope coroutine, without waiting for any reply. Received
 * messages are only logged.
 */
package com.android.mcafee.chains.onboarding.impl

import android.os.Message
import com.android.mcafee.chain.ChainError
import com.android.mcafee.chain.common.BaseChain
import com.android.mcafee.chains.events.EventInitializeAnalytics
import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.debug.McLog
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class SetupAnalyticsSDKChain: BaseChain() {

    companion object {
        const val NAME = "SetupSDK.Analytics"
    }

    override fun getName(): String {
        return NAME
    }

    override fun executeTask(retryCount: Int): ChainError? {
        McLog.d(tag, "executeTask retryCount:$retryCount")
        initializeAnalytics()
        // Completion depends only on the delay; nothing here checks whether initialization
        // succeeded before notifying.
        GlobalScope.async {
            delay(500)
            McLog.d("SetupAnalyticsSdk", "Notifying Analytics sdk setup done")
            notifyChainCompleted(null)
        }
        return null
    }

    override fun getLogTag() : String {
        return "SetupAnalyticsSdk"
    }

    override fun handleReceivedMessage(aMessage: Message) {
        McLog.d(tag, "handleReceivedMessage:${aMessage}")
    }

    /**
     * Analytics SDK will be initialized
     */
    private fun initializeAnalytics() {
        Command.publish(EventInitializeAnalytics())
    }
}
