/*
 * Runs the pre-initialize step. executeTask publishes a PreInitializeEvent and returns, and the
 * chain finishes only when a message with what equal to PRE_INITIALIZE_MESSAGE_RECEIVED arrives.
 * That reply's arg1 picks the outcome: 0 is a failure parsed from a string in obj, 1 completes
 * without error, and any other value leaves the chain waiting. The outcome is also stored in the
 * shared chain output map under NAME.
 */
package com.android.mcafee.chains.onboarding.impl

import android.os.Message
import com.android.mcafee.chain.ChainError
import com.android.mcafee.chain.common.BaseChain
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.ui.framework.PreInitializeEvent
import com.zenrivio.android.debug.McLog

class PreInitializeApiChain: BaseChain() {
    companion object {
        const val NAME = "OnBoarding.PreInitialize"
        /**
         * This is the what value that handleReceivedMessage treats as the pre-initialize reply;
         * other messages are only logged.
         */
        const val PRE_INITIALIZE_MESSAGE_RECEIVED = 101
    }


    override fun handleReceivedMessage(aMessage: Message) {
        McLog.d(tag, "handleReceivedMessage:${aMessage}")
        if (PRE_INITIALIZE_MESSAGE_RECEIVED == aMessage.what) {
            handlePreInitializeResponse(aMessage)
        }
    }

    private fun handlePreInitializeResponse(aMessage: Message) {
        McLog.d(tag, "onPreInitializeResponseReceived status:${aMessage!!.arg1}, Message:$aMessage")
        var chainError: ChainError? = null
        if (aMessage.arg1 == 0) {
            //Get error code
            var errorCode: String = ""
            var errorCodeTitle = ""
            // obj is split on semicolons, code first and title second. For example, "E7;Server"
            // gives code "E7" and title "Server". A null or non-String obj leaves both empty. Note
            // that ChainError receives the title as its first argument.
            val msgStr = aMessage.obj as? String
            val tokens = msgStr?.split(';')
            tokens?.let {
                if (tokens.isNotEmpty()) {
                    if (tokens.size > 1) {
                        errorCodeTitle = tokens[1]
                    }
                    errorCode = tokens[0]
                }
            }
            chainError = ChainError(errorCodeTitle, errorCode)
        } else if (aMessage.arg1 != 1) {
            // Any other status leaves the chain waiting
            return
        }
        McLog.d(tag, "onPreInitializeResponseReceived chainError:$chainError")
        // Stores whether an error was built, keyed by NAME, before completion is signalled.
        mChainContext.chainOutput.outputMap.put(getName(), chainError != null)
        notifyChainCompleted(chainError)

    }



    override fun executeTask(retryCount: Int): ChainError? {
        McLog.d(tag, "executeTask retryCount:$retryCount")
        Command.publish(PreInitializeEvent())
        return null
    }


    override fun getLogTag(): String {
        return "PreInitApi"
    }

    override fun getName(): String {
       return NAME
    }


}
