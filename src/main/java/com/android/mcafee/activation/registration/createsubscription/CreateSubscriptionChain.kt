/*
 * Runs the subscription step of a chain. It reads "strategy" from the chain output, publishes the
 * matching event, and then waits for a reply message to complete. Replies come through
 * handleReceivedMessage with what CREATE_SUBSCRIPTION_MESSAGE_RECEIVED. CreateSubscriptionSuccess
 * sets arg1 to 0 and CreateSubscriptionFailure sets it to 1.
 */
package com.android.mcafee.activation.registration.createsubscription

import android.os.Message

import com.android.mcafee.activation.auth0subscription.event.CheckInvitationEvent
import com.android.mcafee.activation.auth0subscription.event.CreateSubscriptionEvent
import com.android.mcafee.chain.ChainError
import com.android.mcafee.chain.ChainableTaskWithLooper
import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.debug.McLog

class CreateSubscriptionChain : ChainableTaskWithLooper() {

    companion object {
        const val NAME = "CreateSubscriptionChain"
        const val CODE = "code"
        const val MESSAGE = "message"
        const val CREATE_SUBSCRIPTION_MESSAGE_RECEIVED = 1011
    }

    /**
     * Any arg1 other than 0 or 1 returns early, so the chain is not completed and the output map
     * is left unchanged.
     */
    private fun processMessage(aMessage: Message) {
        var chainError: ChainError? = null
        when (aMessage.arg1) {
            0 -> {
                val provision_id = aMessage.data.getString("provision_id")
                val idToken = aMessage.data.getString("id_token")
                McLog.d(NAME, "provisionId = $provision_id idToken = $idToken")
                // putIfAbsent keeps the first stored value, so a later success cannot overwrite
                // it. A null read from the bundle is stored as an empty string.
                mChainContext.chainOutput.outputMap.putIfAbsent("provision_id", provision_id ?: "")
                mChainContext.chainOutput.outputMap.putIfAbsent("id_token", idToken ?: "")
            }
            1 -> {
                var code = ""
                var message = ""
                aMessage.data?.run {
                    code = getString(CODE, "")
                    message = getString(MESSAGE, "")
                }

                chainError = ChainError(code, message)
            }
            else -> return
        }
        // Stores true under NAME when the step failed and false when it succeeded.
        mChainContext.chainOutput.outputMap[NAME] = (chainError != null)

        notifyChainCompleted(chainError)
    }

    override fun getName(): String {
        return NAME
    }

    override fun getTotalRetry(): Int {
        return 3
    }

    override fun handleReceivedMessage(aMessage: Message) {
        when (aMessage.what) {
            CREATE_SUBSCRIPTION_MESSAGE_RECEIVED -> {
                processMessage(aMessage)
            }
        }
    }

    /**
     * Both publishing strategies return null without completing the step, so completion waits for
     * the reply message. The match ignores case, so "Check-Invites" also publishes
     * CheckInvitationEvent.
     */
    override fun executeTask(retryCount: Int): ChainError? {

        val strategy = mChainContext.chainOutput.getString("strategy")
        McLog.d(NAME,"strategy = $strategy")
        if(strategy.equals("check-invites",true)) {
            Command.publish(CheckInvitationEvent())
        }
        else if(strategy.equals("register-trial",true)) {
            Command.publish(CreateSubscriptionEvent())
        }
        else {
            // Any other strategy, including an empty one, completes the step at once with no
            // error.
            notifyChainCompleted(null)
        }
        return null
    }
}
