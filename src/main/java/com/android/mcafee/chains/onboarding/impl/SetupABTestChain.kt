/*
 * Runs the A/B test setup step. executeTask publishes SplitABTestInitializeEvent and returns null,
 * leaving completion to handleReceivedMessage. A message with what equal to
 * SETUP_AB_TEST_TREATMENT_RECEIVED ends the chain: an arg1 of 1 is success, and anything else
 * builds a ChainError from a colon-separated string in obj. Nothing is written to the chain output
 * map.
 */
package com.android.mcafee.chains.onboarding.impl

import android.os.Message
import com.android.mcafee.abtest.split.event.SplitABTestInitializeEvent
import com.android.mcafee.chain.ChainError
import com.android.mcafee.chain.common.BaseChain
import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.debug.McLog

class SetupABTestChain : BaseChain() {

    companion object{
        const val NAME = "SetupSDK.ABTest"
        /**
         * This is the only what value that ends this step; every other message is only logged.
         */
        const val SETUP_AB_TEST_TREATMENT_RECEIVED = 415
    }

    override fun getName(): String {
        return NAME
    }

    override fun getLogTag() : String {
        return "SetupABTest"
    }

    override fun executeTask(retryCount: Int): ChainError? {
        McLog.d(tag, "executeTask retryCount:$retryCount")
        initializeABTest()
        return null
    }

    override fun handleReceivedMessage(aMessage: Message) {
        McLog.d(tag, "handleReceivedMessage what:${aMessage.what}, msg:$aMessage")
        if (SETUP_AB_TEST_TREATMENT_RECEIVED == aMessage.what) {
            handleSetupABTestResponse(aMessage)
        }
    }

    private fun handleSetupABTestResponse(aMessage: Message) {
        McLog.d("SetupABTest", "onSetupABTestResponseReceived: status:${aMessage!!.arg1}, obj:${aMessage!!.obj}")
        var chainError: ChainError? = null
        if (1 != aMessage.arg1) {
            //Get error code
            var errorCode: String = ""
            var errorCodeTitle = ""
            val msgStr = aMessage.obj as? String
            // For example, "E3:NoTreatment" gives code "E3" and title "NoTreatment". A non-String
            // obj leaves both empty, yet the ChainError is still created, so the step fails.
            val tokens = msgStr?.split(":")
            tokens?.let {
                if (tokens.isNotEmpty()) {
                    errorCode = tokens[0]
                    if (tokens.size > 1) {
                        errorCodeTitle = tokens[1]
                    }
                }
            }
            chainError = ChainError(errorCode, errorCodeTitle)
        }

        McLog.d("SetupABTest", "onSetupABTestResponseReceived: notifyChainCompleted:$chainError")
        notifyChainCompleted(chainError);

    }

    private fun initializeABTest() {
        Command.publish(SplitABTestInitializeEvent())
    }
}
