/*
 * Formats dates for display and turns elapsed time into localized plural strings of minutes, hours
 * or days ago. Both difference methods use the same integer-division rule: whole minutes above 60
 * become hours, and hours above 24 become days. Month-name formatting uses a Spanish locale when
 * the device language is Spanish and English otherwise. Apart from daysAgo and
 * getAccountTimeDifference, the methods catch exceptions, log them and return an empty string.
 */
package com.zenrivio.financialtrasactionmonitoring.util

import android.content.Context
import com.zenrivio.android.debug.McLog
import com.zenrivio.financialtrasactionmonitoring.ui.R
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

public object FTMDateUtility {
  const val YEAR_MONTH_DAY_TIME_FORMAT = "yyyy-MM-dd"
  const val MONTH_DATE_TIME_YEAR_TIME_FORMAT = "MMM dd, yyyy ; hh:mm a"
  const val MONTH_DATE_YEAR_TIME_FORMAT =  "MMM dd, yyyy hh:mm a"
  const val LOCALE_SPANISH = "es"

  /**
   * Subtracts calendar days in the default time zone and returns the result as yyyy-MM-dd, so
   * days=0 gives today's date and days=7 the date a week back.
   */
  fun daysAgo(days: Int): String {
    val calendar = GregorianCalendar()
    calendar.add(Calendar.DATE, -days)
    val date = calendar.time

    val format = SimpleDateFormat(YEAR_MONTH_DAY_TIME_FORMAT)
    return format.format(date)
  }

  /**
   * Throws ParseException if time1 does not match the pattern; the literal 'Z' is matched and
   * both times are parsed in UTC.
   */
  @Throws(ParseException::class)
  fun getAccountTimeDifference(context: Context, time1: String): String {
    val today = Calendar.getInstance().time
    var minutesValue = ""
    val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
    dateFormatter.timeZone = TimeZone.getTimeZone("UTC")
    // Formatting now with this pattern and parsing it back drops the milliseconds, so both values
    // are whole seconds in UTC.
    val today1 = dateFormatter.format(today).toString()
    val todayDate = dateFormatter.parse(today1)!!
    val date2 = dateFormatter.parse(time1)
    val different = todayDate.time - date2!!.time

    var diffMinutes = different / (1000)
    diffMinutes /= 60

    // For example, 90 minutes gives 1 hour, and 1500 minutes gives 25 hours and so 1 day. Exactly
    // 60 minutes stays in the minutes branch.
    if (diffMinutes > 60) {
      var diffHours = diffMinutes / 60
      if (diffHours > 24) {
        val diffDays = diffHours / 24
        minutesValue = context.resources.getQuantityString(
          R.plurals.account_transaction_days_ago,
          diffDays.toInt(),
          diffDays
        )
      } else {
        minutesValue = context.resources.getQuantityString(
          R.plurals.account_transaction_hours_ago,
          diffHours.toInt(),
          diffHours
        )
      }
    } else {
      minutesValue = context.resources.getQuantityString(
        R.plurals.account_transaction_minits_ago,
        diffMinutes.toInt(),
        diffMinutes
      )
    }
    return minutesValue
  }

  fun getMonthYearDateFromZuluTime(date: String): String {
    return try {
      // Only a bare yyyy-MM-dd string parses; any trailing time text throws, and the method then
      // returns an empty string.
      val localDate: LocalDate = LocalDate.parse(date, DateTimeFormatter.ofPattern("uuuu-MM-dd"))
      val localDateTime : ZonedDateTime = localDate.atStartOfDay(ZoneOffset.UTC)
      if (Locale.getDefault().language == LOCALE_SPANISH) {
        // MMMM gives the full month name in the chosen locale.
        localDateTime.format(DateTimeFormatter.ofPattern("MMMM dd, yyyy", Locale(FTMDateUtility.LOCALE_SPANISH, "ES") ))
      } else {
        localDateTime.format(DateTimeFormatter.ofPattern("MMMM dd, yyyy").withLocale(Locale.ENGLISH))
      }
    } catch (e: Exception) {
      McLog.e("DateUtil", "exception ${e.localizedMessage}")
      ""
    }
  }

  /**
   * date is epoch milliseconds, formatted in the default time zone. An invalid pattern throws, is
   * caught and gives an empty string.
   */
  fun getMonthYearDateTime(format: String, date: Long): String {
    return try {
      if (Locale.getDefault().language == LOCALE_SPANISH) {

        val formatter: DateFormat =
          SimpleDateFormat(format, Locale(FTMDateUtility.LOCALE_SPANISH, "ES"))
        formatter.format(Date(date))
      } else {
        val formatter: DateFormat = SimpleDateFormat(format, Locale.ENGLISH)
        formatter.format(Date(date))
      }
    } catch (e: Exception) {
      McLog.e("DateUtil", "exception ${e.localizedMessage}")
      ""
    }
  }


  fun getTimeDifference(context: Context, date: Long): String {
    return try {
      val today = Date()
      var minutesValue = ""
      // A date in the future makes the difference negative, so it always lands in the minutes
      // branch.
      val different = today.time - Date(date).time

      var diffMinutes = different / (1000)
      diffMinutes /= 60

      // Differences under one minute are reported as 1 minute rather than 0.
      if (diffMinutes.toInt() == 0) diffMinutes = 1
      if (diffMinutes > 60) {
        var diffHours = diffMinutes / 60
        if (diffHours > 24) {
          val diffDays = diffHours / 24
          minutesValue = context.resources.getQuantityString(
            R.plurals.account_transaction_days_ago,
            diffDays.toInt(),
            diffDays
          )
        } else {
          minutesValue = context.resources.getQuantityString(
            R.plurals.account_transaction_hours_ago,
            diffHours.toInt(),
            diffHours
          )
        }
      } else {
        minutesValue = context.resources.getQuantityString(
          R.plurals.account_transaction_minits_ago,
          diffMinutes.toInt(),
          diffMinutes
        )
      }
      minutesValue
    } catch (e: Exception) {
      McLog.e("DateUtil", "exception ${e.localizedMessage}")
      ""
    }
  }
}
