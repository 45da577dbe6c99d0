/*
 * A plain enum of two retry strategies, exponential or linear, with no behaviour.
 */
package com.android.mcafee.common.event

/**
 * Retry types
 */
enum class RetryType {
    EXPONENTIAL,
    LINEAR
}
