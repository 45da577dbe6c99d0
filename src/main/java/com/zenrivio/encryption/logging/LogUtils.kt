package com.zenrivio.encryption.logging

import android.content.Context
import com.zenrivio.encryption.internal.constants.BuildConfig
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.Writer

object LogUtils {
    val TAG = LogUtils::class.java.getSimpleName()
    const val LOG: Int = 1
    const val WARNING: Int = 2
    const val ERROR: Int = 4
    const val LOG_FLAG_FILE: String = "clog.cfg"
    const val LOG_FLAG_TRUE: String = "C2CL0GG1NG"
    /**
     * Combines the three bit flags: 1 or 2 or 4 gives 7.
     */
    const val LOG_FLAG_ALL: Int = (LOG or WARNING) or ERROR

    /**
     * Gets the path to the generated log file for debug log purpose.
     *
     * @param context the context
     * @return the log file path
     */
    fun getLogFilePath(context: Context?): String? {
        return if (context == null) {
            null
        } else DebugLogger.Companion.getLogDir(context) + File.separatorChar + DebugLogger.Companion.DEBUG_LOG_FILENAME + ".log"
    }

    fun init(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        val logFlagFromFile: Boolean = isLogEnabled(context)

        setLoggingFlag(context, logFlagFromFile, false)
        return true
    }

    fun setLoggingFlag(
        context: Context?,
        logFlag: Boolean,
        overwrite: Boolean
    ) {
        if (context == null) {
            return
        }

        val logDir: String = context.getFilesDir().toString()
        val logDirFile: File = File(logDir)
        if (!logDirFile.exists()) {
            logDirFile.mkdirs()
        }
        val flagFile: File = File(logDirFile, LOG_FLAG_FILE)
        // An existing flag file is left alone unless overwrite is set, so init never replaces a
        // flag written earlier.
        if (!isFileExist(context, flagFile) || overwrite) {
            try {
                val fileOutput: String = logDirFile.toString() + File.separator + LOG_FLAG_FILE
                val outfile: FileOutputStream = FileOutputStream(fileOutput, false)
                val fileWriter: Writer = OutputStreamWriter(outfile, "UTF-8")
                fileWriter.use {
                    if (logFlag) {
                        fileWriter.write(LOG_FLAG_TRUE)
                    } else {
                        // A disabled flag is stored as the text "false", which isLogEnabled reads as
                        // disabled because only LOG_FLAG_TRUE counts.
                        fileWriter.write(logFlag.toString())
                    }
                    fileWriter.flush()
                    fileWriter.close()
                }
            } catch (e: Exception) {
                // Write failures are swallowed; the logger and debuggable flag below are still
                // updated from logFlag.
                e.message
            }
        }
        // An existing logger is kept when enabling, so repeated calls do not create a new
        // DebugLogger each time.
        if (logFlag && Logging.logger == null) {
            // The application context is used so the logger does not hold on to an Activity.
            Logging.logger = DebugLogger(context.getApplicationContext())
        } else if (!logFlag) {
            Logging.logger = null
        }
        // This runs after the logger is created, because the DebugLogger constructor resets
        // debuggable to false.
        DebugLogger.Companion.setDebuggable(context.getApplicationContext(), logFlag)
    }

    /**
     * The function check if there is any file exist in internal dirs.
     *
     * @param context : caller context required to return application dirs
     * @param file : the file to check
     * @return true if file exist, otherwise false
     */
    fun isFileExist(
        context: Context?,
        file: File?
    ): Boolean {
        if (context == null) {
            return false
        }
        if (file == null) {
            return false
        }
        return file.exists()
    }

    /**
     * Checks if is log enabled. The flag file in the internal files directory decides when it can
     * be read; otherwise the build config log flag is used.
     *
     * @param context the context
     * @return the boolean
     */
    fun isLogEnabled(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        val logDir: String = context.getFilesDir().toString()
        val flagPath: File = File(logDir)
        if (flagPath.exists()) {
            val flagFile: File = File(flagPath, LOG_FLAG_FILE)
            // Check file exists
            if (isFileExist(context, flagFile)) {
                try {
                    val bf: BufferedReader =
                        BufferedReader(FileReader(flagFile))
                    bf.use {
                        var line: String? = null
                        val sb: StringBuilder = StringBuilder()
                        while ((bf.readLine().also { line = it }) != null) {
                            // Trimming each line and joining them lets the token match even if it was
                            // written with surrounding whitespace or line breaks.
                            line = line!!.trim { it <= ' ' }
                            sb.append(line)
                        }
                        bf.close()
                        val flagString: String = sb.toString().trim { it <= ' ' }
                        return flagString.contentEquals(LOG_FLAG_TRUE)
                    }
                } catch (e: IOException) {
                    e.message
                }
            }
        }
        // Reached when there is no flag file or reading it fails; a flag file that exists but
        // holds other text returns false above instead.
        return BuildConfig.LOG_FLAG != 0
    }
}
