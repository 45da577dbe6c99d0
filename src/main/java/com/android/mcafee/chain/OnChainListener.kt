package com.android.mcafee.chain

/**
 * Interface specifying callback after chain execution success or failure.
 */
interface OnChainListener {

    /**
     * Method called after successful execution of the chain.
     * @param chainOutput Output of the chain, can be used to get chain
     * execution result if any.
     */
    fun onCompleted(chainOutput: ChainOutput)

    /**
     * Method called after failure of the chain.
     * @param failedChain Last chain failed in the chain.
     * @param chainError Chain error telling the details of the chain failure.
     * @param chainOutput Output of the chain, can be used to get chain
     * execution result if any.
     */
    fun onFailed(failedChain: ChainableTask, chainError: ChainError, chainOutput: ChainOutput)

    /**
     * Default forwards only the first failure; the list must be non-empty or indexing throws.
     */
    fun onFailed(failedChainableTask: List<FailedChainableTask>, chainOutput: ChainOutput) {
        val task: FailedChainableTask = failedChainableTask[0]
        onFailed(task.failedChainTask, task.chainError, chainOutput)
    }
}
