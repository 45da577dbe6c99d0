package com.android.mcafee.chain

/**
 * Chain's current state. Can be one of the following.
 * (i) IDLE : When the chain is created but not started yet.
 * (ii) PROGRESS : chain in progress.
 * (iii) COMPLETED : Chain completed successfully.
 * (iv) FAILED : Chain failed.
 */
enum class ChainState {
    /**
     * Only this state makes execute call onStarted, so later tasks reuse the context without
     * restarting it.
     */
    IDLE,
    PROGRESS,
    COMPLETED,
    FAILED
}
