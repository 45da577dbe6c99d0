/*
 * Formats scan timestamp strings for display and filters text for analytics. All four date helpers
 * share one dispatch on the string's shape. A string with both 'T' and 'Z' goes to the Zulu parser
 * with a pattern, a string with 'T' alone goes to the UTC parser, and anything else goes to the
 * plain parser. Any exception is logged and yields an empty string instead of reaching the caller.
 */
package com.zenrivio.pdc.ui.utils

import com.android.mcafee.util.DateUtility
import com.zenrivio.android.debug.McLog
import com.zenrivio.pdc.ui.model.GetScanResultDetail

object Utility {

    /**
     * Uses the fixed pattern "yyyy-MM-dd", and only for strings that contain both 'T' and 'Z'.
     */
    fun scanDate(date: String): String {
        return try {
            return when {
                // 'Z' is checked only inside the 'T' branch, so a string with 'Z' but no 'T' goes
                // to getMonthYear.
                date.contains("T") -> when {
                    date.contains("Z") -> DateUtility.getMonthYearFromZuluTime("yyyy-MM-dd", date)
                    else -> DateUtility.getMonthYearUTC(date)
                }
                else -> DateUtility.getMonthYear(date)
            }
        } catch (e: Exception) {
            McLog.e(
                "DWSDateUtility",
                "getBreachReportDate exception ${e.localizedMessage}")
            ""
        }
    }

    /**
     * Null or empty input returns an empty string without calling DateUtility. The caller's format
     * applies only to the Zulu branch, and the other two branches ignore it.
     */
    fun scanDate(date: String?, format: String): String? {
        return try {
            if (date != null && date != "") {
                return when {
                    date.contains("T") -> when {
                        date.contains("Z") -> DateUtility.getMonthYearFromZuluTime(format, date)
                        else -> DateUtility.getMonthYearUTC(date)
                    }
                    else -> DateUtility.getMonthYear(date)
                }
            } else {
                ""
            }
        } catch (e: Exception) {
            McLog.e(
                "DWSDateUtility",
                "getBreachReportDate exception ${e.localizedMessage}")
            ""
        }
    }

    /**
     * Sums the sizes of every component's data list, so components with 2 and 3 entries give 5. A
     * null result or an empty components list gives zero.
     */
    fun getBrokersDetailsCount(brokersList: GetScanResultDetail?): Int {
        if (brokersList == null) return 0
        val data = brokersList.detail.components
        var count = 0
        for (component in data) {
            count += component.data.size
        }
        return count
    }

    /**
     * Same dispatch as scanDate, except that the Zulu branch formats as "MMMM dd, yyyy".
     */
    fun getLastScanDate(date: String): String {
        return try {
            return when {
                date.contains("T") -> when {
                    date.contains("Z") -> DateUtility.getMonthYearFromZuluTime(
                        "MMMM dd, yyyy",
                        date
                    )
                    else -> DateUtility.getMonthYearUTC(date)
                }
                else -> DateUtility.getMonthYear(date)
            }
        } catch (e: Exception) {
            McLog.e(
                "DWSDateUtility",
                "getBreachReportDate exception ${e.localizedMessage}")
            ""
        }

    }

    /**
     * Only the Zulu branch adds the time of day with "MMMM dd, yyyy hh:mm a". Other inputs get
     * whatever getMonthYearUTC or getMonthYear returns.
     */
    fun getPdcAutoScanTime(date: String): String {
        return try {
            return when {
                date.contains("T") -> when {
                    date.contains("Z") -> DateUtility.getMonthYearFromZuluTime(
                        "MMMM dd, yyyy hh:mm a",
                        date
                    )
                    else -> DateUtility.getMonthYearUTC(date)
                }
                else -> DateUtility.getMonthYear(date)
            }
        } catch (e: Exception) {
            McLog.e(
                "DWSDateUtility",
                "getBreachReportDate exception ${e.localizedMessage}")
            ""
        }
    }

    /**
     * Keeps letters, digits, whitespace and the six symbols @ % ( ) # &, and drops every other
     * character, so "a-b!c" becomes "abc".
     */
    fun getSupportedAnalyticsString(data: String) : String{
        val str = data.filter {
            it.isLetterOrDigit() or
                    it.isWhitespace() or
                    (it == '@') or
                    (it == '%') or
                    (it == '(') or
                    (it == ')') or
                    (it == '#') or
                    (it == '&')
        }
        return str
    }

    /**
     * Stricter filter that also drops whitespace, so "a b-1" becomes "ab1".
     */
    fun getSupportedAnalyticsStringOnlyLetterAndDigit(data: String) : String{
        val str = data.filter {
            it.isLetterOrDigit()
        }
        return str
    }
}
