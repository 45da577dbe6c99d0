/*
 * Builds a profile date of birth from a "yyyy-MM-dd" string, trying java.time parsing first and a
 * SimpleDateFormat parse second, and returns null if neither yields a date. Every attempt logs its
 * outcome under the "pdc.UserProfile" tag.
 */
package com.zenrivio.pdc.impl.profile

import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.pdc.PDCUserProfileService
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Calendar
import java.util.Locale

/**
 * The private constructor means instances come only from getNewInstance, and both of its paths
 * pass a month numbered 1 to 12.
 */
class DOBExt private constructor(year: Int, month: Int, date: Int) : PDCUserProfileService.PDCDob(year, month, date) {

    companion object {

        fun getNewInstance(date: String): DOBExt? {
            try {
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                // A DateTimeParseException from this call is caught and logged, so control moves
                // on to the fallback parse instead of leaving the method.
                val localDate = LocalDate.parse(date, formatter)
                return DOBExt(localDate.year, localDate.monthValue, localDate.dayOfMonth).apply {
                    McLog.d("pdc.UserProfile", "DOB Received:$date, formatted:$this")
                }

            } catch (e: DateTimeParseException) {
                McLog.w("pdc.UserProfile", "Date:$date parse time exception:${e.message}")
            }
            // Fall back to a locale-aware SimpleDateFormat parse
            try {
                // Reached only after the java.time parse fails; SimpleDateFormat is set non-lenient,
                // so a value like "1990-13-01" is rejected rather than rolled over.
                return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply { isLenient = false }.parse(date)?.let { parsed ->
                    Calendar.getInstance().let {
                        it.time = parsed
                        // Calendar.MONTH counts from zero, so adding one matches monthValue from
                        // the first path. For example, March comes back as 2 and is stored as 3.
                        DOBExt(it.get(Calendar.YEAR), it.get(Calendar.MONTH)+1, it.get(Calendar.DAY_OF_MONTH)).apply {
                            McLog.d("pdc.UserProfile", "DOB Received:$date, sdf-formatted:$this")
                        }
                    }
                }
            } catch (e: ParseException) {
                McLog.w("pdc.UserProfile", "Date:$date parse exception:${e.message}")
            }

            // This is reached when both parses threw, or when SimpleDateFormat.parse returned
            // null.
            return null
        }
    }
}
