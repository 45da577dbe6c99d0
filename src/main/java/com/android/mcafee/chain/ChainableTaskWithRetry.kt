package com.android.mcafee.chain

/**
 * Chain task with retry. This is useful when creating a chain which requires to execute the same set of
 * code multiple times in case of failure.
 */
abstract class ChainableTaskWithRetry : ChainableTask() {

    // Property to store retry count
    private var retryCount: Int = 0

    /**
     * Method to execute the task for the given retry attempt.
     */
    abstract fun executeTask(retryCount: Int): ChainError?

    /**
     * Method specifying the retry count of the current chain.
     * return int total retry count of this chain.
     */
    abstract fun getTotalRetry(): Int

    protected fun isRetryPending(): Boolean {
        // Attempt counts start at 0, so with getTotalRetry() = 2 attempts 0, 1 and 2 are allowed and
        // a retry is pending only after attempts 0 and 1.
        return retryCount < getTotalRetry()
    }

    private fun retryTask(chainError: ChainError): ChainError? {
        // Incremented before comparing: with total 2, the third failure raises the count to 3 and
        // stops retrying.
        retryCount++
        val totalRetry = getTotalRetry()
        return if (retryCount <= totalRetry) {
            executeTask(retryCount)
        } else {
            val message = "Exceeded max retry of $totalRetry"
            // Calls the base notify directly to report the last error instead of re-entering
            // retry.
            super.notifyChainCompleted(chainError)
            ChainError("", message)
        }
    }

    override fun executeTask(): ChainError? {

        return if (isASync()) {
            executeTask(retryCount)
        } else {
            // One first try plus the configured retries; total 2 means up to 3 calls.
            val totalRetry = getTotalRetry() + 1

            var error: ChainError? = null
            for (i in 0 until totalRetry) {
                // retryCount follows the loop index, so each synchronous attempt receives its own
                // value.
                retryCount = i
                error = executeTask(retryCount)
                if (error == null) {
                    break
                }
            }
            error
        }
    }

    override fun notifyChainCompleted(chainError: ChainError?) {
        if (chainError == null) {
            super.notifyChainCompleted(chainError)
        } else {
            retryTask(chainError)
        }
    }
}
