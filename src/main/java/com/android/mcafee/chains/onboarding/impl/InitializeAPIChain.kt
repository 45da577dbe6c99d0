/*
 * Starts the initialize API step by publishing an initialize event, then finishes only when a
 * reply message arrives. executeTask publishes the event and returns at once, and
 * handleReceivedMessage passes only messages whose what equals INITIALIZE_API_RESPONSE_RECEIVED to
 * handleInitializeResponse. That handler treats arg1 == 1 as success and otherwise builds a
 * ChainError from the text in obj. It then records the outcome in the chain output under NAME and
 * notifies completion.
 */
package com.android.mcafee.chains.onboarding.impl

import android.os.Message
import com.android.mcafee.activation.onboarding.EventInitialize
import com.android.mcafee.chain.ChainError
import com.android.mcafee.chain.common.BaseChain
import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.debug.McLog

class InitializeAPIChain : BaseChain() {

    companion object {
        const val NAME = "API.Initialize"
        const val INITIALIZE_API_RESPONSE_RECEIVED: Int = 401
    }

    private fun publishInitializeEvent() {
        Command.publish(EventInitialize())
    }

    private fun handleInitializeResponse(aMessage: Message) {
        McLog.d(getName(), "onInitializeAPIResponseReceived: status:" + aMessage.arg1 + ", obj:" + aMessage.obj)
        var chainError: ChainError? = null
        // Any arg1 other than 1 is a failure, and obj is split on ":", so "E12:timeout" gives code
        // "E12" and message "timeout". Parts after the second are dropped, and a null or
        // non-String obj gives an empty code and message.
        if (1 != aMessage.arg1) {
            val errorCode: String
            val errorMessage: String
            val errorString: String? = aMessage.obj as? String
            val errorArray: List<String>? = errorString?.split(":")
            when (errorArray?.isNotEmpty()) {
                true -> {
                    errorCode = errorArray[0]
                    errorMessage = if (errorArray.size > 1) errorArray[1] else ""
                }
                else -> {
                    errorCode = ""
                    errorMessage = ""
                }
            }
            chainError = ChainError(errorCode, errorMessage)
        }
        // Stores true only when no error was built, so later chains can read the result under this
        // chain's name.
        mChainContext.chainOutput.outputMap.put(getName(), chainError == null)
        McLog.d(getName(), "onInitializeAPIResponseReceived: notifyChainCompleted:$chainError")
        notifyChainCompleted(chainError)
    }

    override fun getName(): String {
        return NAME
    }

    override fun getLogTag(): String {
        return NAME
    }

    override fun executeTask(retryCount: Int): ChainError? {
        McLog.d(tag, "executeTask retryCount:$retryCount")
        publishInitializeEvent()
        // Returning null only means nothing failed while publishing; the chain completes later in
        // handleInitializeResponse.
        return null
    }

    override fun handleReceivedMessage(aMessage: Message) {
        McLog.d(tag, "handleReceivedMessage what:" + aMessage.what + ", msg:" + aMessage)
        // With the constant as the subject, the branch runs when aMessage.what equals it, and any
        // other message is only logged.
        when (INITIALIZE_API_RESPONSE_RECEIVED) {
            aMessage.what -> {
                handleInitializeResponse(aMessage)
            }
        }
    }
}
