/*
 * Runs a device license check against a remote API for the current client and publishes the result
 * as events on the Command bus. syncDeviceLicenseCheck first checks the network and the client id,
 * then enqueues an asynchronous Retrofit call. The callback publishes a success event carrying the
 * HTTP code and the body re-serialized as JSON. Every later failure goes through
 * reportSyncFailure, which publishes a failure event and an analytics error. The no-network case
 * publishes only the failure event.
 */
package com.android.mcafee.activation.DeviceLicenseSync

import android.app.Application
import com.android.mcafee.activation.DeviceLicenseSync.cloudservice.DeviceLicenseSyncApi
import com.android.mcafee.activation.DeviceLicenseSync.cloudservice.ResponseModel
import com.android.mcafee.activation.DeviceLicenseSync.events.EventDeviceLicenseSyncFailure
import com.android.mcafee.activation.DeviceLicenseSync.events.EventDeviceLincenseSyncSuccess
import com.android.mcafee.activation.providers.ExternalDataProvider
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.network.okhttp.utils.OkhttpUtils
import com.google.gson.Gson
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.debug.McLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeviceLicenseSyncManagerImpl constructor(
    private val mApplication: Application,
    private val deviceLicenseCheckSyncApi: DeviceLicenseSyncApi,
    private val mExternalDataProvider: ExternalDataProvider
) : DeviceLicenseSyncManager {

    companion object {
        private const val TAG = "DeviceLicCheckSyncMgr"
    }

    override fun syncDeviceLicenseCheck(){
        // Without a connection no request is made, and the code "-1" marks this case for
        // subscribers.
        if (!OkhttpUtils.isNetworkConnected(mApplication)) {
            McLog.d(TAG, "syncDeviceLicenseCheck No network")
            Command.publish(EventDeviceLicenseSyncFailure("-1", "No Internet"))
            return
        }
        McLog.d(TAG, "syncDeviceLicenseCheck called")
        val cspClientId = mExternalDataProvider.getCSPClientId()
        McLog.d(TAG, "syncDeviceLicenseCheck: cspClientId:$cspClientId")
        // An empty id is rejected like null and reported with an empty code, client id and URL,
        // because no request exists yet.
        if (cspClientId == null || cspClientId.isEmpty()) {
            McLog.w(TAG, "DeviceLicenseCheckSyncManagerImpl: cspClientId is null")
            reportSyncFailure("", "Invalid Input in client", "", "", "")
            return
        }
        // enqueue returns at once and the callbacks run later, so returning from this method says
        // nothing about the outcome.
        deviceLicenseCheckSyncApi.deviceLicenseCheckSync(cspClientId).enqueue(object : Callback<ResponseModel?> {
            override fun onResponse(call: Call<ResponseModel?>, response: Response<ResponseModel?>) {
                McLog.d(TAG, "DeviceLicenseSync onResponse code:$response")
                // Any non-2xx response, such as a 404, takes this branch and is reported with code
                // "404".
                if(!response.isSuccessful && 200 != response.code()) {
                    var headerErrorObj: String = ""
                    if(response.errorBody() != null)
                            headerErrorObj = response.errorBody()?.string() ?: ""
                    McLog.d(TAG, "DeviceLicenseSync failed code:${response}.code(), message:$headerErrorObj")
                    reportSyncFailure(response.code().toString(), headerErrorObj, cspClientId, "", call.request().url.toString())
                    // The error body is closed only after its text has been read above.
                    OkhttpUtils.closeErrorBody(response.errorBody())
                    return
                }
                // For a successful 200 response, status is "200".
                val status: String = response.code().toString()
                val responseJson: String = Gson().toJson(response.body())
                Command.publish(EventDeviceLincenseSyncSuccess(status, responseJson))
            }
            override fun onFailure(call: Call<ResponseModel?>, t: Throwable) {
                reportSyncFailure("", t.message ?: "", cspClientId, "", call.request().url.toString())
            }
        })
    }

    private fun reportSyncFailure(
        code: String, errorMessage: String, cspClientId: String
        ,event: String?, url: String) {
        Command.publish(EventDeviceLicenseSyncFailure(code, errorMessage))
        val error = ErrorActionAnalytics(
            null, "not_enough_license_direct", code, url, event ?: "", ErrorActionAnalytics.ErrorOriginType.REST_API, errorMessage
        )
        error.publish()
    }
}
