/*
 * Downloads branding content with a GET request and branches on the response content type. Success
 * content is stored in a local directory, either unzipped or as a single file, and then announced
 * to plugins, to the event bus and by a package-scoped broadcast. Failure bodies are parsed for a
 * JSON error code. run returns 0 on success, the server's error code, 8 for a non-200 status or an
 * unrecognised type, or Int.MAX_VALUE for any exception.
 */
package com.zenrivio.dynamicbranding

import android.content.Context
import android.content.Intent
import com.zenrivio.android.debug.McLog
import com.zenrivio.android.network.NetworkManagerDelegate
import com.zenrivio.dynamicbranding.event.EventDynamicBrandingSuccess
import com.zenrivio.plugin.PluginManager
import com.zenrivio.utils.FileUtils
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.zip.ZipInputStream
import org.json.JSONObject

private const val TAG = "DynamicBrandingTransaction"

/**
 * Class to handle the server request for dynamic branding content
 */
open class DynamicBrandingTransaction constructor(
    context: Context,
    url: String?,
    bid: String?,
    localPath: String?,
    productKey: String?,
    clearLocal: Boolean,
    unzip: Boolean
) {
    protected val mContext: Context
    private val url: String?
    private val brandingId: String?
    protected val mLocalDir: String?
    private val clearLocalDir: Boolean
    private val unzip: Boolean
    private val productKey: String?

    @Throws(Exception::class)
    protected fun handleFailureResponse(conn: HttpURLConnection): Int {
        // Only the first line of the body is parsed as JSON; a missing ErrorCode makes getInt
        // throw, and run then turns that into Int.MAX_VALUE.
        BufferedReader(InputStreamReader(conn.inputStream, "UTF-8")).use { bufferedReader ->
            val jsonObject = JSONObject(bufferedReader.readLine())
            McLog.d(
                TAG,
                "errCode = " + jsonObject.getInt(ENTRY_ERROR_CODE) + ", errMsg = " + jsonObject.optString(
                    ENTRY_ERROR_MSG
                )
            )
            return jsonObject.getInt(ENTRY_ERROR_CODE)
        }
    }

    @Throws(Exception::class)
    protected open fun handleSuccessResponse(conn: HttpURLConnection): Int {
        // A null path throws here, and run catches it like any other exception.
        val localDirFile = File(mLocalDir!!)
        // If the path is missing or is a plain file, it is deleted (which does nothing when it is
        // missing) and recreated as a directory; an existing directory is emptied only when
        // clearLocalDir is true.
        if (!localDirFile.exists() || localDirFile.isFile) {
            localDirFile.delete()
            localDirFile.mkdirs()
        } else if (clearLocalDir) {
            FileUtils.emptyDir(localDirFile)
        }
        if (unzip) {
            val inputStream = conn.inputStream
            ZipInputStream(inputStream).use { `is` ->
                FileUtils.unzip(
                    `is`,
                    mLocalDir
                )
            }
        } else {
            // Without unzipping, the whole body is written as one file named "content.download"
            // inside the directory.
            FileUtils.dumpFile(mLocalDir, "content.download", conn.inputStream)
        }
        // These notifications run only after the content has been fully written, so listeners see
        // the finished files.
        McLog.d(TAG, "calling onPluginChanged")
        val pluginManager = PluginManager.getInstance(mContext)
        pluginManager!!.onPluginChanged()
        EventDynamicBrandingSuccess().publish()
        val intent = Intent("DYNAMIC_BRANDING_SUCCESS")
        // Setting the package limits delivery of the broadcast to this app's own receivers.
        intent.setPackage(mContext.packageName)
        mContext.sendBroadcast(intent)
        return 0
    }

    open fun run(): Int {
        McLog.d(TAG, this.toString() + " run()")
        var result: Int
        var openedConnection: HttpURLConnection? = null
        try {
            val connection = NetworkManagerDelegate(mContext).openConnection(URL(url))
            openedConnection = connection
            connection.requestMethod = "GET"
            // Any status other than 200 returns 8 without reading the body.
            result = if (200 == connection.responseCode) {
                val contentType = connection.contentType
                if (contentType == null) {
                    8
                } else {
                    // Lowercasing with Locale.US keeps the match independent of the device locale,
                    // and contains tolerates parameters; for example, "Application/ZIP; x=1"
                    // becomes "application/zip; x=1" and takes the success branch.
                    val lowerContentType = contentType.lowercase(Locale.US)
                    if (lowerContentType.contains(CONTENT_TYPE_ON_SUCCESS)) {
                        handleSuccessResponse(connection)
                    } else if (lowerContentType.contains(CONTENT_TYPE_ON_FAILURE)) {
                        handleFailureResponse(connection)
                    } else {
                        8
                    }
                }
            } else {
                8
            }
        } catch (exception: Exception) {
            McLog.d(TAG, "run()", exception)
            // This also catches exceptions thrown inside either handler, which means a failed
            // unzip or a malformed error body ends as Int.MAX_VALUE.
            result = Int.MAX_VALUE
        } finally {
            // Runs on every path, so the connection is always released.
            openedConnection?.disconnect()
        }
        return result
    }

    override fun toString(): String {
        // The builder starts with a capacity of 256 characters; the string is only used in the
        // debug log line of run.
        return StringBuilder(256)
            .append("DynamicBrandingTransaction { ")
            .append("mUrl = ").append(url)
            .append(", mBrandingId = ").append(brandingId)
            .append(", mLocalDir = ").append(mLocalDir)
            .append(", mClearLocalDir = ").append(clearLocalDir)
            .append(", mUnzip = ").append(unzip)
            .append(", mProductkey = ").append(productKey)
            .append(" }")
            .toString()
    }

    companion object {
        const val CONTENT_TYPE_ON_SUCCESS = "application/zip"
        const val CONTENT_TYPE_ON_FAILURE = "text/plain"
        const val ENTRY_ERROR_CODE = "ErrorCode"
        const val ENTRY_ERROR_MSG = "ErrorMessage"
    }

    /**
     * Constructor
     * @param context Context
     * @param url url
     * @param bid brandingId
     * @param localPath local path
     * @param productKey productKey
     * @param clearLocal whether to empty an existing local dir first
     * @param unzip whether to unzip the downloaded content
     */
    init {
        // Keeping the application context instead of the one passed in means the transaction holds
        // no reference to a shorter-lived context.
        mContext = context.applicationContext
        this.url = url
        brandingId = bid
        mLocalDir = localPath
        clearLocalDir = clearLocal
        this.unzip = unzip
        this.productKey = productKey
    }
}
