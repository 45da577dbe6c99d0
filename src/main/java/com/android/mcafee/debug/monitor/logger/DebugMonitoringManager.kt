/*
 * Turns debug file logging on and off through a persisted flag, and on stop bundles every file in
 * the log directory into a timestamp-named zip in the app's files directory, then publishes a
 * stopped event carrying its path. The zip's name is kept in LoggingConfiguration, so it survives
 * process restarts and can be found again later. cleanUp deletes that zip and clears the name, and
 * it can also wipe the log directory. A single instance, built on the application context, comes
 * from getInstance. shareViaEmail hands a zip path to the email posting service and then publishes
 * a posting-completed event.
 */
package com.android.mcafee.debug.monitor.logger

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

import com.android.mcafee.debug.monitor.DebugMonitoringStoppedEvent
import com.android.mcafee.debug.monitor.debug.McLogCipherAction
import com.android.mcafee.debug.monitor.logger.post.DebugMonitoringPostingCompletedEvent
import com.android.mcafee.debug.monitor.logger.post.PostingLogFileService
import com.android.mcafee.debug.monitor.logger.post.PostingLogFileViaEmailService
import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.debug.McLog

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * The constructor is private, so getInstance hands out the only instance.
 */
class DebugMonitoringManager private constructor(
        private val context: Context
) {
    private val loggingConfiguration = LoggingConfiguration(context)
    private var postingService: PostingLogFileService? = null

    /**
     * The stored zip name is cleared whether or not the delete succeeded. Passing removeAll also
     * wipes the whole log directory.
     */
    private fun cleanUp(removeAll: Boolean) {
        // Remove zip file
        val fileName = loggingConfiguration.zipFileName
        // A blank or whitespace-only name means no zip was recorded, so there is nothing to
        // delete.
        if (fileName.trim().isNotEmpty()){
            val zipFileName = File(context.filesDir.absolutePath, fileName)
            if (!zipFileName.delete()) {
                McLog.d(TAG,"DL, Failed to delete file: $zipFileName")
            }else{
                McLog.d(TAG,"DL, delete log file $zipFileName")
            }
        }
        // The contents are removed first because File.delete fails on a non-empty directory.
        if (removeAll){
            val logDir = File(McLogCipherAction.getLogDir(context))
            deleteDirectoryContents(logDir)
            logDir.delete()
        }
        // Clean config
        loggingConfiguration.zipFileName = ""
    }

    /**
     * Works depth first, emptying each subdirectory before deleting it. A null listFiles result is
     * skipped, and failed deletes are ignored.
     */
    private fun deleteDirectoryContents(targetDir: File) {
        if (targetDir.isDirectory) {
                targetDir.listFiles()?.forEach {
                    if (it.isDirectory) {
                        deleteDirectoryContents(it)
                    }
                    it.delete()
            }
        }
    }

    /**
     * The name is built from the current time, so a time of 12345 ms gives "12345.zip". It is
     * stored before the file exists, so cleanUp can still find and remove a partly written zip.
     */
    private fun createZipFileName(): String {
        val zipFileName = "${System.currentTimeMillis()}.zip"
        loggingConfiguration.zipFileName = zipFileName
        return zipFileName
    }

    /**
     * Returns null when no zip is recorded or when the recorded file has been removed.
     */
    private fun findZipFilePath():String?{
        val fileName = loggingConfiguration.zipFileName
        val zipFile = File(context.filesDir.absolutePath, fileName)
        return if(zipFile.exists() && zipFile.isFile) zipFile.path else null
    }

    /**
     * The event carries the full path, the bare file name and the client id. The file size is
     * logged only for diagnosis.
     */
    private fun publishLogsStopped(cspClientId: String) {
        val fileName = loggingConfiguration.zipFileName
        val zipFileName = File(context.filesDir, fileName)
        McLog.d(TAG,"DL, send log files to server, fileName = $fileName, size = ${zipFileName.length()}")
        Command.publish(DebugMonitoringStoppedEvent(zipFileName.path, fileName, cspClientId))
    }

    /**
     * Any exception while creating or writing the zip deletes it through cleanUp(false), and no
     * stopped event is published. The log files themselves are kept.
     */
    private fun createZipFile(cspClientId: String) {
        try {
            val zipFileName = createZipFileName()
            McLog.d(TAG,"DL, creating zip file: $zipFileName")

            val root = context.filesDir.absolutePath
            val zipFile = File(root, zipFileName)

            if (!zipFile.exists()) {
                zipFile.createNewFile()
            }

            // FileOutputStream truncates the file, so an existing file of the same name is
            // overwritten.
            val fos = FileOutputStream(zipFile)
            ZipOutputStream(BufferedOutputStream(fos)).use { zipOut ->
                val logFiles = File(McLogCipherAction.getLogDir(context)).listFiles()

                // If the log directory is missing, listFiles returns null, and an empty zip is
                // still written and published.
                val files = logFiles ?: arrayOf()
                files.forEach { aFile: File ->
                    McLog.d(TAG,"DL, found file: ${aFile.absolutePath}")
                    addFileToZip(zipOut, aFile)
                }
                zipOut.close()
            }

            // The event is published only after the zip stream has been closed, so receivers see a
            // finished file.
            publishLogsStopped(cspClientId)
        }catch (ex: Exception){
            McLog.d(TAG,"DL, got error in zipping the log file, remove log files", ex)
            cleanUp(false)
        }
    }

    /**
     * Each file becomes one entry named by its bare file name. A failure while reading it is
     * logged and not rethrown, so zipping goes on with the next file.
     */
    private fun addFileToZip (zipOut: ZipOutputStream, file:File) {
        var fis: BufferedInputStream? = null

        try {
            fis =  BufferedInputStream(file.inputStream(), BUFFER_SIZE)
            zipOut.putNextEntry( ZipEntry(file.name))
            val data = ByteArray(BUFFER_SIZE)

            var count: Int
            // read returns -1 at end of stream. Otherwise count holds the number of bytes read, at
            // most 2048, and exactly that many are written.
            while (fis.read(data, 0, BUFFER_SIZE).also { count = it } != -1) {
                zipOut.write(data, 0, count)
            }
        } catch (ex: Exception) {
            McLog.w(TAG, "zipFile(" + file.absolutePath + ")", ex)
        } finally {
            try {
                if (fis != null) {
                    fis.close()
                }
            } catch (ignore: Exception) {
            }
        }
    }

    private fun zipLogFiles(cspClientId: String) {
        McLog.d(TAG,"DL, zipping the log files...")
        createZipFile(cspClientId)
    }

    /**
     * Removes both the recorded zip and the entire log directory.
     */
    fun clean() {
        McLog.d(TAG,"DL, Cleaning...")
        cleanUp(true)
    }

    val logZipFilePath:String?
        get() = findZipFilePath()

    /**
     * Reflects only the persisted flag, which survives restarts.
     */
    val isRunning:Boolean
        get() = (loggingConfiguration.isDebugLoggingEnabled)


    /**
     * Does nothing if the flag is already set, because startLogging checks isRunning.
     */
    fun resumeLogging() {
        McLog.d(TAG,"DL, resume logging called")
        startLogging()
    }

    /**
     * The completed event is published as soon as send returns. send only launches the email
     * chooser, so the event does not confirm that an email was sent.
     */
    @Synchronized
    fun shareViaEmail(application: Application, zipFileName: String, email: String, cspClientId: String?) {
        McLog.d(TAG,"DL, shareViaEmail...")

        postingService = PostingLogFileViaEmailService(application, zipFileName, email, cspClientId)
        postingService!!.send()

        Command.publish(DebugMonitoringPostingCompletedEvent())
    }

    /**
     * Starting clears any previous zip, but not the log files, so an old archive is not reported
     * later.
     */
    fun startLogging() {
        if (!isRunning) {
            cleanUp(false)
            loggingConfiguration.isDebugLoggingEnabled = true // remember we are logging
            McLog.d(TAG,"DL, start logging to files...")
        }
    }

    /**
     * The flag is cleared before zipping begins. Zipping runs on the caller's thread.
     */
    fun stopLoggingAndProcessLogs(cspClientId: String) {
        McLog.d(TAG, "DL, stop logging...")
        loggingConfiguration.isDebugLoggingEnabled = false
        zipLogFiles(cspClientId) // start zipping process
    }

    companion object {
        private const val TAG = "DebugMonitor.Manager"
        @SuppressLint("StaticFieldLeak")
        private var instance:DebugMonitoringManager? = null
        private const val BUFFER_SIZE = 2048

        /**
         * Synchronized so that concurrent first calls create just one instance. The application
         * context is used so that no Activity is held by the static field.
         */
        @Synchronized
        fun getInstance(context: Context): DebugMonitoringManager {
            if (instance == null) {
                instance = DebugMonitoringManager(context.applicationContext)
            }
            return instance!!
        }
    }
}
