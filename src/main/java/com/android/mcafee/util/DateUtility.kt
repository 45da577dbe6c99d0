/*
 * Converts millisecond spans and date strings into hour-of-day values, rounded-up day counts and
 * month-year text, using SimpleDateFormat or java.time formatters. The methods share only the
 * pattern constants and keep no state.
 */
package com.android.mcafee.util

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

object DateUtility {

    const val DATE_TIME_FORMAT = "MM/dd/yyyy HH:mm:ss"

    const val DATE_TIME_FORMAT_UTC = "yyyy-MM-dd HH:mm:ss"

    const val MONTH_YEAR_ONLY = "MMMM yyyy"

    const val MONTH_DATE_YEAR_ONLY = "MMMM dd, yyyy"

    const val GLOBAL_TIME_ZONE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"

    const val ZULU_TIME_ZONE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    /**
     * Treats the value as an epoch instant and reads its hour in the device's default time zone,
     * so the same input can give different hours on different devices.
     */
    fun getHours(milliSeconds: Long): Int {
        val calendar = Calendar.getInstance()
        val date = Date(milliSeconds)
        calendar.time = date
        return calendar.get(Calendar.HOUR_OF_DAY)
    }

    /**
     * Rounds any partial day up, e.g. 90000000 ms is 1 day and 1 hour, which gives 2.
     */
    fun getDays(milliSeconds: Long): Int {
        val seconds = TimeUnit.SECONDS.convert(milliSeconds, TimeUnit.MILLISECONDS) % 60
        val minutes = TimeUnit.MINUTES.convert(milliSeconds, TimeUnit.MILLISECONDS) % 60
        val hour = TimeUnit.HOURS.convert(milliSeconds, TimeUnit.MILLISECONDS) % 24
        val day = TimeUnit.DAYS.convert(milliSeconds, TimeUnit.MILLISECONDS)
        // The flags hold remainders within the day, so only a partial day is true here;
        // 86400000 ms gives 1, 0 gives 0.
        val hasExtraHours = (seconds > 0 || minutes > 0 || hour > 0)
        return if (hasExtraHours) (day + 1).toInt() else day.toInt()
    }

    /**
     * Input must match DATE_TIME_FORMAT or parse throws ParseException; the month name follows the
     * default locale.
     */
    fun getMonthYear(date: String): String {
        val inputFormat: DateFormat = SimpleDateFormat(DATE_TIME_FORMAT)
        val outputFormat: DateFormat = SimpleDateFormat(MONTH_YEAR_ONLY)
        val inputText = inputFormat.parse(date)
        return  outputFormat.format(inputText)
    }

    /**
     * Expects ISO local date-time text with a T separator, not the space-separated
     * DATE_TIME_FORMAT_UTC pattern.
     */
    fun getMonthYearUTC(date: String): String {
        val dateTime  = LocalDateTime.parse(date)
        val parser = DateTimeFormatter.ofPattern(MONTH_YEAR_ONLY)
        return  parser.format(dateTime)
    }

    /**
     * Input needs an ISO offset or zone, such as a trailing Z, and is then formatted with the
     * caller's pattern.
     */
    fun getMonthYearFromZuluTime(format: String, date: String): String{
        val parser = DateTimeFormatter.ISO_DATE_TIME
        val formatter = DateTimeFormatter.ofPattern(format)
        val zonedDate  = ZonedDateTime.parse(date, parser)
        return  formatter.format(zonedDate)
    }

}
