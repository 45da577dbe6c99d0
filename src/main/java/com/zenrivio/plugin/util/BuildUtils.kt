/*
 * Exposes the device's Android SDK level, read again on every access.
 */
package com.zenrivio.plugin.util

import android.os.Build

object BuildUtils {
    val sdkInt: Int
    get() = Build.VERSION.SDK_INT
}
