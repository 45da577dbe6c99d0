/*
 * Runs the CSP SDK setup step of onboarding as a chain. executeTask publishes a CSPInitializeEvent
 * on the command bus and returns null at once, so the outcome arrives later as a message whose
 * what is 301. handleReceivedMessage sends that message to handleSetupResponse, which turns arg1
 * and obj into a ChainError or null and passes it to notifyChainCompleted. Messages with any other
 * what are only logged.
 */
package com.android.mcafee.chains.onboarding.impl

import android.os.Message
import com.android.mcafee.activation.onboarding.CSPInitializeEvent
import com.android.mcafee.chain.ChainError
import com.android.mcafee.chain.common.BaseChain
import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.debug.McLog

class SetupCSPSDKChain : BaseChain() {

    companion object {
        const val NAME = "SetupSDK.CSP"
        const val SETUP_CSP_SDK_RECEIVED = 301
    }

    override fun getName() = NAME

    override fun getLogTag(): String = "SetupCSPSdk"

    override fun handleReceivedMessage(aMessage: Message) {
        McLog.d(tag, "handleReceivedMessage what:${aMessage.what}, msg:$aMessage")
        when(aMessage.what) {
            SETUP_CSP_SDK_RECEIVED -> {
                handleSetupResponse(aMessage)
            }
        }
    }

    // A status other than 1 carries the error as "code:message" in obj.
    private fun handleSetupResponse(aMessage: Message) {
        McLog.d("SetupCSPSdk", "onCSPSDKSetupResponseReceived: status:${aMessage.arg1}, obj:${aMessage.obj}")
        val chainError: ChainError? = if( 1 == aMessage.arg1) {
            null
        } else {
            // For example, obj "E12:timeout" gives code "E12" and message "timeout". An obj with
            // no colon becomes the code, with an empty message. A non-String obj gives an empty
            // code and message. With "a:b:c", only "b" becomes the message.
            val parts = (aMessage.obj as? String)?.split(":")
            val code = if( parts?.isNotEmpty() == true) parts[0] else ""
            var message = ""
            if(parts?.size ?: 0 > 1) {
                message = parts!![1]
            }
            ChainError(code, message)
        }
        McLog.d("SetupCSPSdk", "onCSPSDKSetupResponseReceived: notifyChainCompleted:$chainError")
        notifyChainCompleted(chainError)
    }

    private fun publishCSPInitializeEvent() {
        val initEvent = CSPInitializeEvent()
        Command.publish(initEvent)
    }

    override fun executeTask(retryCount: Int): ChainError?  {
        McLog.d(tag, "executeTask retryCount:$retryCount")
        // Returning null reports no immediate error; the step completes only when
        // handleSetupResponse calls notifyChainCompleted.
        publishCSPInitializeEvent()
        return null
    }

}
