/*
 * Sends each record to Android logcat and then to a file logger under the app's logs directory,
 * gated by one process-wide debuggable switch that every new instance resets to false.
 */
package com.zenrivio.contextstore.logging

import android.content.Context
import android.util.Log
import java.io.File

class DebugLogger(context: Context) :
    FileLogger(getLogDir(context), DEBUG_LOG_FILENAME, 1) {

    override fun isLoggable(tag: String, level: Int): Boolean {
        // The check ignores the tag and looks only at the level: with debuggable false, only
        // ASSERT (7) passes, so ERROR (6) is dropped.
        return debuggable || Log.ASSERT <= level
    }

    override fun log(level: Int, tag: String, msg: String, tr: Throwable?) {
        if (!isLoggable(tag, level)) {
            return
        }

        // Only logcat gets the stack trace appended; the parent receives the original message and
        // throwable.
        val fullMsg = if (tr == null) msg else msg + "\n" + Log.getStackTraceString(tr)
        android.util.Log.println(level, tag, fullMsg)

        super.log(level, tag, msg, tr)
    }

    companion object {
        const val DEBUG_LOG_FILENAME = "contextStore"
        @Volatile
        private var debuggable = false

        @JvmStatic
        fun getLogDir(context: Context): String {
            val logDir =
                context.filesDir.toString() + File.separatorChar + "logs"
            return logDir
        }

        @JvmStatic
        fun setDebuggable(context: Context?, debuggable: Boolean) {
            this.debuggable = debuggable
        }
    }

    init {
        setDebuggable(context, false)
    }
}
