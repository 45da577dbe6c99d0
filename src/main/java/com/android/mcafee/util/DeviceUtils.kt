package com.android.mcafee.util

import android.content.Context

/**
 * Facts about the device the app runs on.
 */
object DeviceUtils {

    /**
     * True on a Chromebook, where Android apps run through ARC.
     */
    fun isChromeBook(context: Context): Boolean {
        return context.packageManager.hasSystemFeature("org.chromium.arc.device_management") ||
                context.packageManager.hasSystemFeature("org.chromium.arc")
    }
}
