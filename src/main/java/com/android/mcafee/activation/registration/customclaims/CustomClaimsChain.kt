/*
 * Runs the custom-claims step. executeTask publishes GenerateCustomClaimsEvent, and the reply
 * arrives later through handleReceivedMessage with what CUSTOM_CLAIM_MESSAGE_RECEIVED. On arg1 0,
 * the claims string goes to AuthOManager.renewAuthToken, and the step completes from that
 * callback. On arg1 1, the step completes with the reply's code and message. Every failure path
 * stores true under NAME in the output map, while success leaves it unset.
 */
package com.android.mcafee.activation.registration.customclaims

import android.os.Message

import com.android.mcafee.chain.ChainError
import com.android.mcafee.chain.ChainableTaskWithLooper
import com.android.mcafee.eventsbus.Command
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import com.zenrivio.oauth.auth0.AuthOManager
import com.zenrivio.oauth.cloudservice.auth0customclaims.event.GenerateCustomClaimsEvent
import com.zenrivio.oauth.event.EventUserDetails

import kotlinx.coroutines.runBlocking

class CustomClaimsChain(val authOManager: AuthOManager) : ChainableTaskWithLooper() {

    companion object {
        const val NAME = "CustomClaimsChain"
        const val CODE = "code"
        const val MESSAGE = "message"

        const val CLAIMS = "Claims"
        const val CUSTOM_CLAIM_MESSAGE_RECEIVED = 1012
    }

    /**
     * The when has no else branch, so any other arg1 is ignored and the step stays open.
     */
    private fun processClaimsMessage(aMessage: Message) {

        when (aMessage.arg1) {
            0 -> {
                val claims = aMessage.data.getString(CLAIMS)
                // runBlocking blocks the thread handling the message until renewCredentials
                // returns.
                runBlocking {
                    renewCredentials(claims)
                }
            }
            1 -> {
                var code = ""
                var message = ""
                aMessage.data?.run {
                    code = getString(CODE, "")
                    message = getString(MESSAGE, "")
                }

                val chainError = ChainError(code, message)
                mChainContext.chainOutput.outputMap[NAME] = true
                notifyChainCompleted(chainError)
            }
        }
    }

    private suspend fun renewCredentials(claims: String?) {

        // Null or blank claims skip the renewal and fail with "No Claims". A missing claims key
        // reaches this point as the text "null", which is not blank, so it is sent on.
        if (!claims.isNullOrBlank()) {
            authOManager.renewAuthToken(claims, object :
                com.auth0.android.callback.Callback<Credentials, AuthenticationException> {
                override fun onFailure(error: AuthenticationException) {
                    val chainError = ChainError(
                        error.getCode(), error.localizedMessage ?: ""
                    )
                    mChainContext.chainOutput.outputMap[NAME] = true
                    notifyChainCompleted(chainError)
                }

                override fun onSuccess(result: Credentials) {
                    // The step is marked complete before EventUserDetails is published.
                    notifyChainCompleted(null)
                    Command.publish(EventUserDetails())
                }
            })
        } else {
            val chainError = ChainError("No Claims","No Claims")
            mChainContext.chainOutput.outputMap[NAME] = true
            notifyChainCompleted(chainError)
        }
    }

    override fun executeTask(retryCount: Int) : ChainError? {

        //Request generation of the custom claims
        Command.publish(GenerateCustomClaimsEvent())
        return null
    }

    override fun getName(): String {
        return NAME
    }

    override fun getTotalRetry(): Int {
        return 3
    }

    override fun handleReceivedMessage(aMessage: Message) {
        when (aMessage.what) {
            CUSTOM_CLAIM_MESSAGE_RECEIVED -> {
                processClaimsMessage(aMessage)
            }
        }
    }
}
