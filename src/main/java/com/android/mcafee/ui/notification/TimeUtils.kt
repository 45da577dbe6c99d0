/*
 * Formats a timestamp against the current time using the device's date and time settings. It
 * compares calendar year, then month, then day of month, and picks either a localized date, a
 * short month and day, or a localized time.
 */
package com.android.mcafee.ui.notification

import android.app.Application
import android.text.format.DateFormat
import androidx.compose.runtime.internal.StabilityInferred
import java.util.Calendar

@StabilityInferred(parameters = 0)
class TimeUtils {

    companion object {
        /**
         * Worked example, with now at Mar 10 of the current year: a stamp from last year shows as
         * a localized date, a stamp on Feb 28 gives "Feb 28", one on Mar 3 gives "Mar 3", and one
         * earlier on Mar 10 shows only the time.
         */
        fun getTimeOnUserSettings(timeStamp: Long, application: Application): String {
            val firstFromCurrent = java.util.Calendar.getInstance()
            val secondFromCurrent = java.util.Calendar.getInstance()
            firstFromCurrent.timeInMillis = System.currentTimeMillis()
            secondFromCurrent.timeInMillis = timeStamp

            // let's filter for year first, if the timestamp is from an earlier year
            return if (firstFromCurrent.get(Calendar.YEAR) > secondFromCurrent.get(Calendar.YEAR)) {
                DateFormat.getDateFormat(application.applicationContext)
                    .format(secondFromCurrent.timeInMillis).toString()
                //if the timestamp is from an earlier month
            } else if (firstFromCurrent.get(Calendar.MONTH) > secondFromCurrent.get(Calendar.MONTH)) {
                DateFormat.format("MMM d", secondFromCurrent.timeInMillis).toString()
                // same day of month: show only the time
            } else if (firstFromCurrent.get(Calendar.DAY_OF_MONTH) == secondFromCurrent.get(Calendar.DAY_OF_MONTH)) {
                DateFormat.getTimeFormat(application.applicationContext)
                    .format(secondFromCurrent.timeInMillis).toString()
            } else {
                DateFormat.format("MMM d", secondFromCurrent.timeInMillis).toString()
            }
        }
    }
}
