package com.lorrovia.sdk.ubform

import android.util.Log

/**
 * Log output of the feedback SDK.
 */
internal object Logger {
    private const val TAG = "LorroviaSdk"

    fun logInfo(message: String) {
        Log.i(TAG, message)
    }

    fun logError(message: String) {
        Log.e(TAG, message)
    }
}
