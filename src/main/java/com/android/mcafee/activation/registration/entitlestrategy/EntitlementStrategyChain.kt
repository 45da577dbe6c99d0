/*
 * Runs the chain step that fetches the entitlement strategy for a given type and optional
 * activation code. executeTask publishes FetchEntitlementStrategyEvent, and the answer returns as
 * a Message whose what is ENTITLEMENT_STRATEGY_MESSAGE_RECEIVED. handleStrategyResult then either
 * copies the strategy, verify code, provision id and id token into the shared output map or builds
 * a ChainError from code and message. Unlike the encoded code step, this one reports three
 * retries.
 */
package com.android.mcafee.activation.registration.entitlestrategy

import android.os.Message
import com.android.mcafee.activation.auth0subscription.event.FetchEntitlementStrategyEvent
import com.android.mcafee.chain.ChainError
import com.android.mcafee.chain.ChainableTaskWithLooper
import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.debug.McLog

class EntitlementStrategyChain(private val type : String,
                               private val actCode: String?)
    : ChainableTaskWithLooper() {
    companion object {
        const val NAME = "EntitlementStrategyChain"
        const val ENTITLEMENT_STRATEGY_MESSAGE_RECEIVED = 1010
        const val STRATEGY = "strategy"
        const val VERIFY_ACT_CODE = "verifyActCode"
        const val CODE = "code"
        const val MESSAGE = "message"
    }
    /**
     * These fields hold the request values first and are then replaced by the values from a
     * success message, which may be null.
     */
    private var strategy: String? = null
    private var verifyActCode: String? = null

    /**
     * Each call resets the fields from the constructor arguments, so a retry sends the original
     * type and code again.
     */
    override fun executeTask(retryCount: Int): ChainError? {
        strategy = type
        verifyActCode = actCode
        McLog.d(NAME, "type = $strategy activationCode = $verifyActCode")
        val eventFetchEntitlementStrategy = FetchEntitlementStrategyEvent(strategy, verifyActCode)
        Command.publish(eventFetchEntitlementStrategy)
        return null
    }

    private fun handleStrategyResult(aMessage: Message) {
        var chainError: ChainError? = null
        when(aMessage.arg1) {
            0 -> {
                strategy = aMessage.data.getString(STRATEGY)
                verifyActCode = aMessage.data.getString(VERIFY_ACT_CODE)
                // putIfAbsent keeps any value an earlier step already stored under these keys: an
                // existing strategy "x" stays even if this message carries "y". Null values are
                // stored as empty strings.
                mChainContext.chainOutput.outputMap.putIfAbsent(STRATEGY, strategy ?: "")
                mChainContext.chainOutput.outputMap.putIfAbsent(VERIFY_ACT_CODE, verifyActCode ?: "")
                val provisionId = aMessage.data.getString("provision_id")
                val idToken = aMessage.data.getString("id_token")
                // Only whether an id token exists is logged, not its value.
                McLog.d(NAME, "provisionId = $provisionId idToken present = ${idToken != null}")
                mChainContext.chainOutput.outputMap.putIfAbsent("provision_id", provisionId ?: "")
                mChainContext.chainOutput.outputMap.putIfAbsent("id_token", idToken ?: "")
            }
            1 -> {
                val code = aMessage.data?.getString(CODE, "")
                val message = aMessage.data?.getString(MESSAGE, "")
                chainError = ChainError(code ?: "", message ?:"")
            }
            else -> return
        }

        // As in the other steps, true under NAME marks failure.
        mChainContext.chainOutput.outputMap.put(NAME, chainError != null)
        notifyChainCompleted(chainError)
    }

    override fun getName() : String {
        return NAME
    }
    override fun getTotalRetry() : Int {
        return 3
    }
    /**
     * Handles the entitlement strategy message delivered to this chain task by the handler
     * @param aMessage is the message received from the handler
     */
    override fun handleReceivedMessage(aMessage: Message) {
        when(aMessage.what) {
            ENTITLEMENT_STRATEGY_MESSAGE_RECEIVED -> {
                handleStrategyResult(aMessage)
            }
        }
    }
}
