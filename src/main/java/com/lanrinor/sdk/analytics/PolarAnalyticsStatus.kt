/*
 * Sealed result types for connection analytics operations. Each failure subclass passes a fixed or
 * caller-supplied message that the base init logs at debug level under TAG. The message is only a
 * constructor parameter, not a property, so it cannot be read afterward.
 */
package com.lanrinor.sdk.analytics

import com.lanrinor.sdk.client.TBLog

sealed class PolarAnalyticsStatus(message: String? = null) {
    companion object {
        const val TAG = "PolarAnalyticsStatus"
    }

    class Ok : PolarAnalyticsStatus()

    class ConnectionAnalyticEventNotInitialized : PolarAnalyticsStatus(
        "The ConnectionAnalyticEvent have not been initialized! " +
                "Ensure startConnection(true/false) is called before trying to add a client step!"
    )

    class PolarAnalyticControllerTimerNotInitialized : PolarAnalyticsStatus(
        "The timers in PolarAnalyticController have not been initialized! " +
                "Ensure startConnection(true) is called before a connection attempt starts!"
    )

    class ClientStepAddedLate : PolarAnalyticsStatus(
        "The attempt to add a client step has been made too late " +
                "and  the client step has not been added to the ConnectionAnalyticEvent's steps. " +
                "It should always be called before the connection is started."
    )

    /**
     * With no message, this class logs nothing, just like Ok.
     */
    class MalformedConnectionAnalyticEvent(message: String? = null) : PolarAnalyticsStatus(message)

    class ConnectionAnalyticsIsDisabled : PolarAnalyticsStatus(
        "Connection analytics has been disabled by the client. The ConnectionAnalyticEvent will not be sent."
    )

    /**
     * Logging runs at construction, so creating any status instance with a message writes the log,
     * even if the instance is never returned.
     */
    init {
        if (message != null) {
            TBLog.d(TAG, message)
        }
    }

}
