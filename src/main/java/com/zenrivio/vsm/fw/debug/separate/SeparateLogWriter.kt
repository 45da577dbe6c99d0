/*
 * Appends plain-text scan records to a size-capped log file and keeps a fixed number of older
 * numbered copies beside it. Each writer resolves the log directory and skips the write when
 * external storage is not mounted. It rotates the file once it has reached the size limit, then
 * opens it in append mode and closes it in a finally block. Clean and infected entries are written
 * only after enable() has been called, while start and stop tags and renewLogFile() ignore that
 * flag. Rotation renames files in place: the live file becomes 1-<name> and older copies move one
 * number higher.
 */
package com.zenrivio.vsm.fw.debug.separate

import android.content.Context
import android.os.Build
import android.os.Environment
import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.vsm.scan.VSMScanObj
import com.zenrivio.sdk.vsm.scan.EvraVia
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class SeparateLogWriter(private val mContext: Context, private val dstFileName: String) {

    /**
     * Off by default; appendCleanLog, appendInfectedLog and writeCleanLog return without writing
     * until enable() sets it.
     */
    private var enabled = false

    companion object {
        private const val TAG = "VsmSeparateDetectionLog"
    }

    /**
     * Writes one CRLF-terminated line "<timestamp> <fileName> Clean" and mirrors it to the debug
     * log; on IOException the error is logged and the entry is dropped.
     */
    private fun writeCleanLog(fileName: String?) {

        if (!enabled || fileName.isNullOrEmpty()) {
            return
        }

        if (!isStorageMounted()) {
            return
        }

        val rootDir = getLogDirectory()
        // The size check runs before writing, so the file can exceed the limit by one entry before
        // the next call rotates it.
        var file = File("$rootDir/$dstFileName")
        if (isLogFileFull(file)) {
            rotateLogFile(file)
            // Same path as before; after rotation nothing exists there, so the append below
            // creates a new empty file.
            file = File("$rootDir/$dstFileName")
        }

        var fout: FileOutputStream? = null
        try {
            fout = FileOutputStream(file, true)
            val timestamp = formatTimestamp(Calendar.getInstance().timeInMillis)
            val logMsg = "$timestamp $fileName Clean"
            fout.write("$logMsg\r\n".toByteArray())
            McLog.d("$TAG", "$logMsg")
        } catch (e: IOException) {
            McLog.d("$TAG", "appendLog", e)
        } finally {
            try {
                fout?.close()
            } catch (e: IOException) {
                McLog.d("$TAG", "appendLog", e)
            }
        }
    }

    /**
     * Suffix and timestamp(format) log entry into the log file.
     *
     * @param suffix   string message saved for each timestamp
     * @param aTimestamp timestamp value to be saved in calendar format
     */
    private fun writeTagLog(suffix: String, aTimestamp: String) {

        // Writes regardless of the enabled flag, so start and stop tags appear even while clean
        // and infected logging is off.
        if (!isStorageMounted()) {
            return
        }

        val rootDir = getLogDirectory()
        var file = File("$rootDir/$dstFileName")
        if (isLogFileFull(file)) {
            rotateLogFile(file)
            file = File("$rootDir/$dstFileName")
        }

        var fout: FileOutputStream? = null
        try {
            fout = FileOutputStream(file, true)
            // Entry is the suffix followed directly by the timestamp, then two newlines that leave
            // a blank line after it.
            fout.write("$suffix$aTimestamp\n\n".toByteArray())
        } catch (e: IOException) {
            McLog.d("$TAG", "appendLog", e)
        } finally {
            try {
                fout?.close()
            } catch (e: IOException) {
                McLog.d("$TAG", "appendLog", e)
            }
        }
    }

    /**
     * Format the given time values into the log-file timestamp value that will be
     * appear in the log postfix.  This method is thread safe.
     *
     * @param aTime time value to be converted to log timestamp.
     * If zero or negative, then it shall get the current time from system.
     * @return log formatted timestamp of the time argument
     */
    private fun formatTimestamp(aTime: Long): String {
        // A new SimpleDateFormat is built on every call, so no formatter instance is shared
        // between calls.
        val cal = GregorianCalendar()
        val df: DateFormat = SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.getDefault(Locale.Category.FORMAT))
        var leTime = aTime
        if (leTime <= 0) {
            leTime = Calendar.getInstance().timeInMillis
        }
        cal.timeInMillis = leTime
        // Milliseconds follow 'M' without zero padding: a time ending in 1234 ms gives "...M234",
        // one ending in 5 ms gives "...M5".
        return "${df.format(cal.time)}M${leTime % 1000}"
    }

    private fun getLogDirectory(): File? {
        var logFile: File? = null
        // On Q and later the app-specific external directory named by DIR is used; earlier
        // versions write straight into the external storage root, without the DIR subfolder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            logFile = mContext.getExternalFilesDir(VSMSeparateConstants.LogFileDetails.DIR)
        } else {
            @Suppress("DEPRECATION")
            logFile = Environment.getExternalStorageDirectory()
        }
        // Falls back to DIR under internal files when getExternalFilesDir returns null.
        return logFile ?: File(mContext.filesDir, VSMSeparateConstants.LogFileDetails.DIR)
    }

    /**
     * This method checks external storage is mounted or not
     *
     * @return true if mounted, else false
     */
    private fun isStorageMounted(): Boolean {
        // Only external storage state is checked, even when getLogDirectory falls back to internal
        // storage, so every write is skipped while it is unmounted.
        return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
    }


    /**
     * Rename current log file and shift all earlier logs one number above (thus deleting the oldest log file).
     *
     * @param file current log file
     */
    private fun rotateLogFile(file: File?) {
        // Nothing to rotate when the live file is missing or is not a regular file.
        if (null == file || !file.isFile || !file.exists()) {
            return
        }

        McLog.d(TAG, "renameLogFiles")

        // Rotate the log files

        // Step 1: delete the oldest numbered log
        // Step 2: Shift rest of them one up
        // Step 3: Rename current file to 1-<name>
        val rootDir = getLogDirectory()
        // Older copies must move first so that 1-<name> is free before the live file is renamed
        // onto it.
        shiftPreviousLogs(rootDir)
        file.renameTo(File("$rootDir/1-$dstFileName"))
    }

    /**
     * Rename all log files one number above (thus deleting the oldest log file).
     */
    private fun shiftPreviousLogs(rootDir: File?) {
        if (null == rootDir || !rootDir.isDirectory || !rootDir.exists()) {
            return
        }

        McLog.d(TAG, "renamePreviousFiles")

        // Rotate the log files
        val lastIndex: Int = VSMSeparateConstants.LogFileDetails.MAX_NUM_LOG_FILE

        // Step 1: delete the oldest numbered log
        var lastFile = File("$rootDir/$lastIndex-$dstFileName")
        // With MAX_NUM_LOG_FILE 10, 10-<name> is deleted first, making room for 9-<name> to move
        // up.
        if (lastFile.exists()) {
            lastFile.delete()
        }

        // Step 2: Shift rest of them one up
        for (counter in lastIndex - 1 downTo 1) {
            lastFile = File("$rootDir/$counter-$dstFileName")
            if (lastFile.exists()) {
                lastFile.renameTo(File("$rootDir/${counter + 1}-$dstFileName"))
            }
        }
    }


    /**
     * This method checks file length
     *
     * @param file is file
     * @return result is boolean
     */
    private fun isLogFileFull(file: File?): Boolean {
        if (null == file) {
            return false
        }

        // A file at exactly MAX_SIZE_LOG_FILE bytes already counts as full.
        return file.isFile && file.exists() && file.length() >= VSMSeparateConstants.LogFileDetails.MAX_SIZE_LOG_FILE
    }

    /**
     * Deletes the live log and every numbered copy from 1 to MAX_NUM_LOG_FILE, regardless of the
     * enabled flag; does nothing when external storage is not mounted.
     */
    fun renewLogFile() {
        if (!isStorageMounted()) {
            return
        }

        val rootDir = getLogDirectory()
        val srcFile = File("$rootDir/$dstFileName")
        if (srcFile.exists()) {
            srcFile.delete()
        }

        for (counter in 1 until VSMSeparateConstants.LogFileDetails.MAX_NUM_LOG_FILE + 1) {
            val lastFile = File("$rootDir/$counter-$dstFileName")
            if (lastFile.exists()) {
                lastFile.delete()
            }
        }
    }

    fun appendCleanLog(obj: VSMScanObj?) {
        if (!enabled || obj == null) {
            return
        }

        // The object's id is logged as the file name; writeCleanLog drops an empty id.
        val filePath = obj.id
        writeCleanLog(filePath)
    }

    fun appendInfectedLog(threats: Array<EvraVia>?) {
        if (!enabled || threats.isNullOrEmpty()) {
            return
        }

        if (!isStorageMounted()) {
            return
        }

        val rootDir = getLogDirectory()
        var file = File("$rootDir/$dstFileName")
        if (isLogFileFull(file)) {
            rotateLogFile(file)
            file = File("$rootDir/$dstFileName")
        }

        var fout: FileOutputStream? = null
        try {
            // One stream is opened for the whole batch, so all threats are appended together in
            // array order.
            fout = FileOutputStream(file, true)

            val logMsg = StringBuilder()
            for (infected in threats) {
                // Cleared for each threat so every write carries only that threat's line.
                logMsg.delete(0, logMsg.length)

                // RecordedTime meta is read as a string of epoch milliseconds; when it is absent
                // or not a String, the current time is used.
                val timestamp = infected.getMeta("ThreatMeta.RecordedTime") as? String
                logMsg.append(
                    formatTimestamp(
                        if (timestamp != null) {
                            timestamp.toLong()
                        } else {
                            Calendar.getInstance().timeInMillis
                        }
                    )
                )
                logMsg.append(" ");
                // Line layout: "<timestamp> <objID> <name>!<variant> <type> <scanner>" ending in
                // CRLF.
                logMsg.append(infected.infectedObjID);
                logMsg.append(" ");
                logMsg.append(infected.name);
                logMsg.append("!");
                logMsg.append(infected.variant);
                logMsg.append(" ");
                logMsg.append(infected.type);
                logMsg.append(" ");
                val scanner = infected.getMeta("ThreatMeta.Scanner") as? String
                logMsg.append(getScannerName(scanner))
                logMsg.append("\r\n");

                McLog.d("$TAG", "$logMsg")
                fout.write(logMsg.toString().toByteArray())
            }
        } catch (e: IOException) {
            McLog.d("$TAG", "appendLog", e)
        } finally {
            try {
                fout?.close()
            } catch (e: IOException) {
                McLog.d("$TAG", "appendLog", e)
            }
        }
    }

    /**
     * Maps the scanner id string from threat meta to a short label; null or any unmatched id gives
     * SCANNERNAME_UNKNOWN.
     */
    private fun getScannerName(scanner: String?): String {
        if (scanner != null) {
            if (VSMSeparateConstants.SCANNERID_MCS_MOBILECLOUD == scanner) {
                return VSMSeparateConstants.SCANNERNAME_MCS_MOBILECLOUD
            } else if (VSMSeparateConstants.SCANNERID_MCS_CAVE == scanner) {
                return VSMSeparateConstants.SCANNERNAME_MCS_CAVE
            } else if (VSMSeparateConstants.SCANNERID_MCS_UVIRTRAN_MALWARE == scanner) {
                return VSMSeparateConstants.SCANNERNAME_MCS_UVIRTRAN_MALWARE
            } else if (VSMSeparateConstants.SCANNERID_MCS_MACHINELEARNING == scanner) {
                return VSMSeparateConstants.SCANNERNAME_MCS_MACHINELEARNING
            }
        }
        return VSMSeparateConstants.SCANNERNAME_UNKNOWN
    }

    fun enable() {
        enabled = true
    }

    fun disable() {
        enabled = false
    }

    /**
     * Timestamp is taken at call time, producing the line "<scanType> start at : <timestamp>".
     */
    internal fun appendStartTag(scanType: String) {
        val rawTimestamp = Calendar.getInstance().timeInMillis
        val timestamp = formatTimestamp(rawTimestamp)

        writeTagLog("$scanType start at : ", timestamp)
    }

    internal fun appendStopTag(scanType: String) {

        val rawTimestamp = Calendar.getInstance().timeInMillis
        val timestamp = formatTimestamp(rawTimestamp)

        // Starts with CRLF so the stop tag sits on its own line after the preceding entries.
        return writeTagLog("\r\n$scanType stop at : ", timestamp)
    }
}
