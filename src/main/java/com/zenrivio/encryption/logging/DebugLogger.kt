/*
 * Writes passing messages to logcat, with any stack trace appended, and then to the FileLogger
 * base under filesDir/logs; a volatile switch shared by all instances decides what passes.
 */
package com.zenrivio.encryption.logging

import android.content.Context
import android.util.Log
import java.io.File

class DebugLogger(context: Context) : FileLogger(getLogDir(context), DEBUG_LOG_FILENAME, 1) {
    override fun isLoggable(tag: String, level: Int): Boolean {
        // When the switch is off, only levels of at least LOG_FLAG_ALL (1|2|4 = 7) pass, which
        // among android.util.Log priorities is ASSERT alone.
        return debuggable || LogUtils.LOG_FLAG_ALL <= level
    }

    override fun log(level: Int, tag: String, msg: String, tr: Throwable?) {
        if (isLoggable(tag, level)) {
            Log.println(level, tag, if (tr == null) msg else msg + "\n" + Log.getStackTraceString(tr))
            super.log(level, tag, msg, tr)
        }
    }

    companion object {
        const val DEBUG_LOG_FILENAME = "contextStore"

        @Volatile
        private var debuggable = false

        /**
         * Returns the "logs" directory inside the app's internal files directory.
         *
         * @param context Application or Activity context.
         */
        @JvmStatic
        fun getLogDir(context: Context): String {
            return context.filesDir
                .toString() + File.separatorChar + "logs"
        }

        @JvmStatic
        fun setDebuggable(context: Context?, debuggable: Boolean) {
            Companion.debuggable = debuggable
        }
    }

    init {
        // Resets the shared switch, so callers must call setDebuggable after construction.
        setDebuggable(context, false)
    }
}
