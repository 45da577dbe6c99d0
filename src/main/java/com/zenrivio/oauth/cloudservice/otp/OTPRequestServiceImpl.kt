/*
 * Sends, resends and verifies one-time passcodes through Retrofit calls, reporting results only
 * through listener callbacks. Each public call first checks connectivity and, if offline, reports
 * "-1"/"No Internet" at once without a request. Otherwise it builds a flat string map of app,
 * affiliate, locale and caller values, and enqueues an asynchronous POST. A 200 response with a
 * body is serialized back to a JSON string and passed to the success callback. Any other status is
 * parsed into an error code and message, sent to the listener and published as error analytics
 * with the request JSON. sendOTP mints the transaction key that resend and verify later take as
 * input.
 */
package com.zenrivio.oauth.cloudservice.otp

import android.app.Application
import com.android.mcafee.common.utils.Utils
import com.android.mcafee.network.okhttp.utils.OkhttpUtils
import com.google.gson.Gson
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.debug.McLog
import com.zenrivio.oauth.providers.ExternalDataProviders
import java.util.UUID
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OTPRequestServiceImpl @Inject constructor(
    private val mApplication: Application,
    private val sendOTPApi: SendOTPApi,
    private val verifyOTPApi: VerifyOTPApi,
    val externalDataProviders: ExternalDataProviders
) : OTPService {
    companion object {
        /**
         * Only this exact status counts as success, so any other 2xx code takes the error branch.
         */
        const val RESULT_OK = 200
        private const val TAG = "OTPRequestServiceImpl"
    }

    private fun buildParams(
        key: String,
        value: String,
        scope: String,
        flow: String,
        transactionKey: String,
        otpCode: String = ""
    ): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            put("app_id", externalDataProviders.getAppId())
            put("aff_id", externalDataProviders.getAffId())
            put("culture", externalDataProviders.getLocale())
            put("scope", scope)
            put("flow", flow)
            put("transaction_key", transactionKey)
            if (key == "email")
                put("email", value)
            if (key == "phone_number")
                put("phone_number", value)
            // otp_code defaults to empty and is left out when blank, so send and resend bodies
            // never carry it.
            if (!otpCode.isBlank())
                put("otp_code", otpCode)
        }
    }

    /**
     * Publishes one analytics error event under the name "OTPService" with REST_API origin; api is
     * the request URL and reqData the JSON of the parameter map.
     */
    private fun reportError(api: String, code: String, desc: String, reqData: String) {
        ErrorActionAnalytics(
            null, "OTPService", code, api,
            reqData, ErrorActionAnalytics.ErrorOriginType.REST_API, desc
        ).publish()
    }

    /**
     * Shared response handling for sendOTP and reSendOTP; methodName only labels the log line.
     */
    private fun handleOtpResponse(
        methodName: String,
        response: Response<SendResponseModel>,
        listener: OTPService.OnOTPRequestListener,
        api: String, reqModel: String
    ) {
        if (RESULT_OK == response.code()) {
            // A 200 response with a null body calls neither listener method.
            if (response.body() != null) {
                try {
                    // The whole response body, not a single field, is turned into the JSON string
                    // handed to onOTPRequestSent.
                    val result = Gson().toJson(response.body())
                    result?.let {
                        listener.onOTPRequestSent(it)
                    }
                } catch (e: Exception) {
                    // A serialization failure reaches the listener and analytics with empty code
                    // and message.
                    McLog.e(TAG, "$methodName Exception : ${e.message}")
                    listener.onError("", "")
                    reportError(api, "", "", reqModel)
                }
            }
        } else {
            // The error body is read as a string once and parsed by Utils.getApiError. When that
            // gives null, for instance because there is no error body, empty strings go to the
            // listener and analytics.
            val error = Utils.getApiError(response.errorBody()?.string())
            listener.onError(error?.code ?: "", error?.message ?: "")
            reportError(api, error?.code ?: "", error?.message ?: "", reqModel)
            // Closes the error body after use so the underlying response resources are released.
            OkhttpUtils.closeErrorBody(response.errorBody())
        }
    }

    /**
     * Reuses the caller's transactionKey instead of minting a new one, so the resend belongs to
     * the flow started by sendOTP.
     */
    override fun reSendOTP(
        key: String,
        value: String,
        scope: String,
        flow: String,
        transactionKey: String,
        listener: OTPService.OnOTPRequestListener
    ) {
        // The offline check runs before any parameters are built. The listener is called on the
        // caller's thread and no analytics event is published.
        if (!OkhttpUtils.isNetworkConnected(mApplication)) {
            McLog.d(TAG, "reSendOTP No network")
            listener.onError("-1", "No Internet")
            return
        }
        val param = buildParams(key, value, scope, flow, transactionKey)
        sendOTPApi.resendOTP(param).enqueue(object : Callback<SendResponseModel> {
            // Called for transport failures such as no connection or a timeout. The throwable's
            // message is reported, or "Internet Failure" if it has none.
            override fun onFailure(call: Call<SendResponseModel>, t: Throwable) {
                listener.onError("", "")
                reportError(
                    call.request().url.toString(), "", t.message
                        ?: "Internet Failure", Gson().toJson(param)
                )
            }

            override fun onResponse(
                call: Call<SendResponseModel>, response: Response<SendResponseModel>
            ) {
                handleOtpResponse(
                    "resendOTP", response, listener, call.request().url.toString(),
                    Gson().toJson(param)
                )
            }
        })
    }

    override fun sendOTP(
        key: String,
        value: String,
        scope: String,
        flow: String,
        listener: OTPService.OnOTPRequestListener
    ) {
        if (!OkhttpUtils.isNetworkConnected(mApplication)) {
            McLog.d(TAG, "sendOTP No network")
            listener.onError("-1", "No Internet")
            return
        }
        // Each send gets a new random UUID as transaction_key. The listener is not given this
        // value directly, only the response body JSON.
        val transactionId = UUID.randomUUID().toString()
        val param = buildParams(key, value, scope, flow, transactionId)
        sendOTPApi.sendOTP(param).enqueue(object : Callback<SendResponseModel> {
            override fun onFailure(call: Call<SendResponseModel>, t: Throwable) {
                listener.onError("", "")
                reportError(
                    call.request().url.toString(), "", t.message
                        ?: "Internet Failure", Gson().toJson(param)
                )
            }

            override fun onResponse(
                call: Call<SendResponseModel>, response: Response<SendResponseModel>
            ) {
                handleOtpResponse(
                    "requestOTP", response, listener, call.request().url.toString(),
                    Gson().toJson(param)
                )
            }
        })
    }

    /**
     * Follows the same flow as sendOTP and reSendOTP but handles the response inline, because it
     * reports success through OnOTPVerifiedListener.
     */
    override fun verifyOTP(
        key: String,
        value: String,
        scope: String,
        flow: String,
        transactionKey: String,
        otpCode: String,
        listener: OTPService.OnOTPVerifiedListener
    ) {
        if (!OkhttpUtils.isNetworkConnected(mApplication)) {
            McLog.d(TAG, "verifyOTP No network")
            listener.onError("-1", "No Internet")
            return
        }
        // Passing otpCode makes buildParams add otp_code, provided the code is not blank.
        val param = buildParams(key, value, scope, flow, transactionKey, otpCode)
        verifyOTPApi.verifyOTP(param).enqueue(object : Callback<VerifyResponseModel> {
            override fun onFailure(call: Call<VerifyResponseModel>, t: Throwable) {
                listener.onError("", "")
                reportError(
                    call.request().url.toString(), "", t.message
                        ?: "Internet Failure", Gson().toJson(param)
                )
            }

            override fun onResponse(
                call: Call<VerifyResponseModel>,
                response: Response<VerifyResponseModel>
            ) {
                // Mirrors handleOtpResponse: only 200 with a non-null body succeeds, and a 200
                // with a null body calls no listener method.
                if (RESULT_OK == response.code()) {
                    if (response.body() != null) {
                        try {
                            val result = Gson().toJson(response.body())
                            result?.let {
                                listener.onOTPVerfied(it)
                            }
                        } catch (e: Exception) {
                            McLog.e(TAG, "verifyOTP Exception : ${e.message}")
                            listener.onError("", "")
                            reportError(
                                call.request().url.toString(),
                                "", "", Gson().toJson(param)
                            )
                        }
                    }
                } else {
                    val error = Utils.getApiError(response.errorBody()?.string())
                    listener.onError(error?.code ?: "", error?.message ?: "")
                    reportError(
                        call.request().url.toString(), error?.code
                            ?: "", error?.message ?: "", Gson().toJson(param)
                    )
                    // The error body is closed only after its string was read above.
                    OkhttpUtils.closeErrorBody(response.errorBody())
                }
            }
        })
    }
}
