/*
 * Turns breach and scan timestamps into display text. The public breach-date methods route each
 * input string by its shape. Text containing T and Z goes through ISO zoned parsing, text with T
 * but no Z goes through LocalDateTime parsing, and anything else goes through the MM/dd/yyyy
 * HH:mm:ss pattern. Any parse error is logged and yields an empty string. lastDateTime picks a
 * relative label or a plain date, and the remaining helpers format the current UTC time and
 * countdowns.
 */
package com.android.mcafee.identity.utils

import android.content.Context
import android.text.format.DateFormat
import com.android.mcafee.identity.R
import com.zenrivio.android.debug.McLog
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DWSDateUtility {

    /**
     * Counts whole 24-hour periods, truncating toward zero, so 36 hours apart gives 1. If to is
     * earlier than from, the count is negative. A null on either side gives 0.
     */
    private fun daysBetween(
        from: Date?,
        to: Date?
    ): Int {
        // Converting long to Days
         return if(from==null || to==null){
            0
        }else {
            ((to.time - from.time) / (1000 * 60 * 60 * 24)).toInt()
        }
    }

    /**
     * Turns 03/15/2021 10:00:00 into March 2021, with the month name in the default locale. A
     * string that does not match makes parse throw ParseException, which the public callers catch.
     */
    private fun formatMonthYear(date: String): String {
        val sourceFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        val destFormat = SimpleDateFormat("MMMM yyyy")
        var showDateTime = ""
        val convertedDate = sourceFormat.parse(date)
        showDateTime = convertedDate?.let { destFormat.format(it) }.orEmpty()
        return showDateTime
    }

    /**
     * Accepts ISO text with a zone or offset, such as 2021-03-15T10:00:00Z, and formats it in that
     * same zone without converting to the device zone.
     */
    private fun formatZonedDateTime(dateString: String, format: String): String {
        var formattedDateTime = ""
        val zonedDateTime = ZonedDateTime.parse(dateString, DateTimeFormatter.ISO_DATE_TIME)
        formattedDateTime = DateTimeFormatter.ofPattern(format).format(zonedDateTime)

        return formattedDateTime
    }

    /**
     * Uses the same zoned parsing as formatZonedDateTime but always applies the MMMM yyyy pattern.
     */
    private fun formatZonedMonthYear(date: String): String {
        var showDateTime = ""
        val zonedDateTime = ZonedDateTime.parse(date, DateTimeFormatter.ISO_DATE_TIME)
        showDateTime = DateTimeFormatter.ofPattern("MMMM yyyy").format(zonedDateTime)

        return showDateTime
    }

    /**
     * Only offset-free text such as 2021-03-15T10:00:00 parses here. A value with T and an offset
     * like +02:00 but no Z also lands here and throws.
     */
    private fun formatLocalMonthYear(date: String): String {
        var showDateTime = ""
        val dateTime: LocalDateTime = LocalDateTime.parse(date)
        showDateTime = DateTimeFormatter.ofPattern("MMMM yyyy").format(dateTime)
        return showDateTime
    }

    /**
     * Checks the shape with case-sensitive substring tests. Only the Z form keeps the day, so
     * 2021-03-15T10:00:00Z gives March 15, 2021, while the other two forms give just month and
     * year.
     */
    fun getAddressBreachDate(date: String): String {
        return try {
            if (date.contains("T")) {
                if (date.contains("Z")) {
                    formatZonedDateTime(date, "MMMM dd, yyyy")
                } else {
                    formatLocalMonthYear(date)
                }
            } else {
                formatMonthYear(date)
            }
        } catch (e: Exception) {
            McLog.e("DWSDateUtility", "getBreachReportDate exception " + e.localizedMessage)
            ""
        }
    }

    /**
     * Puts the reported_text string and a space before the month and year. If parsing fails, the
     * whole expression is abandoned and the result is an empty string, not the bare prefix.
     */
    fun getBreachReportDate(context: Context, date: String): String {
        return try {
            return if (date.contains("T")) {
                if (date.contains("Z")) {
                    context.resources?.getString(R.string.reported_text) + " " + formatZonedMonthYear(
                        date
                    )
                } else {
                    context.resources?.getString(R.string.reported_text) + " " + formatLocalMonthYear(
                        date
                    )
                }
            } else {
                context.resources?.getString(R.string.reported_text) + " " + formatMonthYear(date)
            }
        } catch (e: Exception) {
            McLog.e("DWSDateUtility", "getBreachReportDate exception " + e.localizedMessage)
            ""
        }
    }

    /**
     * Formats the current instant in UTC with milliseconds and no zone suffix, for example
     * 2021-03-15T10:00:00.123.
     */
    fun getCurrentDateTime(): String {
        val calendar = Calendar.getInstance()
        val currentDate = calendar.time
        val simpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return simpleDateFormat.format(currentDate)
    }

    /**
     * Shows zero-padded minutes and the seconds left over, so 125000 ms gives 02:05. Minutes are
     * not capped at 59, so 3723000 ms gives 62:03.
     */
    fun getMintsSecondsTime(millisUntilFinished: Long): String {
        return String.format("%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
            )
        )
    }

    /**
     * Works like getAddressBreachDate, except a Z value becomes day/month/year, such as
     * 15/03/2021.
     */
    fun getReportBreachDetailsDate(date: String): String {
        return try {
            if (date.contains("T")) {
                if (date.contains("Z")) {
                    formatZonedDateTime(date, "dd/MM/yyyy")
                } else {
                    formatLocalMonthYear(date)
                }
            } else {
                formatMonthYear(date)
            }
        } catch (e: Exception) {
            McLog.e("DWSDateUtility", "getBreachReportDate exception " + e.localizedMessage)
            ""
        }
    }

    fun lastDateTime(
        context: Context, time: Long
    ): String {
        // A zero timestamp is treated as no time at all and produces an empty string.
        if (time == 0L) return ""
        val currentDate = Calendar.getInstance()
        val yesterday = Calendar.getInstance().apply { add(Calendar.DATE, -1) }
        val scheduleScanDate = Calendar.getInstance().apply { add(Calendar.MONTH, 1) }

        val date = Date(time)
        val scanDate = Calendar.getInstance().apply { setTime(date) }.apply { add(Calendar.MONTH, 0) }
        val simpleDateFormat = SimpleDateFormat(
            if (DateFormat.is24HourFormat(context)) {
                "HH:mm"
            } else {
                "h:mm a"
            }, Locale.ROOT
        )

        // Today and yesterday compare the year and the day of the year, so they follow calendar
        // days in the device zone rather than 24-hour spans.
        if (scanDate.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR) && scanDate.get(Calendar.DAY_OF_YEAR) == currentDate.get(
                Calendar.DAY_OF_YEAR
            )
        ) {
            return context.resources?.getString(R.string.dws_today_at) + simpleDateFormat.format(date)
        } else if (scanDate.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) && scanDate.get(Calendar.DAY_OF_YEAR) == yesterday.get(
                Calendar.DAY_OF_YEAR
            )
        ) {
            return context.resources?.getString(R.string.dws_yesterday_at) + simpleDateFormat.format(date)
        } else {

            // Moving both the scan date and now forward by one month and comparing year and month
            // works out to the same calendar month. For example, on March 20 a March 5 scan gets
            // the days-ago text, while a February 28 scan prints 02/28/2021.
            scanDate.add(Calendar.MONTH, 1)

            if (scanDate.get(Calendar.YEAR) == scheduleScanDate.get(Calendar.YEAR) && scanDate.get(
                    Calendar.MONTH
                ) == scheduleScanDate.get(Calendar.MONTH)
            ) {
                // The day count chooses the plural form and also fills its format argument. It is
                // computed twice, each time from its own Date().
                return context.resources.getQuantityString(R.plurals.dws_scan_ago, daysBetween(date, Date()), (daysBetween(date, Date())))
            } else {
                return SimpleDateFormat(
                    "MM/dd/yyyy", Locale.ROOT).format(
                    date
                )
            }

        }
    }

}
