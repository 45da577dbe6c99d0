package com.android.mcafee.activation.configuration.utils

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.zenrivio.android.debug.McLog
import java.io.BufferedInputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object FileUtil {
    const val DIR = "mapping"
    private val TAG = FileUtil::class.java.simpleName

    fun getTAG() = TAG

    private fun closeQuietly(closeable: Closeable?) {
        if (null != closeable) {
            try {
                closeable.close()
            } catch (ignored: IOException) {
            }
        }
    }

    private fun ensureDir(context: Context, dir: String): File {
        val f = File(context.filesDir, dir)
        if (!f.exists()) {
            // mkdirs also creates a missing "mapping" parent; its result is ignored.
            f.mkdirs()
        }
        return f
    }

    private fun getOverrideFile(context: Context): File {
        // The file name is tied to the app version, so an upgrade looks for a fresh override file.
        return File(ensureDir(context, "$DIR/override"), "mapping_" + getAppVersion(context))
    }

    private fun getTempFile(context: Context): File {
        return File(ensureDir(context, "$DIR/temp"), "mapping_" + getAppVersion(context))
    }

    @Throws(IOException::class)
    fun copyContentToFile(inputStream: InputStream?, outPutFilePath: File): Boolean {
        val `in` = BufferedInputStream(inputStream)
        var out: FileOutputStream? = null
        try {
            out = FileOutputStream(outPutFilePath)
            // Transfer bytes from in to out
            val buf = ByteArray(1024)
            var len: Int
            // read returns -1 at end of stream; 0 also ends the loop.
            while (`in`.read(buf).also { len = it } > 0) {
                out.write(buf, 0, len)
            }
        } finally {
            closeQuietly(`in`)
            closeQuietly(out)
        }
        // Returns true whenever no exception is thrown; failures surface as IOException.
        return true
    }

    /**
     * Returns the app's version code as a string.
     * longVersionCode is used from SDK 28, for lower versions the deprecated versionCode.
     * Falls back to a default value if the package cannot be found.
     */
    fun getAppVersion(context: Context): String {
        // Default returned when the package lookup fails, so file names stay stable.
        var version = "615100641"
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // versionCode is deprecated from API 28; longVersionCode also carries the major
            // version bits.
            version = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                packageInfo.versionCode.toString()
            } else {
                packageInfo.longVersionCode.toString()
            }
        } catch (ex: PackageManager.NameNotFoundException) {
        }
        McLog.d(TAG, "appVersion = $version")
        return version
    }

    fun getFilePathToSaveConfig(application: Application, fileName: String): File {
        return File(
            application.applicationContext.filesDir,
            "$DIR/$fileName"
        )
    }

    /* if a file exist which need to be replaced, move them to a temp location */
    @Throws(IOException::class)
    fun moveCurrentFileToTempIfExist(context: Context): File? {

        val fileOverride = getOverrideFile(context)

        // With nothing to back up, the override path is returned for the caller to write to.
        if (!fileOverride.exists()) {
            return fileOverride
        }

        val tempFile = getTempFile(context)
        // The backup is removed only at JVM exit, so it survives for rollBackTempFileIfExist until
        // then.
        tempFile.deleteOnExit()

        // The override is deleted only after its bytes are copied to the temp file, so a failed
        // copy leaves it intact.
        if (copyContentToFile(fileOverride.inputStream(), tempFile)) {
            fileOverride.delete()
            return fileOverride
        }
        return null
    }

    /* rollback if any error occurs during file save/ download */
    @Throws(IOException::class)
    fun rollBackTempFileIfExist(context: Context, outPutFilePath: File): Boolean {
        val tempFile = getTempFile(context)

        // False means no backup exists, so nothing was restored.
        if (!tempFile.exists()) {
            return false
        }

        return copyContentToFile(tempFile.inputStream(), outPutFilePath)
    }


}
