package com.zenrivio.encryption.logging

import android.util.Log

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Logger that appends every message it is given to "<fileName>.log" in [logDir]. When the file
 * grows past [MAX_FILE_SIZE] it is moved to "<fileName>.1.log" (and so on up to
 * [retainingFiles]), the oldest being dropped.
 */
abstract class FileLogger(
    private val logDir: String,
    private val fileName: String,
    private val retainingFiles: Int
) : Logger {

    override fun v(tag: String, msg: String) = log(Log.VERBOSE, tag, msg, null)

    override fun v(tag: String, msg: String, tr: Throwable?) = log(Log.VERBOSE, tag, msg, tr)

    override fun d(tag: String, msg: String) = log(Log.DEBUG, tag, msg, null)

    override fun d(tag: String, msg: String, tr: Throwable?) = log(Log.DEBUG, tag, msg, tr)

    override fun i(tag: String, msg: String) = log(Log.INFO, tag, msg, null)

    override fun i(tag: String, msg: String, tr: Throwable?) = log(Log.INFO, tag, msg, tr)

    override fun w(tag: String, msg: String) = log(Log.WARN, tag, msg, null)

    override fun w(tag: String, msg: String, tr: Throwable?) = log(Log.WARN, tag, msg, tr)

    override fun e(tag: String, msg: String) = log(Log.ERROR, tag, msg, null)

    override fun e(tag: String, msg: String, tr: Throwable?) = log(Log.ERROR, tag, msg, tr)

    /**
     * Writes one line to the log file; subclasses filter with [isLoggable] before calling it.
     */
    open fun log(level: Int, tag: String, msg: String, tr: Throwable?) {
        val line = StringBuilder()
            .append(SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date()))
            .append(' ').append(level).append('/').append(tag).append(": ").append(msg)
        if (tr != null) {
            line.append('\n').append(Log.getStackTraceString(tr))
        }
        line.append('\n')
        synchronized(this) {
            try {
                val dir = File(logDir)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                val file = File(dir, "$fileName.log")
                if (file.length() > MAX_FILE_SIZE) {
                    roll(dir)
                }
                OutputStreamWriter(FileOutputStream(file, true), "UTF-8").use { it.write(line.toString()) }
            } catch (e: Exception) {
                // A log that cannot be written is dropped.
            }
        }
    }

    private fun roll(dir: File) {
        for (index in retainingFiles - 1 downTo 0) {
            val from = File(dir, if (index == 0) "$fileName.log" else "$fileName.$index.log")
            if (!from.exists()) {
                continue
            }
            if (index + 1 >= retainingFiles) {
                from.delete()
            } else {
                from.renameTo(File(dir, "$fileName.${index + 1}.log"))
            }
        }
    }

    companion object {
        private const val MAX_FILE_SIZE = 1024L * 1024L
    }
}
