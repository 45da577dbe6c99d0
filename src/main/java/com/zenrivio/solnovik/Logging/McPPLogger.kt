/*
 * Sends every SDK log message to two places: the broadcaster registered through setLogger, if
 * there is one, and the AnalyticsLogging call that matches the level. Both receive the same tag,
 * "SolnoVik-" followed by analyticsVersion. The local log is written whether or not a broadcaster
 * is set.
 */
package com.zenrivio.solnovik.Logging

import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging

object McPPLogger {
    private var logger: McLogBroadcaster? = null

    /**
     * Every tag is "SolnoVik-" plus this value, so changing it changes the tag seen by
     * broadcasters and in the log.
     */
    private val analyticsVersion: String
        get() = "2.0.120"

    @JvmStatic
    @Synchronized
    fun setLogger(logger: McLogBroadcaster?) {
        this.logger = logger
    }

    /**
     * Write log
     *
     * @param loggingType logging type
     * @param msg         message
     */
    fun writeLog(loggingType: LoggingLevel, msg: String) {
        // Passing null to setLogger stops forwarding, but local logging below still runs.
        if (logger != null) {
            logger?.getLog(
                loggingType,
                "SolnoVik-" + analyticsVersion,
                msg
            )
        }

        // Each level goes to the AnalyticsLogging method with the same initial, so WARNING is
        // logged through w and INFO through i.
        when (loggingType) {
            LoggingLevel.VERBOSE -> {
                AnalyticsLogging.v("SolnoVik-" + analyticsVersion, msg)

            }

            LoggingLevel.DEBUG -> {
                AnalyticsLogging.d(
                    "SolnoVik-" + analyticsVersion,
                    msg
                )
            }

            LoggingLevel.WARNING -> {
                AnalyticsLogging.w(
                    "SolnoVik-" + analyticsVersion,
                    msg
                )
            }

            LoggingLevel.ERROR -> {
                AnalyticsLogging.e(
                    "SolnoVik-" + analyticsVersion,
                    msg
                )
            }

            LoggingLevel.INFO -> {
                AnalyticsLogging.i(
                    "SolnoVik-" + analyticsVersion,
                    msg
                )
            }
        }

    }
}
