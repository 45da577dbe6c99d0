package com.zenrivio.solnovik.Logging

/**
 * Receives the log output written by the SDK.
 */
interface McLogBroadcaster {
    /**
     * fun getLog
     * Called by the SDK for every log entry it writes.
     *
     * @param loggingType the logging type
     * @param tag         the tag
     * @param message     the message
     */
    fun getLog(
        loggingType: LoggingLevel,
        tag: String,
        message: String
    )
}
