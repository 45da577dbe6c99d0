/*
 * Completes the messaging SDK setup step of onboarding. executeTask starts a GlobalScope coroutine
 * that runs the empty performSetup and then calls notifyChainCompleted(null), so this step always
 * reports success. executeTask returns null without waiting for that coroutine, and received
 * messages are only logged.
 */
package com.android.mcafee.chains.onboarding.impl

import android.os.Message
import com.android.mcafee.chain.ChainError
import com.android.mcafee.chain.common.BaseChain
import com.zenrivio.android.debug.McLog
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class SetupMessagingSDKChain : BaseChain() {

    companion object {
        const val NAME = "SetupSDK.Messaging"
    }

    override fun getName() = NAME

    override fun getLogTag(): String = "SetupMessagingSdk"

    override fun handleReceivedMessage(aMessage: Message) {
        McLog.d("SetupMessagingSdk", "handleReceivedMessage:$aMessage")
    }

    private fun performSetup() { }

    override fun executeTask(retryCount: Int): ChainError?  {
        McLog.d("SetupMessagingSdk", "executeTask retryCount:$retryCount")
        GlobalScope.async {
            performSetup()
            McLog.d("SetupMessagingSdk", "executeTask: Notifying completed")
            notifyChainCompleted(null)
        }
        return null
    }

}
