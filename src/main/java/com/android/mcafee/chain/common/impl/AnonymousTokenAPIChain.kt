/*
 * Runs the anonymous-token step of a chain in two halves. executeTask only publishes a
 * FetchAnonymousTokenEvent and returns, and the outcome arrives later as a Message.
 * handleReceivedMessage passes messages whose what is ANONYMOUS_API_RESPONSE_RECEIVED to
 * handleAnonymousTokenResponse, which records the result under NAME in the chain output and then
 * completes the chain.
 */
package com.android.mcafee.chain.common.impl

import android.os.Message
import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.chain.ChainError
import com.android.mcafee.chain.common.BaseChain
import com.android.mcafee.chain.common.event.FetchAnonymousTokenEvent
import com.zenrivio.android.debug.McLog

@StabilityInferred(parameters = 0)
class AnonymousTokenAPIChain : BaseChain() {
    companion object {
        const val NAME = "API.AnonymousToken"
        /**
         * Constant to hold anonymous token API completed indication message.
         **/
        const val ANONYMOUS_API_RESPONSE_RECEIVED = 405
    }
    override fun getName(): String = NAME
    override fun getLogTag(): String = "API.Anonymous"

    private fun publishFetchEvent() {
        var lFetchEvent =  FetchAnonymousTokenEvent()
        lFetchEvent.publish()
    }

    private fun handleAnonymousTokenResponse(aMessage: Message) {
        McLog.d(getLogTag(), "onAnonymousTokenAPIResponseReceived: status:" + aMessage.arg1 + ", obj:" + aMessage.obj)
        var lChainError: ChainError? = null
        // Any arg1 other than 1 counts as failure; the success action sets 1 and the failure
        // action sets 0.
        if (1 != aMessage.arg1) {
            // The failure details arrive as "code:message"
            val lMsg = aMessage.obj as? String
            val lResult = lMsg?.split(":")
            // Example: obj "503:timeout" gives ChainError("503", "timeout"), obj "503" gives
            // ("503", ""), and a null or non-String obj gives ("", "").
            lChainError = ChainError(if (lResult?.isNotEmpty() == true) lResult[0] else "", if (lResult?.isNotEmpty() == true && lResult.size > 1) lResult[1] else "")
        }
        // Stores true only when no error was built, so later steps can read this step's outcome by
        // NAME.
        mChainContext.chainOutput.outputMap.put(NAME, null == lChainError)
        McLog.d(getLogTag(), "onAnonymousTokenAPIResponseReceived: notifyChainCompleted:" + lChainError)
        notifyChainCompleted(lChainError)
    }

    override fun executeTask(retryCount: Int): ChainError? {
        McLog.d(tag, "executeTask retryCount:" + retryCount)
        publishFetchEvent()
        // Returning null reports no error at start; the chain completes only when the response
        // message arrives.
        return null
    }
    override fun handleReceivedMessage(aMessage: Message) {
        McLog.d(tag, "handleReceivedMessage what:" + aMessage.what + ", msg:" + aMessage)
        // Messages with any other what value are ignored.
        when(aMessage.what){
            ANONYMOUS_API_RESPONSE_RECEIVED -> handleAnonymousTokenResponse(aMessage)
        }
    }
}
