/*
 * Turns timestamps and date strings into display text for credit monitoring screens and computes
 * day, month and year gaps between dates. getDisplayDate picks a relative phrase from string and
 * plural resources. For older dates it gets the count from getCalendar, getMonthsDifference and
 * getYearsDifference. The string formatters build a new formatter on each call, and all of them
 * except getMonthYearDateFromZuluTime catch every exception, log it and return an empty string.
 * Calendar-based work uses the device's default time zone.
 */
package com.zenrivio.creditmonitoring.util

import android.content.Context
import com.zenrivio.android.debug.McLog
import com.zenrivio.creditmonitoring.ui.R
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale

object CMDateUtil {

    /**
     * Creates the and returns the calendar instance
     * @param date the date
     * @return calendar the Calendar instance;
     */
    fun getCalendar(date: Date?): Calendar {
        // A null date falls back to the current time, so getYearsDifference treats a missing date
        // as now.
        val calendar = Calendar.getInstance(Locale.US)
        calendar.time = date ?: Date()
        return calendar
    }

    /**
     * Gets the difference in days
     * @param fromDate from date
     * @param toDate to date
     * @return difference in days
     */
    fun getDaysDifference(fromDate: Date?, toDate: Date?): Int {
        // Counts whole 24-hour periods, truncated toward zero: 36 hours apart gives 1 and -36
        // hours gives -1. The result is negative when toDate is earlier, and a null on either side
        // gives 0.
        return if (fromDate == null || toDate == null) 0 else ((toDate.time - fromDate.time) / (24 * 60 * 60 * 1000)).toInt()
    }

