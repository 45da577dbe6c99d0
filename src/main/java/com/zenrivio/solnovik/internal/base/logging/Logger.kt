package com.zenrivio.solnovik.internal.base.logging

/**
 * Interface for logging.
 *
 * Implementations may limit the logging based on the tag and the level
 * (Log.VERBOSE = 2; Log.DEBUG = 3; Log.INFO = 4; Log.WARN = 5; Log.ERROR = 6;).
 */
interface Logger {
    /**
     * Send a [VERBOSE] log message for the given [tag].
     *
     * @param tag the tag
     * @param msg the message
     */
    fun v(tag: String, msg: String)

    /**
     * Send a [VERBOSE] log message for the given [tag].
     *
     * @param tag the tag
     * @param msg the message
     * @param tr the [Throwable]
     */
    fun v(tag: String, msg: String, tr: Throwable?)

    /**
     * Send a [DEBUG] log message for the given [tag].
     *
     * @param tag the tag
     * @param msg the message
     */
    fun d(tag: String, msg: String)

    /**
     * Send a [DEBUG] log message for the given [tag].
     *
     * @param tag the tag
     * @param msg the message
     * @param tr the [Throwable]
     */
    fun d(tag: String, msg: String, tr: Throwable?)

    /**
     * Send a [INFO] log message for the given [tag].
     *
     * @param tag the tag
     * @param msg the message
     */
    fun i(tag: String, msg: String)

    /**
     * Send a [INFO] log message for the given [tag].
     *
     * @param tag the tag
     * @param msg the message
     * @param tr the [Throwable]
     */
    fun i(tag: String, msg: String, tr: Throwable?)


    /**
     * Send a [WARN] log message for the given [tag].
     *
     * @param tag the tag
     * @param msg the message
     */
    fun w(tag: String, msg: String)


    /**
     * Send a [WARN] log message for the given [tag].
     *
     * @param tag the tag
     * @param msg the message
     * @param tr the [Throwable]
     */
    fun w(tag: String, msg: String, tr: Throwable?)

    /**
     * Send a [ERROR] log message for the given [tag].
     *
     * @param tag the tag
     * @param msg the message
     */
    fun e(tag: String, msg: String)


    /**
     * Send a [ERROR] log message for the given [tag].
     *
     * @param tag the tag
     * @param msg the message
     * @param tr the [Throwable]
     */
    fun e(tag: String, msg: String, tr: Throwable?)

    /**
     * Checks whether a log for the given tag and level should be written.
     *
     * @param tag the tag
     * @param level minimal level
     *
     * @return true if the log should be written
     */
    fun isLoggable(tag: String, level: Int): Boolean
}
