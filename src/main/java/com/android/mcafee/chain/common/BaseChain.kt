/*
 * Abstract base for looper chains: shared status codes, a retry limit of MAX_RETRY, and log tags
 * prefixed with COB_.
 */
package com.android.mcafee.chain.common

import com.android.mcafee.chain.ChainableTaskWithLooper

/**
 * Base chain class
 */
abstract class BaseChain: ChainableTaskWithLooper() {

    companion object{
        const val FAILED = 0
        const val SUCCESS = 1
        const val PROGRESS = 2
        const val MAX_RETRY = 1
        const val SKIP = 4
    }

    /**
     * Null when the chain context's customContext is not a CustomChainContext.
     */
    protected val customContext: CustomChainContext?
        get() = mChainContext.customContext as? CustomChainContext

    override fun getTotalRetry(): Int = MAX_RETRY

    abstract fun getLogTag(): String

    protected val tag: String
        get() = "COB_" + getLogTag()
}
