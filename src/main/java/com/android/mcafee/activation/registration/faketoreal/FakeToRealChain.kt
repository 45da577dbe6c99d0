/*
 * Runs a chain step that acts only when the chain output's strategy equals fake-to-real, ignoring
 * case. In that case it publishes MoveFakeToRealEvent with the stored provision id and id token
 * and waits. The result comes back as a handler message with what FAKE_TO_REAL_MESSAGE_RECEIVED,
 * filled in by FakeToRealStrategySuccess or FakeToRealStrategyFailure using the shared companion
 * keys. On arrival the step writes its outputs and notifies chain completion. Any other strategy
 * completes at once with no error.
 */
package com.android.mcafee.activation.registration.faketoreal

import android.os.Bundle
import android.os.Message
import com.android.mcafee.activation.auth0subscription.event.MoveFakeToRealEvent
import com.android.mcafee.chain.ChainError
import com.android.mcafee.chain.ChainableTaskWithLooper
import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.debug.McLog

class FakeToRealChain : ChainableTaskWithLooper() {
    private var provisionId: String? = null
    private var idToken: String? = null

    companion object {
        const val NAME = "FakeToRealChain"

        // message data keys
        const val PROVISION_ID = "provision_id"
        const val ID_TOKEN = "id_token"
        const val CODE = "code"
        const val MESSAGE = "message"

        /**
         * Message what value that both strategy response classes set, so either result is routed
         * to onFakeToRealMessageReceived.
         */
        const val FAKE_TO_REAL_MESSAGE_RECEIVED = 1013
    }

    override fun handleReceivedMessage(aMessage: Message) {
        when (aMessage.what) {
            FAKE_TO_REAL_MESSAGE_RECEIVED -> onFakeToRealMessageReceived(aMessage)
            else -> {

            }
        }
    }

    private fun onFakeToRealMessageReceived(aMessage: Message) {
        var error: ChainError? = null
        // arg1: 0 = success, 1 = failure
        when (aMessage.arg1) {
            0 -> {
                provisionId = aMessage.data.getString(PROVISION_ID)
                idToken = aMessage.data.getString(ID_TOKEN)
                McLog.d(NAME, "onFakeToRealMessageReceived success")
                McLog.d(NAME, "provisionId = $provisionId idToken present = ${idToken != null}")
                // The new values replace any already in the output map, and a missing value is
                // stored as an empty string.
                mChainContext.chainOutput.outputMap.put(PROVISION_ID, provisionId ?: "")
                mChainContext.chainOutput.outputMap.put(ID_TOKEN, idToken ?: "")
            }
            1 -> {
                McLog.d(NAME, "onFakeToRealMessageReceived Failed")
                val bundle = aMessage.data as? Bundle?
                var code = ""
                var message = ""
                if (bundle != null) {
                    // getString with a default gives an empty string when the key is absent.
                    code = bundle.getString(CODE, "")
                    message = bundle.getString(MESSAGE, "")
                    McLog.d(NAME, "onFakeToRealMessageReceived Failed code $code, message $message")
                }
                error = ChainError(code, message)
            }
            else -> return
        }
        // Stored under NAME: true after a failure, false after a success.
        mChainContext.chainOutput.outputMap.put(NAME, error != null)
        notifyChainCompleted(error)
    }

    override fun getTotalRetry(): Int = 3

    /**
     * Always returns null. In the fake-to-real case, completion is reported later by
     * onFakeToRealMessageReceived rather than here.
     */
    override fun executeTask(retryCount: Int): ChainError? {
        val strategy = mChainContext.chainOutput.getString("strategy")
        McLog.d(NAME, "strategy = $strategy")
        if (strategy.equals("fake-to-real", ignoreCase = true)) {
            // Both values are read from the chain output and may be null; they are passed to the
            // event unchanged.
            provisionId = mChainContext.chainOutput.getString(PROVISION_ID)
            idToken = mChainContext.chainOutput.getString(ID_TOKEN)
            McLog.d(NAME, "provisionId = $provisionId idToken present = ${idToken != null}")
            Command.publish(MoveFakeToRealEvent(provisionId, idToken))
        } else {
            notifyChainCompleted(null)
        }
        return null
    }

    override fun getName(): String {
        return NAME
    }
}
