/*
 * Policies for a one-time task that already exists, with a lookup from text.
 */
package com.zenrivio.sdk.scheduler

enum class ExistingOneTimeTaskPolicy {

    REPLACE,
    KEEP,
    APPEND,
    APPEND_OR_REPLACE;

    companion object{

        /**
         * Matches names ignoring case, so "append_or_replace" gives APPEND_OR_REPLACE, and unknown
         * text gives null.
         */
        fun getExistingTaskPolicy(policy : String) : ExistingOneTimeTaskPolicy? {
            values().forEach { regexType ->
                if (policy.equals (regexType.name, true))
                    return regexType
            }
            return null
        }
    }
}
