package com.zenrivio.solnovik.utils

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

object Utility {

    /**
     * Generate Gmt date using milliseconds
     */
    fun formatDate(millis: Long, ourputFormat: String): String {
        val sdf = SimpleDateFormat(ourputFormat, Locale.ROOT)
        // Formats in UTC, and a "Z" is appended, so the pattern must not emit its own zone.
        // Example: millis 0 with "yyyy-MM-dd'T'HH:mm:ss" gives "1970-01-01T00:00:00Z".
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val pt = sdf.format(Date(millis))
        return "${pt}Z"
    }

    /**
     * Generate the guid
     */
    fun generateGuid(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * Function to get the SDK version
     */
    fun getSDKVersion(mContext: Context?): String {
        return "2.0.120"
    }

    /**
     * Function to get the deviceLocale
     */
    fun getDeviceLocale(): String {
        return try {
            var language: String = Locale.getDefault().getLanguage()
            var country: String = Locale.getDefault().getCountry()
            // Gives "en-US" when a country is set, else only "en"; "NA" on any exception.
            if (country.isNotEmpty()) {
                language += "-$country"
            }
            language
        } catch (e: Exception) {
            "NA"
        }
    }

    /**
     * Function to get the current time in seconds
     */
    fun getCurrentTimeInSec(): Long {
        // Integer division truncates: 1999 ms gives 1.
        return System.currentTimeMillis() / 1000
    }

    /**
     * Function to get all the data of the given sharedPref file
     */
    fun getAllDataFromSharedPref(context: Context, dbName: String?): MutableMap<String, String?> {
        val settings = context.getSharedPreferences(dbName, Context.MODE_PRIVATE)
        // Unchecked cast: non-String values stored in this file are not converted and fail only
        // when read as String.
        val contentDetails = settings.getAll() as MutableMap<String, String?>
        return contentDetails
    }

    /**
     * Function to save the value to sharedPref using key
     */
    fun saveStringDataFromSharedPref(context: Context, dbName: String?, key: String?, value: String?) {
        val settings = context.getSharedPreferences(dbName, Context.MODE_PRIVATE)
        val editor = settings.edit()
        editor.putString(key, value)
        editor.apply()
    }
}
