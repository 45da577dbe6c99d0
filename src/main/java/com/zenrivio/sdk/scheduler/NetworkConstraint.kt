/*
 * Network conditions a task may require, with a lookup from text.
 */
package com.zenrivio.sdk.scheduler

enum class NetworkConstraint {
    NOT_REQUIRED,
    CONNECTED,
    UNMETERED,
    NOT_ROAMING,
    METERED,
    TEMPORARILY_UNMETERED;

    companion object{

        /**
         * Compares names ignoring case, so "unmetered" gives UNMETERED, and text with no match
         * returns null.
         */
        fun getNetworkConstraint ( constraint : String ) : NetworkConstraint? {
            values().forEach {
                if(it.name.equals(constraint, true)){
                    return it
                }
            }
            return null
        }
    }
}
