/*
 * Policies for a periodic task that already exists, with a lookup from text.
 */
package com.zenrivio.sdk.scheduler

enum class ExistingPeriodicTaskPolicy {
    REPLACE,
    KEEP;

    companion object {

        /**
         * Matches names ignoring case, so "keep" gives KEEP, and text matching neither name gives
         * null.
         */
        fun getExistingTaskPolicy(policy : String) : ExistingPeriodicTaskPolicy? {
            values().forEach { regexType ->
                if (policy.equals (regexType.name, true))
                    return regexType
            }
            return null
        }
    }
}
