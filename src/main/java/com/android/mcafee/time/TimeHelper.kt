package com.android.mcafee.time

/**
 * Time source of the event reports.
 */
object TimeHelper {
    /**
     * Current time in milliseconds since the epoch.
     */
    fun getNow(): Long = System.currentTimeMillis()
}
