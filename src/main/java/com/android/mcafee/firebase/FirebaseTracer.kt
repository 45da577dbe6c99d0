package com.android.mcafee.firebase

import com.google.firebase.perf.metrics.Trace

/**
 * A provider interface for creating Firebase Traces
 */
interface FirebaseTracer {

    companion object {
        /**
         * Maximum number of custom properties kept per trace
         */
        const val MAX_CUSTOM_ATTRIBUTES = 5L
    }

    /**
     * Holds up to MAX_CUSTOM_ATTRIBUTES key/value pairs that are written to the trace as
     * attributes when it is stopped.
     */
    class FirebaseTraceProperties(val clearWhenAppBackgrounded: Boolean) {
        val creationTime = System.currentTimeMillis()
        val properties = mutableMapOf<String, String>()

        fun addProperty(key: String, value: String): Boolean {
            // Once the limit is reached, further keys are rejected, even a key already present
            // whose value would only be replaced.
            if (properties.size >= MAX_CUSTOM_ATTRIBUTES) {
                return false
            }
            properties[key] = value
            return true
        }

        fun getProperty(key: String): String? = properties[key]

        fun removeProperty(key: String): String? = properties.remove(key)
    }

    /**
     * Pairs a Firebase trace with the properties collected for it under the same name.
     */
    data class FirebaseTrace(val trace: Trace, val properties: FirebaseTraceProperties)

    /**
     * Creates a new named trace.
     */
    fun newTrace(
        traceName: String,
        clearWhenAppBackgrounded: Boolean = true
    ): Trace

    fun getFirebaseTrace(traceName: String): FirebaseTrace?

    /**
     * Gets the trace if created.
     * @return Trace if created, null otherwise
     */
    fun getTrace(traceName: String): Trace?

    /**
     * Removes the trace from the collection
     * @return true if it exists and removed, false instead
     */
    fun removeTrace(traceName: String): Boolean

    /**
     * Starts the trace
     *
     * @return true if it exists in cache, false instead
     */
    fun start(traceName: String): Boolean

    /**
     * Stops the trace
     *
     * @return true if it exists in cache, false instead
     */
    fun stop(traceName: String): Boolean

    /**
     * Drops every cached trace without stopping any of them.
     */
    fun clear()
}
