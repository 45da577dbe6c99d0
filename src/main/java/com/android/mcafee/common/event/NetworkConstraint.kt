package com.android.mcafee.common.event

/**
 * Defines set of constraints on network availability to be eligible for scheduling.
 */
enum class NetworkConstraint {
    NOT_REQUIRED,
    CONNECTED,
    UNMETERED,
    NOT_ROAMING,
    METERED,
    TEMPORARILY_UNMETERED
}
