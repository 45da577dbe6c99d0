package com.zenrivio.solnovik.internal.base.logging

import android.content.Context
import android.util.Log

import java.io.File

/**
 * Utility class for logging.
 *
 * This class is used to limit the logging based upon given level. In
 * addition to that this class is used to write logs to file.
 */
class DebugLogger(context: Context) : FileLogger(getLogDir(context), DEBUG_LOG_FILENAME, RETAINING_LOG_FILES) {
    /**
     * {@inheritDoc}
     */
    override fun isLoggable(tag: String, level: Int): Boolean {
        // Unless debugging is enabled, only Log.ASSERT level passes, so ordinary levels are silent
        // in production.
        return sDebuggable || LEVEL_PROD_LOG <= level
    }

    /**
     * {@inheritDoc}
     */
    override fun log(level: Int, tag: String, msg: String, tr: Throwable?) {
        if (isLoggable(tag, level)) {
            // Messages of 4000 characters or more take the chunked path below; shorter ones go out
            // in one call.
            if (msg.length < 4000)
            {
                Log.println(level, tag, if (tr == null) msg else (msg.toString() + "\n" + Log.getStackTraceString(tr)))
                super.log(level, tag, msg, tr)
            } else {
                // Split into fixed-size chunks so each one fits into Log's maximum length.
                val length = 1000
                // One more than the number of full chunks, e.g. 2500 characters give chunks 0..2,
                // the last 500 long; an exact multiple such as 5000 yields a final empty chunk.
                var lineIndex = msg.length / length
                for (i in 0..lineIndex) {
                    var start = i * length
                    var end = (i + 1) * length
                    end = if (end > msg.length) msg.length else end
                    // The stack trace is appended to every chunk, not just the last one.
                    val lineMsg = if (tr == null) msg.substring(start, end) else msg.substring(start, end) + "\n" + Log.getStackTraceString(tr)
                    Log.println(level, tag, lineMsg)
                    val lineMsg1 = msg.substring(start, end)
                    // The file logger receives the bare chunk and the throwable separately.
                    super.log(level, tag, lineMsg1, tr)

                }
            }
        }
    }

    companion object {

        /** File name for producing debug log under "logs" folder.  */
        const val DEBUG_LOG_FILENAME = "solnovik"

        /** Only logging levels which are more than or equal to this level are going to print  */
        private const val LEVEL_PROD_LOG = Log.ASSERT

        /** This decides how many log files can be retained  */
        private const val RETAINING_LOG_FILES = 1

        /**
         * Gets absolute path of folder to store debugging logs.
         *
         * @param context for accessing file system.
         *
         * @return absolute path of the folder to write logs.
         */
        @JvmStatic
        fun getLogDir(context: Context): String {
            // Resolves to a "logs" folder under the app's internal files directory.
            return context.filesDir.toString() + File.separatorChar + "logs"
        }

        /**
         * Indicate debug capability.
         */
        @Volatile
        private var sDebuggable = false

        /**
         * Set debuggable capability.
         *
         * @param debuggable true to allow debuggable
         */
        @JvmStatic
        fun setDebuggable(context: Context?, debuggable: Boolean) {
            // The context is not used; the flag is process-wide and shared by all instances.
            sDebuggable = debuggable
        }
    }

    /**
     * Constructs a new instance.
     *
     * @param context context to get file directory.
     */
    init {

        // A new logger starts as not debuggable until setDebuggable() is called.
        setDebuggable(/*context = */context, /*debuggable = */false)
    }
}
