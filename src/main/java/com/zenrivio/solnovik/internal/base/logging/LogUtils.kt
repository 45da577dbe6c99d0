package com.zenrivio.solnovik.internal.base.logging

import android.content.Context

import com.zenrivio.solnovik.internal.base.utils.FileUtils
import com.zenrivio.solnovik.internal.constants.BuildConfig

import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.OutputStreamWriter

object LogUtils {
    private val TAG = LogUtils::class.java.simpleName

    /*
     * Log flags and the value written to the flag file to enable logging.
     */
    const val LOG = 1
    const val WARNING = 1 shl 1
    const val ERROR = 1 shl 2
    const val LOG_FLAG_ALL = LOG or WARNING or ERROR
    const val LOG_FLAG_TRUE = "MC_C2CL0GG1NG"
    const val LOG_FLAG_FILE = "mc_log.cfg"

    /**
     * Init method of LogUtils.
     *
     * @param context the context
     * @return false if context is null, true otherwise.
     */
    fun init(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        "BuildConfig.LOG_FLAG =" + BuildConfig.LOG_FLAG + " flag = " + (com.zenrivio.solnovik.internal.constants.BuildConfig.LOG_FLAG != 0)

        // Read from the file in internal storage.
        var logFlagFromFile = isLogEnabled(context)
        "logFlagFromFile =$logFlagFromFile"

        // Passing overWrite = false keeps an existing flag file, so only a missing file is created
        // here.
        setLoggingFlag(context, logFlagFromFile, false)
        return true
    }

    fun getTAG(): String {
        return TAG
    }

    /**
     * This method is to check if Log is enabled or not. This
     * is used for writing logs into file and printing it to
     * stdout.
     * @param context the context
     * @return true if logging is enabled else false.
     */
    fun isLogEnabled(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        val logDir = context.filesDir.toString() // /data/data/<pkg>/files/
        "logDir = $logDir"
        val dir = File(logDir)
        if (dir.exists()) {
            // Read the flag from the flag file if it exists.
            val logFlagFile = File(dir, LOG_FLAG_FILE)
            if (FileUtils.isFileExist(context, logFlagFile)) {
                val sb = StringBuilder()
                try {
                    // Open the file
                    val br = BufferedReader(FileReader(logFlagFile))
                    br.use {
                        var line: String? = ""
                        // Lines are trimmed and joined with no separator, so a value split across
                        // lines still matches.
                        while (br.readLine().also { line = it } != null) {
                            // Remove the white spaces at both ends
                            line = line?.trim { it <= ' ' }
                            sb.append(line)
                        }
                    }
                    val content = sb.toString().trim { it <= ' ' }

                    val logFlagFromFile = content
                    "log flag from file =$logFlagFromFile"
                    // Only the exact LOG_FLAG_TRUE text enables logging; any other content,
                    // including "false", disables it.
                    return logFlagFromFile.contentEquals(LOG_FLAG_TRUE)
                } catch (e: IOException) {
                    // On a read error the method falls through to the build-time default below.
                    e.message
                }
            }
        }
        // Reached when the directory or flag file is missing or unreadable.
        return com.zenrivio.solnovik.internal.constants.BuildConfig.LOG_FLAG != 0
    }

    /**
     * Sets the logging flag to the log config file present in the internal storage.
     *
     * @param context the Context
     * @param logFlag the flag for writing log files
     * @param overWrite overwrite or not the data
     */
    fun setLoggingFlag(context: Context?, logFlag: Boolean, overWrite: Boolean) {
        if (context == null) {
            return
        }
        "setlogging flag with flag =$logFlag, overwrite =$overWrite"
        val logDir = context.filesDir.toString() // /data/data/<pkg>/files/
        val dir = File(logDir)
        if (!dir.exists()) {
            dir.mkdirs()
        }

        val logFlagFile = File(dir, LOG_FLAG_FILE)
        // An existing flag file is kept unless overWrite is set, so a stored choice survives
        // init().
        if (!FileUtils.isFileExist(context, logFlagFile)
            || overWrite
        ) {
            try {
                // Log file is created under files directory which is internal.
                // So no permission should be required for open/write to private
                // files.
                val filePath = dir.toString() + File.separator + LOG_FLAG_FILE
                // Opened in truncate mode so the new value replaces any old content.
                val fOut = FileOutputStream(filePath, false)
                val writer = OutputStreamWriter(
                    fOut,
                    "UTF-8")
                writer.use {
                    if (logFlag) {
                        val logValue = LOG_FLAG_TRUE
                        writer.write(logValue)
                    } else {
                        // Writes "false", which isLogEnabled treats as disabled.
                        writer.write(logFlag.toString())
                    }
                    writer.flush()
                }
            } catch (e: Exception) {
                // Write failures are swallowed; the in-memory logger state below is still updated.
                e.message
            }
        }

        // If we want to enabled log and logger is null
        if (logFlag && AnalyticsLogging.logger == null) {
            // Only created when missing, so an existing logger and its file are reused.
            AnalyticsLogging.logger = DebugLogger(context.applicationContext)
        } else if (!logFlag) {
            AnalyticsLogging.logger = null
        }
        // Runs after the logger is created, because the DebugLogger constructor resets debuggable
        // to false.
        DebugLogger.setDebuggable(context = context.applicationContext, debuggable = logFlag)
    }

    /**
     * Returns path of log file including filename under "logs" folder.
     *
     * @param context for accessing file system.
     * @return path of log file
     */
    fun getLogFilePath(context: Context?): String? {
        if (context == null) {
            return null
        }
        // Must match the name DebugLogger passes to FileLogger, plus the ".log" extension.
        return DebugLogger.getLogDir(context) + File.separatorChar + DebugLogger.DEBUG_LOG_FILENAME + ".log"
    }
}
