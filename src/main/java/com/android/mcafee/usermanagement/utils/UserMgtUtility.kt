/*
 * Stateless helpers for the app name from product settings, the current UTC timestamp and
 * countdown text in mm:ss form.
 */
package com.android.mcafee.usermanagement.utils

import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.productsettings.ProductSettings
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object UserMgtUtility {

    fun getAppName(productSettings: ProductSettings): String {
       return productSettings.getStringProductSetting(ProductConfig.APP_NAME)
    }

    fun getCurrentDateTime(): String {
        val dateTimeInIsoFormat: String
        val calendar: Calendar = Calendar.getInstance()
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads; setting UTC makes the text independent of the device's time zone.
        val sdf: DateFormat = SimpleDateFormat(CommonConstants.DATE_TIME_FORMAT_UTC)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        dateTimeInIsoFormat = sdf.format(calendar.time)
        return dateTimeInIsoFormat
    }

    /**
     * Takes whole minutes, then the seconds left over: 125000 ms gives 2 minutes and 125 - 120 = 5
     * seconds, so "02:05"; fractions of a second are dropped, and minutes above 99 take more than
     * two digits.
     */
    fun getMintsSecondsTime(millisUntilFinished: Long): String {
        return String.format(
            "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
            )
        )
    }
}
