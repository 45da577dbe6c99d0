/*
 * Builds a fixed EULA acceptance request from device and account data, posts it once through the
 * injected Retrofit API, and reports the outcome to a listener. trackEula checks connectivity,
 * fills RequestModel and its ContextAdditionalInfo, then enqueues the call. The callback decides
 * the result from the HTTP code alone and publishes error analytics for every other outcome. No
 * state is kept between calls, so each call sends a fresh request.
 */
package com.android.mcafee.activation.eula.cloudservicetrack

import android.app.Application

import com.android.mcafee.activation.providers.ExternalDataProvider
import com.android.mcafee.activation.storage.ModuleStateManager
import com.android.mcafee.network.okhttp.utils.OkhttpUtils
import com.google.gson.Gson
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics

import java.net.HttpURLConnection
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TrackEulaImpl (
        private val application: Application,
        private val eulaTrackApi: EulaTrackApi,
        private val externalDataProvider: ExternalDataProvider,
        private val moduleStateManager: ModuleStateManager
): TrackEulaService {

    /**
     * Returns today's date as eight digits, the year then the zero-padded month and day, in the
     * device's default time zone; it fills eulaDate.
     */
    private fun formatCurrentDate(): String {
        val c = Calendar.getInstance()
        val time: Date = c.time
        val salesDateFormat: SimpleDateFormat = SimpleDateFormat("yyyyMMdd")
        return salesDateFormat.format(time)
    }

    /**
     * Sends a REST_API error event under the fixed "eula" name; a null reason becomes an empty
     * string.
     */
    private fun publishErrorAnalytics(code: String, description: String, reason: String?, endPoint: String) {
        ErrorActionAnalytics(null, "eula", code, endPoint, reason?:"",
                ErrorActionAnalytics.ErrorOriginType.REST_API, description).publish()
    }

    override fun trackEula(listener: TrackEulaService.OnTrackEulaCompleteListener) {
        // Without a network, the listener gets false at once and neither a request nor analytics
        // is sent.
        if (!OkhttpUtils.isNetworkConnected(application)) {
            listener.onTrackEulaComplete(false)
            return
        }

        val requestModel: RequestModel = RequestModel()
        requestModel.acceptanceType ="Implicit"
        requestModel.actionType ="Accepted"
        requestModel.contextType ="ClientId"
        requestModel.contextTypeValue = externalDataProvider.getCSPClientId()
        requestModel.viewType ="Inline"
        requestModel.culture = externalDataProvider.getCulture()
        requestModel.affId = externalDataProvider.getAffId()
        requestModel.application ="PPS"
        requestModel.functionality ="Registration"
        requestModel.pkgId = externalDataProvider.getPakageId().toInt()

        val contextAdditionalInfo: ContextAdditionalInfo = ContextAdditionalInfo()
        contextAdditionalInfo.eulaDate = formatCurrentDate()
        contextAdditionalInfo.eulaFlowType = "OC_EULA"
        contextAdditionalInfo.eulaVersionContext = "1"
        contextAdditionalInfo.hardwareId = externalDataProvider.getHardwareId()
        contextAdditionalInfo.ipAddress = externalDataProvider.getIpAddress()
        contextAdditionalInfo.isEulaCorrected = "0"
        contextAdditionalInfo.machineName = externalDataProvider.getMachineName()
        contextAdditionalInfo.softwareId = externalDataProvider.getSoftwareId()
        requestModel.contextAdditionalInfo = contextAdditionalInfo

        // The tracked version comes from the module's stored EULA version and is sent as the only
        // tracking entry.
        val trackingDetail: TrackingDetail = TrackingDetail("Eula",moduleStateManager.eulaVersion)
        requestModel.trackingDetails = mutableListOf(trackingDetail)
        eulaTrackApi.trackEula(requestModel).enqueue(object : Callback<Void?> {
            // On a transport failure there is no HTTP code, so the error event has an empty code
            // and the exception message as its description.
            override fun onFailure(call: Call<Void?>, t: Throwable) {
                listener.onTrackEulaComplete(false)
                // The request is serialized again so that the analytics reason carries the full
                // payload that was sent.
                publishErrorAnalytics("", t.message ?: "", Gson().toJson(requestModel), call.request().url.toString())
            }

            override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                val code: Int = response.code()
                // Only 204 No Content counts as success. Any other code, including 200, reports
                // false and publishes that code with the error body text.
                listener.onTrackEulaComplete(HttpURLConnection.HTTP_NO_CONTENT == code)
                if (HttpURLConnection.HTTP_NO_CONTENT != code) {
                    publishErrorAnalytics(response.code().toString(), response.errorBody()?.string() ?: ""
                            , Gson().toJson(requestModel), call.request().url.toString())
                }
                // The response type is Void, so a successful call has nothing to read and the raw
                // response is just closed; otherwise the error body is released.
                if (response.isSuccessful) {
                    try {
                        response.raw().close()
                    } catch (e: Exception) {

                    }
                } else
                    OkhttpUtils.closeErrorBody(response.errorBody())
            }
        })
    }
}
