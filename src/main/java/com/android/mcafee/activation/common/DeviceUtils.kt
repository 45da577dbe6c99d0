/*
 * Stateless helpers that read device facts from android.os.Build and the package manager, and
 * shape strings for requests. sanitizeValue keeps only letters, digits and the fixed symbol list;
 * the other helpers are plain lookups or string joins.
 */
package com.android.mcafee.activation.common

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

object DeviceUtils {
    private val allowedSymbols = listOf(
        '.', '-', ',', '_', '@', '!', '#', '$', '%',
        '&', '=', '+', '~', '`', '?', '|'
    )

    private fun isAllowedChar(c: Char): Boolean {
        return c.isLetterOrDigit() || allowedSymbols.contains(c)
    }

    /**
     * Keeps characters in their original order and removes everything else, spaces included; for
     * example, "a b/c!" becomes "abc!".
     */
    fun sanitizeValue(value: String): String {
        return buildString {
            for (ch in value) {
                if (isAllowedChar(ch)) append(ch)
            }
        }
    }

    /**
     * Joins Build.MODEL and the client id with an underscore; model "X1" and id "abc" give
     * "X1_abc".
     */
    fun getDeviceId(cspClientId: String): String {
        return Build.MODEL + "_" + cspClientId
    }

    fun getManufacturerName(): String {
        return Build.MANUFACTURER
    }

    fun getModel(): String {
        return getManufacturerName() + " " + Build.MODEL
    }

    fun getOSAPILevel(): Int {
        return Build.VERSION.SDK_INT
    }

    fun getOSVersion(): String {
        return Build.VERSION.RELEASE
    }

    /**
     * Returns the text before the first space, so "Android 14" gives "Android".
     */
    fun getPlatform(deviceOs: String): String {
        val splits = deviceOs.split(" ")
        return if ((splits.count() > 0)) {
            splits[0]
        } else {
            "Android"
        }
    }

    /**
     * Reads versionName for this app's own package, and returns "0.1" when the lookup throws
     * NameNotFoundException.
     */
    fun getAppVersion(context: Context): String {
        return try {
            val pInfo = context.packageManager?.getPackageInfo(context.packageName, 0)
            pInfo?.versionName.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            "0.1"
        }
    }

    /**
     * Treats null and "" the same way, so callers only have to check for null; any other string is
     * returned unchanged.
     */
    fun getHardwareId(hardwareIdFromStorage: String?): String? {
        return if (hardwareIdFromStorage.isNullOrEmpty()) {
            null
        } else {
            hardwareIdFromStorage
        }
    }

}
