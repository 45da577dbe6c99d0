/*
 * Stops onboarding when the EULA has not been accepted, judged by whether the ledger holds the
 * "eula_accepted" state. The work runs in a GlobalScope coroutine. It injects dependencies, checks
 * the ledger, stores true or false under the chain name in the output map, and notifies completion
 * with either an error or null.
 */
package com.android.mcafee.chains.onboarding.impl

import android.os.Message

import com.android.mcafee.chain.ChainError
import com.android.mcafee.chain.common.BaseChain
import com.android.mcafee.dagger.AppBusinessScopeComponentProvider
import com.android.mcafee.ledger.LedgerManager
import com.zenrivio.android.debug.McLog

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class EulaCheckGuardChain : BaseChain() {
    @Inject lateinit var mLedgerManager: LedgerManager

    companion object {
        const val NAME = "Eula.Guard"
    }

    private fun injectDependencies() {
        val applicationContext = mChainContext.context.applicationContext
        (applicationContext as AppBusinessScopeComponentProvider).getAppBusinessComponent().inject(this)
    }

    private fun isEulaAccepted(): Boolean {
        return mLedgerManager.isStatePresent("eula_accepted")
    }

    override fun getName(): String = NAME

    override fun executeTask(retryCount: Int): ChainError? {
        McLog.d(tag, "executeTask retryCount:$retryCount")

        // executeTask returns null before the check finishes. The real result comes from
        // notifyChainCompleted inside the coroutine, so outputMap may not hold this entry yet when
        // executeTask returns.
        GlobalScope.async {
            injectDependencies()

            var chainError: ChainError? = null
            if (!isEulaAccepted()) {
                // With this error, the output entry becomes false and the chain is notified with
                // error code "0".
                chainError = ChainError("0", "EULA Not Accepted")
            }

            mChainContext.chainOutput.outputMap[getName()] = chainError == null
            McLog.d(tag, "executeTask: Notifying completed Chain Error:$chainError")
            notifyChainCompleted(chainError)
        }

        return null
    }

    override fun handleReceivedMessage(aMessage: Message) {
        McLog.d(tag, "handleReceivedMessage:$aMessage")
    }

    override fun getLogTag(): String {
        return "EulaGuardChain"
    }
}
