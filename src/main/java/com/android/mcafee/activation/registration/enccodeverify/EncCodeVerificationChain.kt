/*
 * Runs one step of a task chain that asks for an encoded activation code to be decoded and then
 * waits on its looper for the answer. executeTask publishes the decode event. The result arrives
 * later as a Message whose what is VERIFY_ENC_CODE_MESSAGE_RECEIVED, and handleReceivedMessage
 * passes it to handleVerificationResult. That method reads arg1 as 0 for success or 1 for failure,
 * writes to the shared chain output map and ends the step.
 */
package com.android.mcafee.activation.registration.enccodeverify

import android.os.Message
import com.android.mcafee.activation.auth0subscription.event.EventEncodedActCodeDecode
import com.android.mcafee.chain.ChainError
import com.android.mcafee.chain.ChainableTaskWithLooper
import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.debug.McLog

class EncCodeVerificationChain(private val encCode: String?) : ChainableTaskWithLooper() {
    companion object {
        const val NAME = "EncCodeVerificationChain"
        const val VERIFY_ENC_CODE_MESSAGE_RECEIVED = 7011
        const val CODE = "code"
        const val MESSAGE = "message"
        const val ACT_CODE_REF_ID = "act_code_ref_id"
    }

    /**
     * With a null code nothing is published and the step completes at once with no error, leaving
     * no enccode entry or NAME flag in the output map.
     */
    override fun executeTask(retryCount: Int): ChainError? {
        encCode?.run {
            val eventVerifyEncCode = EventEncodedActCodeDecode(this)
            Command.publish(eventVerifyEncCode)
        } ?: run {
            notifyChainCompleted(null)
        }

        return null
    }

    private fun handleVerificationResult(aMessage: Message) {
        var chainError: ChainError? = null
        // Any arg1 other than 0 or 1 returns before notifyChainCompleted, so such a message does
        // not end the step.
        when(aMessage.arg1) {
            0 -> {
                // encCode is non-null here because the decode event is only published when it was
                // set.
                mChainContext.chainOutput.outputMap["enccode"] = encCode!!
                val actCodeRefId = aMessage.data.getString(ACT_CODE_REF_ID)
                McLog.d(NAME, "act code ref id = $actCodeRefId")
                // A missing reference id is stored as an empty string, so later steps still find
                // the key.
                mChainContext.chainOutput.outputMap.put(ACT_CODE_REF_ID, actCodeRefId ?: "")
            }
            1 -> {
                val code: String? = aMessage.data?.getString(CODE, "")
                val message: String? = aMessage.data?.getString(MESSAGE, "")
                chainError = ChainError(code ?: "", message ?:"")
            }
            else -> return
        }

        // The flag under NAME is true when the step failed and false when it succeeded.
        mChainContext.chainOutput.outputMap.put(NAME, chainError != null)
        notifyChainCompleted(chainError)
    }

    override fun getName() : String {
        return NAME
    }
    override fun getTotalRetry() : Int {
        return 0
    }
    /**
     * Handles the verification result message delivered to this chain task by the handler
     * @param aMessage is the message received from the handler
     */
    override fun handleReceivedMessage(aMessage: Message) {
        when(aMessage.what) {
            VERIFY_ENC_CODE_MESSAGE_RECEIVED -> {
                handleVerificationResult(aMessage)
            }
        }
    }
}
