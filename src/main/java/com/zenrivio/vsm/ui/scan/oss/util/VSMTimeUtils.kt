/*
 * Derives scheduling delays from the device's local calendar: the wait until a time of day, a flex
 * window measured back from an hour, a fixed ten-minute retry interval and a readable duration
 * string. calculateInitialDelay splits a seconds-of-day value into hour and minute and passes them
 * to calculateDelayUntil.
 */
package com.zenrivio.vsm.ui.scan.oss.util

import com.zenrivio.android.debug.McLog
import java.util.Calendar
import java.util.concurrent.TimeUnit

object VSMTimeUtils {
    private val oneHourInMillis: Long = TimeUnit.HOURS.toMillis(1)
    private val oneDayInMillis: Long = TimeUnit.DAYS.toMillis(1)
    private val retryInMillis: Long = TimeUnit.MINUTES.toMillis(10)
    val RETRY_IN_MILLIS: Long
        get() = retryInMillis

    /**
     * Gives the milliseconds until the next occurrence of hour:minute, and a time already past
     * today moves to tomorrow. For example, at 22:00 a target of 02:30 yields 4.5 hours.
     */
    private fun calculateDelayUntil(hourOfTheDay: Int, minute: Int): Long {
        //get the current timeInMillis
        val calendarInstance = Calendar.getInstance()

        //set the time to the given hour and minute
        calendarInstance.set(Calendar.HOUR_OF_DAY, hourOfTheDay)
        calendarInstance.set(Calendar.MINUTE, minute)
        calendarInstance.set(Calendar.SECOND, 0)

        val currentCalender = Calendar.getInstance()
        if (calendarInstance.timeInMillis < currentCalender.timeInMillis) {
            calendarInstance.timeInMillis = calendarInstance.timeInMillis + oneDayInMillis
        }
        return calendarInstance.timeInMillis - currentCalender.timeInMillis
    }

    /**
     * Gives the time elapsed since the most recent occurrence of the hour, never less than one
     * hour. For hour 2 it gives 3 hours at 05:00, is raised to 1 hour at 02:30, and gives 23 hours
     * at 01:00.
     */
    fun calculateFlex(hourOfTheDay: Int): Long {
        //get the current timeInMillis
        val calendarInstance = Calendar.getInstance()

        //set the time to the given hour
        calendarInstance.set(Calendar.HOUR_OF_DAY, hourOfTheDay)
        calendarInstance.set(Calendar.MINUTE, 0)
        calendarInstance.set(Calendar.SECOND, 0)

        val currentCalender = Calendar.getInstance()
        if (currentCalender.timeInMillis < calendarInstance.timeInMillis) {
            currentCalender.timeInMillis = currentCalender.timeInMillis + oneDayInMillis
        }
        var timeDiff = currentCalender.timeInMillis - calendarInstance.timeInMillis
        if (timeDiff <= oneHourInMillis) {
            timeDiff = oneHourInMillis
        }
        return timeDiff
    }

    public fun calculateInitialDelay(timeInSecondsInADay: Long, tag: String): Long {
        // time is given in seconds; dividing by 3600 gives the hour of the day
        val delayForHour = timeInSecondsInADay / (60 * 60)
        val minute = (timeInSecondsInADay - (delayForHour * (60 * 60))) / 60
        McLog.d(tag, "hourOfTheDay:$delayForHour, Minutes:$minute")
        val initialDelay = calculateDelayUntil(delayForHour.toInt(), minute.toInt())
        McLog.d(tag, "initialDelay:${initialDelay}")
        return initialDelay
    }

    /**
     * Minutes and seconds are shown modulo the larger unit but hours are not wrapped into days, so
     * 3,723,000 ms gives "1h 2 min, 3 sec".
     */
    fun formatMs(millis: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        val min = TimeUnit.MILLISECONDS.toMinutes(millis)
        val sec = TimeUnit.MILLISECONDS.toSeconds(millis)
        return String.format(
                "%dh %d min, %d sec",
                hours,
                min - TimeUnit.HOURS.toMinutes(hours),
                sec - TimeUnit.MINUTES.toSeconds(min))
    }
}
