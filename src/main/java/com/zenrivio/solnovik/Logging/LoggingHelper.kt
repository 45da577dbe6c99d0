/*
 * Holds one lazily created LoggingHelper, reached through instance; it declares no other members.
 */
package com.zenrivio.solnovik.Logging

class LoggingHelper {

    companion object {
        val instance: LoggingHelper by lazy {
            Holder.INSTANCE
        }
    }

    private object Holder {
        val INSTANCE = LoggingHelper()
    }


}
