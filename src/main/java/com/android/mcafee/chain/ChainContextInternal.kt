/*
 * Holds the run state of a chain: a ChainState moved by onStarted, onFailed and onCompleted, a
 * ChainOutput, and a string-keyed options map for parallel-chain handling. cloneChainContext
 * builds a new context that shares the source's ChainOutput and copies its listeners, custom
 * context and options.
 */
package com.android.mcafee.chain

import android.content.Context

open class ChainContextInternal(context: Context, aChainOutput: ChainOutput) : ChainContext(context) {

    /**
     * Starts IDLE; subclasses can override the three hooks below and must call super so the state
     * still changes.
     */
    protected var mChainState: ChainState = ChainState.IDLE

    override val chainState: ChainState
        get() = mChainState

    var isFromParallelChain : Boolean
        get() {
            // A missing key or a non-Boolean value both read as false.
            val value = parallelChainManagementOptions.get(IS_FROM_PARALLEL_CHAIN)

            if (value is Boolean) {
                return value;
            }
            return false
        }
        set(isForParallelChain) {
            parallelChainManagementOptions.put(IS_FROM_PARALLEL_CHAIN, isForParallelChain)
        }

    protected var mParallelChainManagementOptions : MutableMap<String,Any> = mutableMapOf()

    val parallelChainManagementOptions : MutableMap<String,Any>
        get() = mParallelChainManagementOptions


    val chainOutput: ChainOutput

    /**
     * Gives each context built this way its own new ChainOutput.
     */
    constructor(context: Context) : this(context, ChainOutput())

    init {
        this.chainOutput = aChainOutput
    }

    open fun onStarted() {
        mChainState = (ChainState.PROGRESS)
    }

    open fun onFailed() {
        mChainState = (ChainState.FAILED)
    }

    open fun onCompleted() {
        mChainState = (ChainState.COMPLETED)
    }

    companion object {
        const val IS_FROM_PARALLEL_CHAIN = "osFromParallelChain"

        /**
         * Clone chain context to new chain context  [ChainContext]
         * @param fromChainContext to chain context required to clone
         * @return the new instance of [ChainContext]
         */
        fun cloneChainContext(fromChainContext: ChainContextInternal): ChainContext {

            // The same ChainOutput instance is passed on, so the clone and the source write to one
            // output.
            val cloneContext : ChainContextInternal = ChainContextInternal(fromChainContext.context,fromChainContext.chainOutput)

            fromChainContext.chainListener?.let {
                cloneContext.setChainListener(it)
            }

            cloneContext.customContext = fromChainContext.customContext

            fromChainContext.chainStateListener?.let {
                cloneContext.setChainStateListener(it)
            }

            cloneContext.chainExecutor = cloneContext.chainExecutor

            // Options are copied entry by entry, so later changes to either map do not reach the
            // other; the state is not copied, so the clone starts IDLE.
            cloneContext.mParallelChainManagementOptions.putAll(fromChainContext.parallelChainManagementOptions)

            return cloneContext
        }
    }
}
