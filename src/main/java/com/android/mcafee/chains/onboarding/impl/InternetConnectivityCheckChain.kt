/*
 * Checks internet connectivity synchronously and fails the step when the device is offline.
 * isASync returns false, so the result of executeTask is the chain's outcome and no message is
 * needed to complete it.
 */
package com.android.mcafee.chains.onboarding.impl

import android.os.Message
import com.android.mcafee.chain.ChainError
import com.android.mcafee.chain.common.BaseChain
import com.android.mcafee.dagger.AppBusinessScopeComponentProvider
import com.android.mcafee.util.CommonPhoneUtils
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

class InternetConnectivityCheckChain: BaseChain() {

    companion object {
        const val NAME = "Connectivity.Check"
    }

    @Inject
    lateinit var mCommonPhoneUtils: CommonPhoneUtils

    override fun getName(): String {
        return NAME
    }

    override fun getLogTag(): String {
        return "Connectivity"
    }

    override fun isASync(): Boolean {
        return false
    }

    private fun isInternetConnected(): Boolean {
        return mCommonPhoneUtils.isConnectedToInternet(mChainContext.context)
    }

    /**
     * Injection runs on every call and before the check, because reading the lateinit
     * mCommonPhoneUtils earlier would throw. The application context must implement
     * AppBusinessScopeComponentProvider or the cast throws.
     */
    override fun executeTask(retryCount: Int): ChainError? {
        (mChainContext.context.applicationContext as AppBusinessScopeComponentProvider).getAppBusinessComponent().inject(this)
        McLog.d(tag, "executeTask retryCount:$retryCount")

        var chainError: ChainError? = null

        if (!isInternetConnected()) {
            // The error has an empty code, and its message reads "Setup Connectivity.Check
            // Failed:Internet Failure".
            chainError = ChainError("", "Setup ${getName()} Failed:Internet Failure")
        }

        McLog.d(tag, "executeTask: Notifying completed Chain Error:$chainError")
        return chainError
    }

    override fun handleReceivedMessage(aMessage: Message) {
        McLog.d(tag, "handleReceivedMessage:$aMessage")
    }
}
