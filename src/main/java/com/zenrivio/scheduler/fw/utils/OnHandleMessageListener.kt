package com.zenrivio.scheduler.fw.utils

/**
 * Provides callback for notification
 */
interface OnHandleMessageListener {
    /**
     * Receives the id that was posted, called on the requester's handler thread, at most once per
     * post.
     */
    fun onHandleMessage(idString: String)
}
