/*
 * Lists two retry kinds and turns a name into one, ignoring case; an unknown name yields null.
 */
package com.zenrivio.sdk.scheduler

enum class RetryType {
    EXPONENTIAL,
    LINEAR;

    companion object {
        fun getRetryPolicy(type: String): RetryType? {
            RetryType.values().forEach {
                if (it.name.equals(type, true)) {
                    return it
                }
            }
            return null
        }
    }
}
