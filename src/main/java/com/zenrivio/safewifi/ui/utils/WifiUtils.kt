/*
 * Stateless helpers for the Wi-Fi UI: reading the current connection, measuring the screen,
 * labelling the last scan time, turning HTML into spans, mapping threat identifiers to display
 * names and setting view margins. Only the scan-time label uses the private day-counting helpers,
 * which count whole calendar days in the default time zone.
 */
package com.zenrivio.safewifi.ui.utils

import android.app.Activity
import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import com.zenrivio.safewifi.ui.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object WifiUtils {

    private fun daysBetween(fromDate: Date?, toDate: Date?): Int {
        // A null date on either side gives 0 days.
        if (fromDate == null || toDate == null) {
            return 0
        }

        // Calendar days between the two dates, counted from the start of each day, so a future
        // date gives a negative count.
        return Math.round((startOfDay(toDate) - startOfDay(fromDate)) / (1000.0 * 60 * 60 * 24)).toInt()
    }

    /**
     * Truncates to local midnight on the default Calendar, so only the calendar day matters.
     */
    private fun startOfDay(date: Date): Long {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }


    /**
     * Retrieving connection info from wifi manager
     *
     * @param context context
     */
    fun getConnectionInfo(context: Context?): WifiInfo? {
        // Stays null when no context is given; otherwise the Wi-Fi service of the application
        // context supplies the info.
        var wiFiInfo: WifiInfo? = null
        if (null != context) {
            val wifiManager =
                context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            wiFiInfo = wifiManager.connectionInfo
        }
        return wiFiInfo
    }

    fun getDisplayMetrics(activity: Activity): DisplayMetrics {
        val displayMetrics = DisplayMetrics()
        // From API 30 the activity's own display gives the real metrics, system bars included.
        // Older versions use the deprecated window-manager display. If either is null, the metrics
        // keep their defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.display?.getRealMetrics(displayMetrics);
        } else {
            @Suppress("DEPRECATION")
            activity.windowManager?.defaultDisplay?.getMetrics(displayMetrics);
        }
        return displayMetrics
    }

    /**
     * A stored time of 0 means no scan yet and gives an empty label.
     */
    fun getLastScanTime(activity: Context, dateValue: Long): String {
        if (dateValue == 0L) {
            return ""
        }
        val currentCalendar = Calendar.getInstance()
        val dayCalendar = Calendar.getInstance()
        // dayCalendar is one day before now and monthCalendar one month after now. The branches
        // below compare the scan date against these.
        dayCalendar.add(Calendar.DAY_OF_MONTH, -1)

        val monthCalendar = Calendar.getInstance()
        monthCalendar.add(Calendar.MONTH, 1)

        val scannedDate = Date(dateValue)

        val normalCalendar = Calendar.getInstance()
        normalCalendar.time = scannedDate
        normalCalendar.add(Calendar.MONTH, 0)

        val sdf = SimpleDateFormat("HH:mm", Locale.ROOT)

        // Same year and day of year as now gives the today label followed by HH:mm, e.g. 14:05.
        if (normalCalendar[Calendar.YEAR] == currentCalendar[Calendar.YEAR] && normalCalendar[Calendar.DAY_OF_YEAR] == currentCalendar[Calendar.DAY_OF_YEAR]) {
            return activity.getString(R.string.today_at) + sdf.format(scannedDate)

        } else if (normalCalendar[Calendar.YEAR] == dayCalendar[Calendar.YEAR] && normalCalendar[Calendar.DAY_OF_YEAR] == dayCalendar[Calendar.DAY_OF_YEAR]) {
            // A scan on yesterday's calendar day gets the yesterday label with its time.
            return activity.getString(R.string.yesterday_at) + sdf.format(scannedDate)

        } else {
            // Moving the scan date one month forward and matching monthCalendar's year and month
            // means the scan fell in the current month. Example: a scan on the 3rd seen on the
            // 20th gives a count of 17 days.
            normalCalendar.add(Calendar.MONTH, 1)
            return if (normalCalendar[Calendar.YEAR] == monthCalendar[Calendar.YEAR] &&
                normalCalendar[Calendar.MONTH] == monthCalendar[Calendar.MONTH]
            ) {
                // The same day count chooses the plural form and fills its placeholder.
                activity.resources.getQuantityString(
                    R.plurals.scan_ago,
                    daysBetween(scannedDate, Date()),
                    daysBetween(scannedDate, Date())
                )

            } else {
                // Scans outside the current month show a numeric month/day/year date.
                val simpleDateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.ROOT)
                simpleDateFormat.format(scannedDate)
            }
        }
    }

    /**
     * Returns the spanned string for the given value.
     *
     * @param value html represented string.
     * @return spanned string from the given value.
     */
    fun getSpannedString(value: String): Spanned {
        // Legacy mode separates block-level elements with blank lines.
        return Html.fromHtml(value, Html.FROM_HTML_MODE_LEGACY)
    }

    fun getThreatType(lastWifiThreatType: String): String {
        // The WPA, WEP and open identifiers and any unknown value map to Public Wi-Fi. The others
        // map to fixed labels.
        return when (lastWifiThreatType) {
            "WPAWifi" -> {
                "Public Wi-Fi"
            }
            "WepWifi" -> {
                "Public Wi-Fi"
            }
            "OpenWifi" -> {
                "Public Wi-Fi"
            }
            "NeighborSpoofing" -> {
                "NeighborSpoofing(ipv6)"
            }
            "SSLSplit" -> {
                "SSLSplite"
            }
            "SSLStrip" -> {
                "SSLStrip"
            }
            "Karma" -> {
                "KARMA"
            }
            "ARPSpoofing" -> {
                "ArpSpoofing"
            }
            else -> {
                "Public Wi-Fi"
            }
        }
    }

    fun setMargin(v: View, l: Int, t: Int, r: Int, b: Int) {
        // Views whose layout params carry no margins are left unchanged. requestLayout makes the
        // new margins take effect.
        if (v.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = v.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(l, t, r, b)
            v.requestLayout()
        }
    }
}
