package com.android.mcafee.chain

import android.os.Message

/**
 * Chain task with looper. While executing, the task registers itself with the looper chain context
 * to receive messages and unregisters once no retry is pending.
 * This abstract class also includes retry logic if the current chain task needs to be retried on failure. This is
 * managed by the ChainableTaskWithRetry class which this class extends.
 */
abstract class ChainableTaskWithLooper : ChainableTaskWithRetry(),
    ChainContextWithLooper.OnMessageReceivedListener {

    // Property to store execution state
    private var state = ChainState.IDLE

    /**
     * Method to handle a received message from the parent looper thread.
     */
    abstract fun handleReceivedMessage(aMessage: Message)

    override fun notifyChainCompleted(chainError: ChainError?) {
        // The listener stays registered after a failure while retries remain so retried attempts
        // still receive messages.
        if (chainError == null || !isRetryPending()) {
            state = ChainState.COMPLETED
            (mChainContext as ChainContextWithLooper).unRegisterOnMessageReceivedListener()
        }
        super.notifyChainCompleted(chainError)
    }

    override fun execute(chainContext: ChainContext): ChainError? {
        // Registering before super.execute lets messages sent during executeTask reach this task.
        state = ChainState.PROGRESS
        (chainContext as ChainContextWithLooper).registerOnMessageReceivedListener(this)
        return super.execute(chainContext)
    }

    override fun onMessageReceived(message: Message) {
        handleReceivedMessage(message)
    }

}
