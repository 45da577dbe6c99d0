/*
 * Groups stateless helpers the UI uses to turn raw values into display text and resources: package
 * version names, app icons, text sizes for the scan status, relative last-scan labels, schedule
 * times, file names and file timestamps. The class holds no fields, so any instance behaves the
 * same and calls can come in any order. Each date method builds its own SimpleDateFormat and
 * compares through Calendar against the current clock. Failures in package or icon lookups are
 * caught and turned into an empty string or null rather than thrown.
 */
package com.zenrivio.vsm.ui.utils

import android.content.Context
import android.graphics.drawable.Drawable
import com.zenrivio.android.debug.McLog
import com.zenrivio.utils.AppIconHelper
import com.zenrivio.vsm.ui.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * This class provides the utility methods.
 **
 */
class Utils {

    /**
     * This method returns the version name of the given package or an empty string
     * @param context   - This is the parameter of type Context
     * @param appPackageName - This is the parameter of type String
     * @return the version name or an empty string.
     */

    fun getAppVersion(context: Context, appPackageName: String): String {
        // getPackageInfo throws when the package is not installed; that exception is logged below
        // and the method falls through to the empty string.
        try {
            val info = context.packageManager.getPackageInfo(
                    appPackageName, 0)
            McLog.d("Utils", "" + info.versionName)
            return info.versionName
        } catch (e: Exception) {
            McLog.d("Utils", e.message)
        }

        return ""
    }


        fun getAppIcon(context: Context?, pkgName: String?): Drawable? {
            var d: Drawable? = null
            // Prefers the app icon and falls back to the logo when no icon comes back; any
            // exception from either lookup yields null.
            try {
                d = AppIconHelper.getAppIcon(context, pkgName)
            if (d == null) {
                d = AppIconHelper.getAppLogo(context, pkgName)
            }
        } catch (e: Exception) {
            d = null
        }
            return d
        }

    fun getScanShieldStatusTextSize(aContext: Context,
                                    textLength: Int): Float {
        // Longer text gets its own dimension: up to 4 characters, 5 to 7, 8 to 11, 12 to 19, and
        // 20 or more each map to a separate size, so a 9-character string takes the third band.
        return if (textLength <= 4) {
            aContext.resources.getDimension(
                    R.dimen.scanning_progress_text_size)

        } else if (5 <= textLength && textLength < 8) {
            aContext.resources.getDimension(
                    R.dimen.scanning_progress_semi_medium_text_size)

        } else if (8 <= textLength && textLength < 12) {
            aContext.resources.getDimension(
                    R.dimen.scanning_progress_small_small_text_size)

        } else if (12 <= textLength && textLength < 20) {
            aContext.resources.getDimension(
                    R.dimen.scanning_progress_very_small_small_text_size)

        } else {
            aContext.resources.getDimension(
                    R.dimen.scanning_progress_small_text_size)

        }
    }

    fun getLastScanTime(activity: Context, dateValue: Long): String {
        var s = ""
        // Zero means no timestamp was recorded, so callers get an empty string.
        if (dateValue == 0L)
        // No Scan performed till now
        {
            return s
        }


        // cal is now, lastcal is this moment one day back, and nextcal is one month ahead; the
        // checks below compare each by year plus day of year or month.
        val cal = Calendar.getInstance()
        val lastcal = Calendar.getInstance()
        lastcal.add(Calendar.DATE, -1)
        val nextcal = Calendar.getInstance()
        nextcal.add(Calendar.MONTH, 1)
        val dt = Date(dateValue)
        val otherdt = Calendar.getInstance()
        otherdt.time = dt

        otherdt.add(Calendar.MONTH, 0)

        val outputFormat = SimpleDateFormat("HH:mm", Locale.ROOT)
        if (otherdt.get(Calendar.YEAR) == cal.get(Calendar.YEAR) && otherdt.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR)) {
            s = activity.getString(R.string.today_at)
            s += outputFormat.format(dt)
        } else if (otherdt.get(Calendar.YEAR) == lastcal.get(Calendar.YEAR) && otherdt.get(Calendar.DAY_OF_YEAR) == lastcal.get(Calendar.DAY_OF_YEAR)) {

            s = activity.getString(R.string.yesterday_at)
            s += outputFormat.format(dt)

        } else {
            // Shifting the scan date by a month matches the shift already applied to nextcal, so
            // this test holds when the scan fell in the current calendar month; a scan on the 3rd
            // seen on the 20th of that month passes 17 to the scan_ago plural.
            otherdt.add(Calendar.MONTH, 1)

            if (otherdt.get(Calendar.YEAR) == nextcal.get(Calendar.YEAR) && otherdt.get(Calendar.MONTH) == nextcal.get(
                    Calendar.MONTH)) {
                s = activity.resources.getQuantityString(R.plurals.scan_ago, daysBetween(dt, Date()), daysBetween(dt, Date()))
            } else {
                // Scans from an earlier month or year fall back to a month/day/year date.
                val outputFormat1 = SimpleDateFormat("MM/dd/yyyy", Locale.ROOT)
                s = outputFormat1.format(dt)
            }
        }

        return s
    }

    /**
     * Whole days come from the millisecond difference divided by 86,400,000 and truncated toward
     * zero, so a gap of 36 hours gives 1.
     */
    private fun daysBetween(fromDate: Date?, toDate: Date?): Int {
        return if (fromDate == null || toDate == null) {
            0
        } else (((toDate.time - fromDate.time) / (1000 * 60 * 60 * 24)).toInt())
    }

    companion object {
        const val SCHEDULE_SCAN_DEFAULT_TIME = "12:00 am"
    }

    /**
     * Splits the seconds into hours and minutes on a 12-hour clock: 54000 gives hour 15, shown as
     * 03:00 pm; hour 12 keeps pm, and any hour below 12 gets am.
     */
    fun getScanScheduleTime(seconds: Long): String {
        // Zero maps straight to the default constant instead of being formatted.
        if (seconds == 0L) {
            return SCHEDULE_SCAN_DEFAULT_TIME
        }
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        var ampm = "pm"

        var str = "%02d:%02d"
        var hourOfDay = hours
        if (hourOfDay.toInt() == 12) {
        } else if (hourOfDay > 12) {
            hourOfDay -= 12
        } else
            ampm = "am"
        return String.format(str, hourOfDay, minutes) + " " + ampm
    }

    /**
     * Returns the text after the last '/', so a/b/c.apk gives c.apk and a path ending in '/' gives
     * an empty string; input without '/' comes back unchanged.
     */
    fun getFileName(filePath: String): String {
        try {
            if (filePath.contains("/")) {
                val parts = filePath.split('/')
                val fileName: String = parts[parts.size - 1]
                return fileName
            } else {
                return filePath
            }
        } catch (e: Exception) {
            return filePath
        }
    }

    fun getThreatReportingTime(date: Long): String {
        // Uses the default locale and time zone: short weekday, two-digit day, short month,
        // four-digit year and 24-hour time.
        val sdf = SimpleDateFormat("E, dd MMM yyyy HH:mm")
        val resultDate = Date(date)
        return sdf.format(resultDate)
    }

    fun getFileLastUpdatedTime(filePath: String): String {
        // File.lastModified returns 0 for a missing file, which formats as the start of the epoch
        // in the local zone.
        val file = File(filePath)
        val FileScanLastUpdatedTime: String = getThreatReportingTime(file.lastModified())
        McLog.d("utils", "FileScanLastUpdatedTime :" + FileScanLastUpdatedTime)
        return FileScanLastUpdatedTime
    }


}