    /**
     * Gets a relative display text for the given time
     * @param context the context
     * @param times the date time
     * @return the display text
     */
    fun getDisplayDate(context: Context, times: Long): String {
        var lastTime = ""
        // Zero is treated as no timestamp and yields empty text rather than a date at the epoch.
        if (times == 0L) {
            return ""
        }

        try {
            val currentDate = Calendar.getInstance()
            val yesterdayDate = Calendar.getInstance()
            yesterdayDate.add(Calendar.DAY_OF_MONTH, -1)
            val nextMonthDate = Calendar.getInstance()
            nextMonthDate.add(Calendar.MONTH, 1)
            val scanDate = Date(times)
            val scanCal = Calendar.getInstance()
            scanCal.time = scanDate
            scanCal.add(Calendar.MONTH, 0)

            // Today and yesterday are matched on year plus day-of-year in the default zone, so a
            // scan late yesterday counts as yesterday even when it is under 24 hours old.
            if (scanCal[Calendar.YEAR] == currentDate[Calendar.YEAR] && scanCal[Calendar.DAY_OF_YEAR] == currentDate[Calendar.DAY_OF_YEAR]) {
                // The resource text is returned as is, with no time appended; a null resources
                // object ends the method with the empty string.
                lastTime = context.resources?.getString(R.string.cm_today_at) ?: return lastTime
            } else if (scanCal[Calendar.YEAR] == yesterdayDate[Calendar.YEAR] && scanCal[Calendar.DAY_OF_YEAR] == yesterdayDate[Calendar.DAY_OF_YEAR]) {
                lastTime = context.resources?.getString(R.string.cm_yesterday_at) ?: return lastTime
            } else {
                // Shifting the scan date forward one month and comparing it with the date one
                // month from now tests whether the scan fell in the current calendar month.
                scanCal.add(Calendar.MONTH, 1)
                lastTime = if (scanCal[Calendar.YEAR] == nextMonthDate[Calendar.YEAR] && scanCal[Calendar.MONTH] == nextMonthDate[Calendar.MONTH]) {
                    // The count is the gap in day-of-month: a scan on the 5th shown on the 20th
                    // gives 15, passed both as the plural quantity and as the format argument.
                    context.resources.getQuantityString(
                        R.plurals.cm_days_ago,
                        currentDate[Calendar.DAY_OF_MONTH] - getCalendar(scanDate)[Calendar.DAY_OF_MONTH],
                        currentDate[Calendar.DAY_OF_MONTH] - getCalendar(scanDate)[Calendar.DAY_OF_MONTH]
                    )
                } else if (scanCal[Calendar.YEAR] == nextMonthDate[Calendar.YEAR] || getYearsDifference(scanDate, Date()) == 0) {
                    // Reached when the shifted scan date is in next month's year or less than one
                    // full year has passed; for a January scan shown in April of the same year,
                    // getMonthsDifference gives 3.
                    context.resources.getQuantityString(
                        R.plurals.cm_month_ago,
                        getMonthsDifference(scanDate, Date()),
                        getMonthsDifference(scanDate, Date())
                    )
                } else {
                    // Older dates use getYearsDifference, which takes a year off until the
                    // day-of-year comes round again.
                    context.resources.getQuantityString(
                        R.plurals.cm_year_ago,
                        getYearsDifference(scanDate, Date()),
                        getYearsDifference(scanDate, Date())
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            McLog.e(
                "CMDateUtil",
                "Error while parsing date for " + "Credit Score: " + e.localizedMessage
            )
            // Any failure while reading resources or building the text gives empty text instead of
            // throwing to the caller.
            return ""
        }
        return lastTime
    }

    /**
     * Formats an ISO local date-time as "MMM dd, yyyy"
     * @param date the ISO local date-time
     * @return the formatted date, or an empty string on failure
     */
    fun getMonthNameYearDate(date: String?): String {
        return try {
            // Input needs an ISO local date-time with a T and no offset; null or any other shape
            // throws and ends in the catch. The abbreviated month name follows the default locale.
            val parsedDate = LocalDateTime.parse(date, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
            parsedDate.format(DateTimeFormatter.ofPattern("MMM dd, yyyy"))
        } catch (e: Exception) {
            McLog.e(
                "CMDateUtil",
                "exception " + e.localizedMessage
            )
            ""
        }
    }

    /**
     * Returns Month and year date.
     *
     * @param dateString Date String
     * @return Month and year date.
     */
    fun getMonthYearDate(dateString: String?): String {
        return try {
            // A new SimpleDateFormat on each call means no parser state is shared between threads.
            val dateFormat =
                SimpleDateFormat(CMConstants.DATE_TIME_UTC)
            val outputFormatter = SimpleDateFormat(CMConstants.MONTH_YEAR_DATE_FORMAT_UTC)
            var agoTime: Date? = null
            // A null input skips parsing and returns empty text.
            if (dateString != null) {
                // Text is read in the default time zone, and because SimpleDateFormat is lenient
                // by default, out-of-range fields roll over instead of failing.
                agoTime = dateFormat.parse(dateString)
            }
            var resultDate = ""
            if (agoTime != null) {
                resultDate = outputFormatter.format(agoTime)
            }
            resultDate
        } catch (ex: Exception) {
            McLog.e(
                "CMDateUtil",
                "exception " + ex.localizedMessage
            )
            ""
        }
    }

    /**
     * Accepts only a bare yyyy-MM-dd date, because the whole text must match the pattern; bad or
     * null input throws out of this method since nothing here catches it. Anchoring at UTC
     * midnight does not change the month, day or year that is printed.
     */
    fun getMonthYearDateFromZuluTime(timeString: String?): String {
        val formatter = DateTimeFormatter.ofPattern(CMConstants.MONTH_YEAR_DATE_FORMAT_UTC)
        val formatString: String = formatter.format(
            LocalDate
                .parse(timeString, DateTimeFormatter.ofPattern("uuuu-MM-dd"))
                .atStartOfDay(
                    ZoneOffset.UTC
                )
        )
        return formatString
    }

    /**
     * Returns Month and year date.
     *
     * @param dateString Date String
     * @return Month and year date.
     */
    fun getMonthYearFromSeconds(dateString: String?): String {
        return try {
            // Reads an ISO local date-time without an offset and prints the full month name, day
            // and year; any failure gives empty text.
            val dateTime = LocalDateTime.parse(
                dateString,
                DateTimeFormatter.ISO_LOCAL_DATE_TIME
            )
            dateTime.format(DateTimeFormatter.ofPattern(CMConstants.MONTH_YEAR_DATE_FORMAT_UTC))
        } catch (ex: Exception) {
            McLog.e(
                "CMDateUtil",
                "exception " + ex.localizedMessage
            )
            ""
        }
    }

    /**
     * Get months difference between two dates
     * @param from the from date
     * @param to the to date
     * @return months
     */
    fun getMonthsDifference(from: Date?, to: Date?): Int {
        // A null on either side returns -1, which callers must tell apart from a real gap of zero.
        if (to == null || from == null) {
            return -1
        }
        // Counts calendar-month boundaries and ignores the day: the 31st of one month to the 1st
        // of the next gives 1, while the 1st to the 31st of the same month gives 0.
        val calendar1 = Calendar.getInstance()
        calendar1.time = from
        val calendar2 = Calendar.getInstance()
        calendar2.time = to
        val yearDiff: Int =
            calendar2[Calendar.YEAR] * 12 + calendar2[Calendar.MONTH] -
                    (calendar1[Calendar.YEAR] * 12 + calendar1[Calendar.MONTH])
        // The absolute value makes the order of from and to irrelevant.
        return Math.abs(yearDiff)
    }

    fun getTimeOfActivity(timeOfActivity: String): String {
        val hh_mm = CMConstants.TIME_PERIOD
        // Input must have the literal T between date and time. Output uses a 12-hour clock, so
        // 14:05:00 becomes 02:05 PM, with the AM/PM text taken from the default locale.
        val dateFormat = SimpleDateFormat(CMConstants.DATE_TIME_PERIOD)
        val outputFormatter = SimpleDateFormat(hh_mm)
        return try {
            outputFormatter.format(dateFormat.parse(timeOfActivity))
        } catch (ex: Exception) {
            McLog.e(
                "CMDateUtil",
                "exception " + ex.localizedMessage
            )
            ""
        }
    }

    /**
     * Get years difference between two dates
     * @param dateOne date1
     * @param dateTwo date2
     * @return difference
     */
    fun getYearsDifference(dateOne: Date?, dateTwo: Date?): Int {
        // Null dates become the current time through getCalendar.
        val date1 = getCalendar(dateOne)
        val date2 = getCalendar(dateTwo)
        val diff: Int = date2[Calendar.YEAR] - date1[Calendar.YEAR]
        // A year is taken off while dateTwo has not yet reached dateOne's day-of-year: day 200 of
        // one year to day 100 three years later gives 2.
        return if (date1[Calendar.DAY_OF_YEAR] > date2[Calendar.DAY_OF_YEAR]) {
            diff - 1
        } else diff
    }
}
