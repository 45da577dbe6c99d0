/*
 * Checks app state on a background coroutine and reports the outcome of the phone-number
 * verification step through notifyChainCompleted. executeTask returns at once, so the result
 * arrives later from the coroutine. Incoming messages are only logged.
 */
package com.android.mcafee.chains.onboarding.impl

import android.os.Message
import com.android.mcafee.chain.ChainError
import com.android.mcafee.chain.common.BaseChain
import com.zenrivio.android.debug.McLog
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class PhoneNumberVerificationChain: BaseChain() {

    companion object {
        const val NAME = "VerifyPhone.PhoneNumberVerification"
    }

    override fun handleReceivedMessage(aMessage: Message) {
        McLog.d(tag, "handleReceivedMessage what:${aMessage.what}, msg:${aMessage}")
    }

    override fun executeTask(retryCount: Int): ChainError? {
        GlobalScope.async(){
            McLog.d(tag, "executeTask: Notifying completed as already completed")
            var chainError : ChainError ?= null
           customContext?.appStateManager?.let {appStateMgr->
            if (appStateMgr.isPhoneNumberVerificationFlow && appStateMgr.activationCode.isEmpty()) {
                // This step fails in only one case: a phone-number verification flow with an empty
                // activation code. Every other app state completes with no error.
                chainError = ChainError("4", "4")

            }
               if (chainError == null) {
                  notifyChainCompleted(null)
              } else {
                  notifyChainCompleted(chainError)
              }

           }
        }
        // The return value carries no outcome. The coroutine above reports the result once it has
        // read the app state.
        return null
    }

    override fun getLogTag(): String {
        return "PhoneNumberVerification"
    }

    override fun getName(): String {
        return NAME
    }
}
