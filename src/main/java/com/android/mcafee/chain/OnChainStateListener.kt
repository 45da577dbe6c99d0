package com.android.mcafee.chain

/**
 * Interface specifying callback listeners to be notified when any task in the chain under execution undergoes state
 * change.
 */
interface OnChainStateListener {
    /**
     * Method called when any task in the chain(including parallel tasks) starts executing.
     * @param chain ChainableTask which has started execution.
     */
    fun onChainStarted(chain: ChainableTask)

    /**
     * Method called when any task in the chain(including parallel tasks) complete successfully.
     * @param chain ChainableTask which has completed successfully.
     * @param chainOutput Output map from the Chain context to get any output generated
     * by the completed task.
     */
    fun onChainCompleted(chain: ChainableTask, chainOutput: ChainOutput)

    /**
     * Method called when any task in the chain(including parallel tasks) failed.
     * @param chain ChainableTask which has failed.
     * @param chainError Chain error telling reason for the failure.
     * @param chainOutput Output map from the Chain context to get any output generated
     * before failure for the chain.
     */
    fun onChainFailed(chain: ChainableTask, chainError: ChainError, chainOutput: ChainOutput)

    /**
     * Method called when the current executing task moves on to its next task.
     * @param fromChain ChainableTask which is currently executing
     * @param toChain ChainableTask which is set by fromChain to execute next
     */
    fun onChainNext(fromChain: ChainableTask, toChain: ChainableTask)
}
