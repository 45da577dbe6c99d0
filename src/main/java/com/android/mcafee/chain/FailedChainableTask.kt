/*
 * Pairs a failed task with its error, for lists passed to failure listeners.
 */
package com.android.mcafee.chain

data class FailedChainableTask(
    val failedChainTask: ChainableTask,
    val chainError: ChainError
)
