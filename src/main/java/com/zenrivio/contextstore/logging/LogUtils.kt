/*
 * Decides whether logging is on and applies that choice. isLogEnabled reads a flag file in the
 * app's files directory, falling back to the build flag. setLoggingFlag persists the choice,
 * installs or clears the shared DebugLogger through ContextLogging, and sets its debuggable
 * switch. init chains the two with overwrite off, so it never rewrites an existing flag file and
 * creates a missing one from the build flag. Errors while reading or writing the file are
 * swallowed.
 */
package com.zenrivio.contextstore.logging

import android.content.Context
import com.zenrivio.contextstore.constants.BuildConfig
import com.zenrivio.contextstore.utils.FileUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.OutputStreamWriter

object LogUtils {
    private val tag: String
    const val WARNING = 2
    const val ERROR = 4
    const val LOG = 1
    const val LOG_FLAG_FILE = "clog.cfg"
    const val LOG_FLAG_TRUE = "C2CL0GG1NG"
    /**
     * Equals LOG | WARNING | ERROR (1 + 2 + 4).
     */
    const val LOG_FLAG_ALL = 7

    fun init(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        "BuildConfig.LOG_FLAG =" + BuildConfig.LOG_FLAG + " flag = " + (BuildConfig.LOG_FLAG != 0)
        val logFlagFromFile = isLogEnabled(context)
        "logFlagFromFile =$logFlagFromFile"
        setLoggingFlag(
            context,
            logFlagFromFile, false
        )
        return true
    }

    fun getLogFilePath(context: Context?): String? {
        // Returns null for a null context; otherwise it returns the logs directory plus the debug
        // log filename with a ".log" suffix.
        return context?.let { DebugLogger.getLogDir(it).toString() + File.separatorChar + DebugLogger.DEBUG_LOG_FILENAME + ".log" }
    }

    /**
     * Writes the log flag file (only when it is missing, unless [overwrite] is set)
     * and installs or removes the debug logger accordingly.
     *
     * @param context   context
     * @param logFlag   whether logging is enabled
     * @param overwrite if the file exist, still overwrite  it.
     */
    fun setLoggingFlag(
        context: Context?,
        logFlag: Boolean,
        overwrite: Boolean
    ) {
        if (context == null) {
            return
        }

        "setlogging flag with flag =$logFlag, overwrite =$overwrite"
        var output: OutputStreamWriter? = null
        val logDir = context.filesDir.toString()
        val filedir = File(logDir)
        if (!filedir.exists()) {
            filedir.mkdirs()
        }
        val logFlagFile = File(filedir, LOG_FLAG_FILE)
        // Writes only when the file is missing or overwrite is set. A false flag is stored as the
        // text "false", which isLogEnabled reads as disabled because it is not the marker.
        if (!FileUtils.isFileExist(context, logFlagFile) || overwrite) {
            try {
                val fOut =
                    FileOutputStream(filedir.toString() + File.separator + LOG_FLAG_FILE, false)
                output = OutputStreamWriter(fOut, "UTF-8")
                if (logFlag) {
                    output.write(LOG_FLAG_TRUE)
                } else {
                    output.write(logFlag.toString())
                }
                output.flush()
                output.close()
            } catch (e: Exception) {
                e.message
            } finally {
                try {
                    output?.close()
                } catch (e: IOException) {
                    e.message
                }
            }
        }
        // Installs a logger only when none is present, so enabling again keeps the existing
        // instance; disabling always clears it.
        if (logFlag && ContextLogging.logger == null) {
            ContextLogging.setLogger(
                DebugLogger(
                    context.applicationContext
                )
            )
        } else if (!logFlag) {
            ContextLogging.setLogger(null)
        }
        // This must come after the logger is built: the DebugLogger init resets the shared
        // debuggable switch to false, and this call restores the requested value.
        DebugLogger.setDebuggable(context.applicationContext, logFlag)
    }

    val TAG: String
        get() = tag

    /**
     * Returns whether logging is enabled by the "cfg" file content or by the build flag.
     *
     * @param context context
     * @return true if the "cfg" file holds the enable marker, otherwise the build flag.
     */
    fun isLogEnabled(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        val logDir = context.filesDir.toString()
        "logDir = $logDir"
        val filedir = File(logDir)
        if (filedir.exists()) {
            val logFlagFile = File(filedir, LOG_FLAG_FILE)
            if (!FileUtils.isFileExist(context, logFlagFile)) {
                return BuildConfig.LOG_FLAG != 0 // Hard code
            }
            val stringBuilder = StringBuilder()
            var br: BufferedReader? = null
            try {
                br = BufferedReader(FileReader(logFlagFile))
                var line = ""
                while (br.readLine()?.also { line = it } != null) {
                    // Each line is trimmed and then concatenated, so whitespace or line breaks
                    // around or inside the marker do not prevent a match.
                    stringBuilder.append(line.trim { it <= ' ' })
                }
                br.close()
                val msgFromFile = stringBuilder.toString().trim { it <= ' ' }
                "log flag from file =$msgFromFile"
                // The comparison is exact and case-sensitive; any other content, including an
                // empty file, disables logging.
                return msgFromFile.contentEquals(LOG_FLAG_TRUE)
            } catch (e: IOException) {
                e.message
            } finally {
                try {
                    br?.close()
                } catch (e: IOException) {
                    e.message
                }
            }
        }
        // Reached when filesDir is missing or reading threw IOException; both cases use the build
        // flag.
        return BuildConfig.LOG_FLAG != 0
    }

    init {
        tag = LogUtils::class.java.simpleName
    }
}
