/*
 * Formats alert and report dates for display and builds relative last-seen text from epoch
 * milliseconds. getAlertReportedDate checks the input for T and Z markers and routes it to
 * getMonthYearDateFromZuluTime, getMonthYearUTC or the shared DateUtility.getMonthYear. The two
 * local helpers it calls throw on bad input, so its catch is what turns their errors into empty
 * text. lastDateTime chooses between today, yesterday, a days-ago plural based on
 * getDaysDifference, and a plain date.
 */
package com.zenrivio.creditmonitoring.util

import android.content.Context
import com.android.mcafee.util.DateUtility
import com.zenrivio.android.debug.McLog
import com.zenrivio.creditmonitoring.ui.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object CMDateUtility {
    /**
     * Class.toString puts the word class before the full class name, so log lines carry that whole
     * text as their tag.
     */
    val TAG: String = CMDateUtility::class.java.toString()

    /**
     * The method to get the reported date
     * @param oldDate
     * @return the re written date
     */
    fun getAlertReportedDate(oldDate: String): String {
        return try {
            var newDate = ""
            // A T marks a date-time. One that also has a Z is read with its offset and printed as
            // MM/dd/yyyy, while one without Z gives month and year only, so the same day can come
            // out in two shapes.
            if (oldDate.contains("T")) {
                newDate = if (oldDate.contains("Z")) {
                    getMonthYearDateFromZuluTime(oldDate, CMConstants.MONTH_DATE_YEAR_FORMAT_UTC)
                } else {
                    getMonthYearUTC(oldDate)
                }
            } else {
                // Text without a T is passed unchanged to the shared DateUtility helper.
                newDate = DateUtility.getMonthYear(oldDate)
            }
            return newDate
        } catch (e: Exception) {
            McLog.e(
                TAG,
                "getAlertReportedDate exception " + e.localizedMessage
            )
            ""
        }
    }

    fun getCurrentDateTime(): String {
        val c = Calendar.getInstance().time
        val df =
            SimpleDateFormat(CMConstants.DATE_TIME_FORMAT_UTC)
        // Formatting in UTC makes the result independent of the device zone, though the output
        // carries no Z or offset.
        df.timeZone = TimeZone.getTimeZone("UTC")
        return df.format(c)
    }

    /**
     * Calculate the difference between two days
     *
     * @param from the from date
     * @param to the end date
     * @return the difference
     */
    fun getDaysDifference(from: Date?, to: Date?): Int {
        return if (from == null || to == null) 0 else ((to.time - from.time) / (24 * 60 * 60 * 1000)).toInt()
    }

    /**
     * ISO_DATE_TIME must find an offset or zone to build a ZonedDateTime, and the date is printed
     * in that parsed zone, not converted to the device zone.
     */
    fun getMonthYearDateFromZuluTime(timeString: String, format: String): String {
        val formatter = DateTimeFormatter.ofPattern(format)
        val parsedDate = ZonedDateTime.parse(timeString, DateTimeFormatter.ISO_DATE_TIME)
        return formatter.format(parsedDate)
    }

    fun getMonthYearUTC(timeString: String): String {
        val format = "MMMM yyyy"
        val formatter = DateTimeFormatter.ofPattern(format)
        // LocalDateTime.parse uses ISO_LOCAL_DATE_TIME, so any offset or Z makes it throw; the
        // month name follows the default locale.
        val parsedDate = LocalDateTime.parse(timeString)
        return formatter.format(parsedDate)
    }

    /**
     * The method used to get reported date
     * @param date the date in yyyy-MM-dd format
     * @return the date in MM/dd/yyyy format
     */
    fun getReportedDate(date: String): String {
        return try {
            val dateFormat =
                SimpleDateFormat("yyyy-MM-dd")
            val outputFormatter = SimpleDateFormat("MM/dd/yyyy")
            // SimpleDateFormat is lenient by default, so a month of 13 rolls into the following
            // year instead of failing.
            val agoTime = dateFormat.parse(date)
            outputFormatter.format(agoTime)
        } catch (e: Exception) {
            McLog.e(
                TAG,
                "getAlertReportedDate exception " + e.localizedMessage
            )
            ""
        }
    }

    /**
     * The method to get the date in string format
     * @param context the context
     * @param times the date
     * @return the date form
     */
    fun lastDateTime(context: Context, times: Long): String {
        // Zero means no timestamp and yields empty text.
        if (times == 0L) {
            return ""
        }
        val currentCal = Calendar.getInstance()
        val yesterdayCal = Calendar.getInstance()
        yesterdayCal.add(Calendar.DATE, -1)
        val nextMonthCal = Calendar.getInstance()
        nextMonthCal.add(Calendar.MONTH, 1)
        val scanDate = Date(times)
        val scanCal = Calendar.getInstance()
        scanCal.time = scanDate
        scanCal.add(Calendar.MONTH, 0)
        // The time follows the device's 12-hour or 24-hour setting, and Locale.ROOT fixes the
        // AM/PM text whatever the device language.
        val formatPattern =
            if (android.text.format.DateFormat.is24HourFormat(context)) "HH:mm" else "h:mm a"
        val timeFormat: DateFormat =
            SimpleDateFormat(formatPattern, Locale.ROOT)
        var lastTime: String? = ""
        // Today and yesterday compare year and day-of-year in the default zone, then append the
        // formatted time directly to the resource text.
        if (scanCal[Calendar.YEAR] == currentCal[Calendar.YEAR] && scanCal[Calendar.DAY_OF_YEAR] == currentCal[Calendar.DAY_OF_YEAR]) {
            val resources = context.resources
            lastTime = resources?.getString(R.string.cm_today) + timeFormat.format(scanDate)
        } else if (scanCal[Calendar.YEAR] == yesterdayCal[Calendar.YEAR] && scanCal[Calendar.DAY_OF_YEAR] == yesterdayCal[Calendar.DAY_OF_YEAR]) {
            val resources = context.resources
            lastTime =
                resources?.getString(R.string.cm_yesterday) + timeFormat.format(
                    scanDate
                )
        } else {
            // Moving the scan forward a month and matching next month's year and month tests
            // whether the scan is in the current calendar month.
            scanCal.add(Calendar.MONTH, 1)
            lastTime = if (scanCal[Calendar.YEAR] == nextMonthCal[Calendar.YEAR] && scanCal[Calendar.MONTH] == nextMonthCal[Calendar.MONTH]) {
                // The count here is whole elapsed 24-hour periods, so a scan 50 hours ago gives 2,
                // unlike CMDateUtil.getDisplayDate, which subtracts day-of-month numbers.
                context.resources.getQuantityString(
                    R.plurals.cm_alert_ago,
                    getDaysDifference(scanDate, Date()),
                    getDaysDifference(scanDate, Date())
                )
            } else {
                // Any scan before the current month is shown as a fixed MM/dd/yyyy date.
                val format: DateFormat =
                    SimpleDateFormat("MM/dd/yyyy", Locale.ROOT)
                format.format(scanDate)
            }
        }
        // Every branch assigns a non-null string, so the !! does not throw.
        return lastTime!!
    }
}
