package com.android.mcafee.activation.registration.authstrategy

import android.os.Message
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.chain.ChainError
import com.android.mcafee.chain.ChainableTaskWithLooper
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.android.mcafee.activation.authstrategy.event.EventGetAuthStrategy
import com.android.mcafee.common.utils.CommonConstants

/**
 * Chain step that asks for the sign-in strategy and waits for ActionAuthStrategySuccess or
 * ActionAuthStrategyFailure. A verified activation code (left in the chain output by
 * ActCodeVerificationChain) asks for the strategy of that code, a forced logout for the email
 * signed in before, anything else for the registration type. On success the "aai_params" of the
 * answer are put into the chain output.
 */
@StabilityInferred(parameters = 0)
class AuthStrategyChain(
    private val type: String,
    private val isForceLogout: Boolean,
    private val appStateManager: AppStateManager
) : ChainableTaskWithLooper() {

    companion object {
        const val NAME = "AuthStrategyChain"
        const val AUTH_STRATEGY_MESSAGE_RECEIVED = 2012
        const val CODE = "code"
        const val MESSAGE = "message"
        const val AAI_PARAMS = "aai_params"
    }

    override fun getName(): String = NAME

    override fun getTotalRetry(): Int = 0

    override fun executeTask(retryCount: Int): ChainError? {
        val (authType, authValue) = getAuthStrategyRequest()
        McLog.d(NAME, "requesting auth strategy type:$authType")
        EventGetAuthStrategy(authType, authValue).publish()
        return null
    }

    @VisibleForTesting
    fun getAuthStrategyRequest(): Pair<String, String> {
        val actCode = mChainContext.chainOutput.getString(CODE)
        return when {
            !actCode.isNullOrEmpty() -> Pair(CommonConstants.AUTH_STRATEGY_TYPE_ACT_CODE, actCode)
            isForceLogout && appStateManager.email.isNotEmpty() ->
                Pair(CommonConstants.AUTH_STRATEGY_TYPE_ACCOUNT_ID, appStateManager.email)
            else -> Pair(CommonConstants.AUTH_STRATEGY_TYPE_FLOW, type)
        }
    }

    override fun handleReceivedMessage(aMessage: Message) {
        if (aMessage.what != AUTH_STRATEGY_MESSAGE_RECEIVED) {
            return
        }
        var error: ChainError? = null
        when (aMessage.arg1) {
            0 -> mChainContext.chainOutput.outputMap[AAI_PARAMS] = aMessage.data.getString(AAI_PARAMS) ?: ""
            1 -> error = ChainError(aMessage.data.getString(CODE) ?: "", aMessage.data.getString(MESSAGE) ?: "")
            else -> return
        }
        mChainContext.chainOutput.outputMap[NAME] = error != null
        notifyChainCompleted(error)
    }
}
