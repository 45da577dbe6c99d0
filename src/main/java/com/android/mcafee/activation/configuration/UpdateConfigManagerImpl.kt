/*
 * Downloads an event mapping file, converts it with ExternalToInternalEventMapConverter and
 * installs it for EventsManager. fetchAndUpdateMappingConfig returns silently when there is no
 * network; otherwise it enqueues the download. On a 2xx reply, writeMappingResponse gets the
 * target File from FileUtil.moveCurrentFileToTempIfExist and writes the converted text into it. It
 * then either reloads EventsManager from that file or rolls the temp copy back. Errors are
 * recorded only through ErrorActionAnalytics.
 */
package com.android.mcafee.activation.configuration

import android.app.Application
import com.android.mcafee.activation.configuration.cloudservice.RemoteConfigApi
import com.android.mcafee.activation.configuration.utils.FileUtil
import com.android.mcafee.activation.normalizedeventmap.ExternalToInternalEventMapConverter
import com.android.mcafee.eventsbus.EventsManager
import com.android.mcafee.network.okhttp.utils.OkhttpUtils
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.debug.McLog
import java.io.File
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateConfigManagerImpl @Inject constructor(
    private val application: Application,
    private val remoteConfigApi: RemoteConfigApi,
    private val eventMapConverter: ExternalToInternalEventMapConverter ) : UpdateConfigManager {

    companion object {
        const val TAG = "UpdateConfigManagerImpl"
    }

    /**
     * Does nothing when FileUtil returns no target file, and converts a null body as an empty
     * string. If the copy fails, the temp file is rolled back and no reload is attempted.
     */
    private fun writeMappingResponse(response: Response<ResponseBody>) {
        val externalZipFile: File? = FileUtil.moveCurrentFileToTempIfExist(application.applicationContext)
        McLog.d(TAG, "onResponse outPutFilePath : $externalZipFile")
        externalZipFile?.let { file ->
            val convertedContent = eventMapConverter.convertToInternal(response.body()?.string() ?: "")
            val isFileCopied = FileUtil.copyContentToFile(convertedContent.byteInputStream(),file)
            McLog.d(TAG, "onResponse isFileCopied : $isFileCopied")
            if (isFileCopied) {
                reloadMappingConfig(file)
            } else {
                FileUtil.rollBackTempFileIfExist(application.applicationContext,file)
            }
        }
    }


    private fun reportError(
        code: String,
        message: String,
        requestParam: String?,
        apiUrl: String
    ) {
        val err = ErrorActionAnalytics(
            null, "",
            code, apiUrl,
            requestParam ?: "", ErrorActionAnalytics.ErrorOriginType.REST_API, message
        )
        err.publish()
    }

    /**
     * Builds a MappingConfig from the file path and this app's package name, then asks the
     * EventsManager singleton to reload from it.
     */
    private fun reloadMappingConfig(filePath: File) {
        McLog.d(TAG, "reloadMappingConfig  filePath : $filePath")
        val mappingConfig = EventsManager.MappingConfig(filePath.path, application.applicationContext.packageName)
        EventsManager.Factory.getInstance().reloadMappingFile(mappingConfig)
    }

    override fun fetchAndUpdateMappingConfig(mappingUrl: String) {
        // With no network the method returns without reporting anything, unlike
        // RemoteConfigManagerImpl, which publishes a failure in that case.
        if (!OkhttpUtils.isNetworkConnected(application)) {
            McLog.d(TAG, "fetchAndUpdateMappingConfig No network")
            return
        }
        val call = remoteConfigApi.downloadActionMapFile(mappingUrl)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // Any exception thrown while converting, writing or reading the body is logged and
                // not rethrown.
                try {
                    if (response.isSuccessful) {
                        writeMappingResponse(response)
                    }
                    // For a non-2xx reply the error body is only closed and result stays empty, so
                    // an error is reported with the HTTP code and an empty message.
                    var result = ""
                    if (response.isSuccessful) {
                        result = response.body()?.string() ?: ""
                    } else {
                        OkhttpUtils.closeErrorBody(response.errorBody())
                    }
                    if (result.isEmpty()) {
                        reportError(
                            response.code().toString(), result, null,
                            call.request().url.toString()
                        )
                    }
                } catch (e: Exception) {
                    McLog.e(TAG, "Exception  ${e.localizedMessage}")
                }
            }

            // A transport failure reports an empty code and the throwable's message; requestParam
            // is null, so "" is recorded.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                reportError("", t.message ?: "", null,
                    call.request().url.toString())
            }
        })

    }
}
