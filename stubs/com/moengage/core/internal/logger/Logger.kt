// Stand-in for the marketing SDK's Logger: the registry does not serve the library. Messages go to android.util.Log.
package com.moengage.core.internal.logger

import android.util.Log
import com.moengage.core.LogLevel

class Logger(private val tag: String = "MarketingSdk") {

    fun log(level: Int = LogLevel.INFO, throwable: Throwable? = null, message: () -> String) {
        write(tag, level, throwable, message)
    }

    companion object {
        fun print(level: Int = LogLevel.INFO, throwable: Throwable? = null, message: () -> String) {
            write("MarketingSdk", level, throwable, message)
        }

        private fun write(tag: String, level: Int, throwable: Throwable?, message: () -> String) {
            val priority = when (level) {
                LogLevel.ERROR -> Log.ERROR
                LogLevel.WARN -> Log.WARN
                LogLevel.INFO -> Log.INFO
                LogLevel.DEBUG -> Log.DEBUG
                else -> Log.VERBOSE
            }
            val text = message() + if (throwable != null) "\n" + Log.getStackTraceString(throwable) else ""
            Log.println(priority, tag, text)
        }
    }
}
