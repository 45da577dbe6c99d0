/*
 * Runs the product-feature sync step. executeTask publishes SyncProductFeaturesEvent(false) and
 * returns null, and the chain completes when a message with what equal to
 * PRODUCT_FEATURE_API_RESPONSE_RECEIVED arrives. An arg1 of 1 is success; any other value is a
 * failure whose code and title come from a colon-separated string in obj. A success flag goes into
 * the shared chain output map before completion.
 */
package com.android.mcafee.chains.onboarding.impl

import android.os.Message
import com.android.mcafee.chain.ChainError
import com.android.mcafee.chain.common.BaseChain
import com.android.mcafee.common.event.SyncProductFeaturesEvent
import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.debug.McLog

class ProductFeatureAPIChain: BaseChain() {

    companion object {
        const val NAME = "API.ProductFeature"
        const val PRODUCT_FEATURE_API_RESPONSE_RECEIVED = 410
    }

    override fun getName(): String {
        return NAME
    }

    override fun getLogTag() : String {
        return NAME
    }

    override fun executeTask(retryCount: Int): ChainError? {
        McLog.d(tag, "executeTask retryCount:$retryCount")
        syncProductFeatures()
        return null
    }

    override fun handleReceivedMessage(aMessage: Message) {
        McLog.d(tag, "handleReceivedMessage what:${aMessage.what}, msg:$aMessage")
        if (PRODUCT_FEATURE_API_RESPONSE_RECEIVED == aMessage.what) {
            handleProductFeatureResponse(aMessage)
        }
    }

    private fun handleProductFeatureResponse(aMessage: Message) {
        McLog.d(NAME, "onProductFeatureAPIResponseReceived: status:${aMessage!!.arg1}, obj:${aMessage!!.obj}")
        var chainError: ChainError? = null
        // Every arg1 other than 1 fails, so any matching reply ends the chain.
        if (1 != aMessage.arg1) {
            //Get error code
            var errorCode: String = ""
            var errorCodeTitle = ""
            val msgStr = aMessage.obj as? String
            // For example, "E5:Timeout" gives code "E5" and title "Timeout". Text without a colon
            // gives only a code, and only the first two tokens are used.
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

        // The stored value is true only when no ChainError was built.
        mChainContext.chainOutput.outputMap.put(getName(), chainError == null)
        McLog.d(NAME, "onProductFeatureAPIResponseReceived: notifyChainCompleted:$chainError")
        notifyChainCompleted(chainError);

    }


    private fun syncProductFeatures() {
        Command.publish(SyncProductFeaturesEvent(false))
    }
}
