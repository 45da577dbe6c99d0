/*
 * Emails a log zip by copying it into a "log" folder under the app's files directory and sharing
 * that copy, as a FileProvider content URI, through an ACTION_SEND chooser. Each send empties the
 * folder first, so only the latest zip is kept there. clean empties the same folder afterwards.
 * The client id is written into the email body text.
 */
package com.android.mcafee.debug.monitor.logger.post

import android.app.Application
import android.content.Intent

import androidx.core.content.FileProvider

import com.android.mcafee.debug.monitor.util.FileUtil
import com.zenrivio.android.debug.McLog

import java.io.File

class PostingLogFileViaEmailService(
        private val application: Application,
        private val zipFilePath: String,
        private val email: String,
        private val cspClientId: String?
) : PostingLogFileService {

    /**
     * Rebuilt on every access rather than cached.
     */
    private val logDir: File
        get() {
            val filesDir = application.filesDir
            return File(filesDir, "log")
        }

    /**
     * An existing folder is emptied, and a missing one is created along with its parents. The copy
     * keeps the source file's name.
     */
    private fun copyZipToLogDir(zipFilePath: String): File {
        val distDir = logDir
        val fileName = File(zipFilePath).name
        if (!distDir.exists()) {
            distDir.mkdirs()
        }else{
            FileUtil.emptyDir(distDir)
        }
        val distFile = File(distDir, fileName)
        FileUtil.copyFile(zipFilePath, distFile.path)
        return distFile
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because the chooser is started from the Application
     * context, not from an Activity. The read grant lets the chosen mail app open the content URI.
     * If no activity can handle the intent, the exception is logged and not rethrown.
     */
    private fun launchEmailIntent(email: String, filePath: File, cspClientId: String?) {
        val application = application
        McLog.d(TAG,"launchEmail for file:$filePath")
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Android: Log Report")
        // getUriForFile throws if the authority does not match a declared provider or if the file
        // lies outside that provider's configured paths, and this call is not inside the try.
        val logUri = FileProvider.getUriForFile(application, authorityShared, filePath)
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        emailIntent.putExtra(Intent.EXTRA_STREAM, logUri)
        emailIntent.setDataAndType(logUri, "*/*")
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Captured Log from Android device \n CSP Client Id : $cspClientId")
        try {
            val chooser = Intent.createChooser(emailIntent, "Send Email")
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            application.startActivity(chooser)
        } catch (ex : Exception){
            McLog.d(TAG,"No activity to send log email", ex)
        }
    }


    override fun clean() {
        val distDir = logDir
        if(distDir.exists()){
            FileUtil.emptyDir(distDir)
        }
    }

    /**
     * The copy must finish before the intent is built. A failed copy propagates to the caller, and
     * no chooser is shown.
     */
    override fun send() {
        val file = copyZipToLogDir(zipFilePath)
        launchEmailIntent(email, file, cspClientId)
    }


    companion object {
        private const val TAG = "DebugMonitor.PostingViaEmail"

        val authorityShared: String
            get() = "com.wsandroid.suite.carrier.shared"
    }
}
