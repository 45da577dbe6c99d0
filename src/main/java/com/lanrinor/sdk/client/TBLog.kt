package com.lanrinor.sdk.client

import android.util.Log

/**
 * The SDK's log: every line goes to logcat under the caller's tag; a null message logs as "null".
 */
object TBLog {
    fun d(tag: String, message: String?) {
        Log.d(tag, message.toString())
    }

    fun i(tag: String, message: String?) {
        Log.i(tag, message.toString())
    }

    fun w(tag: String, message: String?) {
        Log.w(tag, message.toString())
    }

    fun e(tag: String, message: String?) {
        Log.e(tag, message.toString())
    }
}
