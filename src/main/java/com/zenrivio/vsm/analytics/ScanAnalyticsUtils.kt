/*
 * Keeps scan timing shared across the process; record the start time first, or the elapsed time is
 * counted from zero.
 */
package com.zenrivio.vsm.analytics

object ScanAnalyticsUtils {

    private var scanStartTime: Long = 0

    var triggerType : String = ""

    fun setScanStartTime(startTime: Long){
        scanStartTime =  startTime
    }

    fun getScanExecutionTime() : Long{
        return System.currentTimeMillis() - scanStartTime;
    }
}
