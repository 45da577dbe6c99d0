/*
 * Runs the activation-code verification step of a chain. executeTask publishes a
 * VerifyActivationCodeEvent and returns at once, and the step finishes only when a message with
 * what VERIFY_ACT_CODE_MESSAGE_RECEIVED reaches handleReceivedMessage. ActCodeVerificationSuccess
 * and ActCodeVerificationFailure build those messages, with arg1 set to 0 or 1; on failure they
 * also add a bundle under the CODE and MESSAGE keys. The outcome is written to the shared chain
 * output before notifyChainCompleted is called.
 */
package com.android.mcafee.activation.registration.verifyactcode

import android.os.Message
import com.android.mcafee.activation.auth0subscription.event.VerifyActivationCodeEvent
import com.android.mcafee.chain.ChainError
import com.android.mcafee.chain.ChainableTaskWithLooper
import com.zenrivio.android.debug.McLog

class ActCodeVerificationChain(private val actCode: String?)
    : ChainableTaskWithLooper() {
    override fun getName(): String {
        return NAME
    }

    override fun getTotalRetry(): Int {
        return 0
    }

    companion object {
        const val NAME = "ActCodeVerificationChain"
        const val VERIFY_ACT_CODE_MESSAGE_RECEIVED = 2011
        const val CODE = "code"
        const val MESSAGE = "message"
    }

    override fun executeTask(retryCount: Int): ChainError? {
        // A reference id already in the chain output wins over actCode. With neither present, the
        // step completes at once with no error.
        val actCodRefId = mChainContext.chainOutput.getString("act_code_ref_id")
        McLog.d(NAME, "actCodRefId received: $actCodRefId")
        if(actCodRefId != null) {
            McLog.d(NAME, "executing actCodRefId flow")
            VerifyActivationCodeEvent(actCodRefId).publish()
        } else if (actCode != null) {
            McLog.d(NAME, "executing code flow")
            VerifyActivationCodeEvent(actCode).publish()
        }else {
            McLog.d(NAME, "not extecuted actCodRefId/code flow")
            notifyChainCompleted(null)
        }
        // Null here means no error yet; the real result arrives later through processResponse.
        return null
    }

    override fun handleReceivedMessage(aMessage: Message) {
        when (aMessage.what) {
            VERIFY_ACT_CODE_MESSAGE_RECEIVED -> {
                processResponse(aMessage)
            }
        }
    }

    private fun processResponse(aMessage: Message) {
        var error: ChainError? = null
        // Any arg1 other than 0 or 1 returns early, so the chain output is not updated and the
        // chain is not completed.
        when (aMessage.arg1) {
            0 -> {
                // Stores actCode, when present, even when the reference id was the one verified.
                actCode?.let { mChainContext.chainOutput.outputMap["code"] = it }
            }

            1 -> {
                val failureSegment = aMessage.data
                var code = ""
                var message = ""
                if (failureSegment != null) {
                    code = failureSegment.getString(CODE, "")
                    message = failureSegment.getString(MESSAGE, "")
                }
                error = ChainError(code, message)
            }

            else -> return
        }
        // Flag for the CreateSubscription chain, set when the verification failed
        mChainContext.chainOutput.outputMap["CreateSubscriptionChain"] = error != null

        notifyChainCompleted(error)
    }

}
