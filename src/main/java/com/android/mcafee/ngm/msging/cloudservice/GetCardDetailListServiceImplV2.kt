package com.android.mcafee.ngm.msging.cloudservice

import android.app.Application
import com.android.mcafee.network.okhttp.utils.OkhttpUtils
import com.android.mcafee.ngm.msging.providers.ExternalDataProvider
import com.google.gson.Gson
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.debug.McLog
import java.net.HttpURLConnection
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * v2 variant: sends the device and feature state from ExternalDataProvider instead of the client
 * id.
 */
class GetCardDetailListServiceImplV2 @Inject constructor(
    val mApplication: Application,
    private val serviceApi: GetCardDetailListApi,
    private val mExternalDataProvider: ExternalDataProvider
) : GetCardDetailListService {
    companion object {
        private const val TAG = "GetCardDetailListServiceV2"
    }

    override fun getCardDetailList(
        clientId: String,
        listener: OnCardDetailListFetchedListener
    ) {
        if (!OkhttpUtils.isNetworkConnected(mApplication)) {
            McLog.d(TAG, "getCardDetailList No network")
            listener.onError(-1, "No Internet")
            return
        }
        // clientId is logged only; the v2 request takes its client id from the provider.
        McLog.d(TAG, "getCardDetailList called clientId:$clientId")

        // Built once per call so the same snapshot is sent and, on failure, reported.
        val requestModel = buildRequestModel()

        serviceApi.getCardDetailListV2(requestModel).enqueue(object :
            Callback<ResponseModelV2> {
            override fun onResponse(
                call: Call<ResponseModelV2>,
                response: Response<ResponseModelV2>
            ) {
                val code = response.code()
                McLog.d(TAG, "onResponse code:$code")
                // Same rule as v1: only 200 with a non-null body is a success.
                if (isHttpOk(code)) {
                    val data = response.body()
                    McLog.d(TAG, "onResponse body:$data")
                    if (data != null) {
                    val jSonResponse: String = ResponseModelJSonConverterV2.toJSonString(data = data)
                    McLog.d(TAG, "onResponse raw().body(): $jSonResponse")
                    listener.onCardDetailListFetched(jSonResponse)
                        return
                    }
                }
                // Read before the try so the finally block can close it on every exit.
                val errorBody: ResponseBody? = response.errorBody()
                try {
                    val errorMessage = response.message()
                    McLog.d(TAG, "onResponse failed msg: $errorMessage")
                    listener.onError(code, errorMessage)
                    reportFailure(code.toString(), errorMessage, Gson().toJson(requestModel), call.request().url.toString())
                } finally {
                    OkhttpUtils.closeErrorBody(errorBody)
                }
            }

            override fun onFailure(call: Call<ResponseModelV2>, t: Throwable) {
                McLog.d(TAG, "onFailure msg: $t")
                // Code 0 marks a transport failure, apart from -1 for no network.
                listener.onError(0, t.message ?: "")
                reportFailure("0", t.message ?: "", Gson().toJson(requestModel), call.request().url.toString())
            }
        })
    }

    /**
     * Reads every value from the provider at call time; nothing is cached between calls.
     */
    private fun buildRequestModel() = RequestModelV2(
        csp_global_reference_id = mExternalDataProvider.getGlobalReferenceId(),
        csp_global_provision_id = mExternalDataProvider.getProvisionId(),
        csp_app_id = mExternalDataProvider.getAppId(),
        csp_aff_id = mExternalDataProvider.getAffId(),
        csp_product_version = mExternalDataProvider.getProductVersion(),
        nga_identity_monitoring_status = mExternalDataProvider.getIdProtectionEnabledStatus(),
        dpm_vpn_status = mExternalDataProvider.getVPNEnabledStatus(),
        vpn_onboarding_status = mExternalDataProvider.getVPNSetupStatus(),
        csp_client_id = mExternalDataProvider.getCSPClientId(),
        os_version = "Android",
        source = "Mobile",
        dpm_vpn_auto_connect_preference = mExternalDataProvider.getVPNPreference(),
        event_code = mExternalDataProvider.getEventCode(),
        is_notification_enabled = mExternalDataProvider.getNotificationEnabled(),
        network_type = if (mExternalDataProvider.isWifiConnected()) "wifi" else "mobile",
        dpm_vpn_current_connection_status = mExternalDataProvider.getVPNConnectedStatus(),
        location_permission_status = mExternalDataProvider.isLocationPermissionEnabled(),
        is_primary_email_registered_and_monitored = mExternalDataProvider.isPrimaryEmailMonitoringEnabled(),
        is_there_other_add_emails_registered = mExternalDataProvider.isSecondaryEmailMonitoringEnabled(),
        is_email_verification_required_and_breaches_found = mExternalDataProvider.isEmailVerificationRequiredAndBreachesFound(),
        is_email_verification_required_and_no_breaches_found = mExternalDataProvider.isEmailVerificationRequiredAndNoBreachesFound(),
        is_onboarding_email_scan_skipped_or_onboarding_not_done = mExternalDataProvider.isOnBoardingScanSkipped(),
        wifi_security_onboarding_status = mExternalDataProvider.getWifiScanStatus(),
        storage_permission_status = mExternalDataProvider.getStoragePermissionStatus(),
        av_onboarding_status = mExternalDataProvider.getAvScanStatus(),
        av_onboarding_would_you_like_to_run_scan_CTA_status = mExternalDataProvider.getAvThreatStatus(),
        safe_browsing_onboarding_status = mExternalDataProvider.getSafeBrowsingSetupStatus(),
        m_vpn_product_vs_status = mExternalDataProvider.getProductVsStatus(),
        m_vpn_product_wifi_status = mExternalDataProvider.getProductWifiStatus(),
        m_vpn_product_safe_browsing_status = mExternalDataProvider.getProductSafeBrowsingStatus()
    )

    private fun isHttpOk(httpStatusCode: Int) = HttpURLConnection.HTTP_OK == httpStatusCode
    private fun reportFailure(code: String?, message: String?, requestParam: String?, apiUrl: String?) {
        McLog.d(TAG, "postFailure code:$code, msg:$message, reqParam:$requestParam, apiUrl:$apiUrl")
        // Unlike v1, errorTarget is a fixed event name rather than TAG.
        ErrorActionAnalytics(
            errType = ErrorActionAnalytics.ErrorOriginType.REST_API,
            errMsg = message,
            errCode = code,
            errorTarget = "dashboard_loaded",
            errorOperation = apiUrl,
            errReason = requestParam ?: ""
        ).publish()
    }

}
