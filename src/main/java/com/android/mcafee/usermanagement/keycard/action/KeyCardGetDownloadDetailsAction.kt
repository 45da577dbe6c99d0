/*
 * Fetches key card download details for the current culture and publishes the outcome as a Bundle
 * on the event's LiveData. run injects dependencies and stops early with a FAILURE bundle when
 * offline. Otherwise it enqueues an asynchronous Retrofit call. Both callbacks go through
 * postResult, which turns a KeyCardResult and an optional response body into bundle entries under
 * the companion keys. Failures also go through postFailure, which logs and publishes an error
 * analytics event.
 */
package com.android.mcafee.usermanagement.keycard.action

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.network.okhttp.utils.OkhttpUtils
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.android.mcafee.usermanagement.dagger.UserManagementProvider
import com.android.mcafee.usermanagement.keycard.KeyCardResult
import com.android.mcafee.usermanagement.keycard.cloudservice.KeyCardEinsteinApi
import com.android.mcafee.usermanagement.keycard.cloudservice.KeyCardEinsteinResponse
import com.android.mcafee.usermanagement.providers.ExternalDataProvider
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.debug.McLog
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class KeyCardGetDownloadDetailsAction(
    aApplication: Application, eventWithLiveData: EventWithLiveData
) : AndroidActionASyncWithLiveData(aApplication, eventWithLiveData) {

    /**
     * These are the bundle keys that LiveData observers read back. A response code of 200 is the
     * only one treated as success.
     */
    companion object {
        const val TAG = "KeyCardGetUrlAction"
        const val RESPONSE_OK = 200
        const val KEY_STATUS = "status"
        const val KEY_MESSAGE = "message"
        const val KEY_ACTIVATION_CODE = "activation_code"
        const val KEY_DSN = "dsn"
        const val KEY_KEY_CARD_URL = "keycard_url"
        const val KEY_QR_CODE_BASE64 = "qrcode_base64"
    }

    /**
     * Both injected fields are filled in run. Reading either before that throws, because they are
     * lateinit.
     */
    @Inject
    lateinit var mKeyCardEinsteinApi: KeyCardEinsteinApi

    @Inject
    lateinit var mExternalDataProvider: ExternalDataProvider

    /**
     * Status is stored as the enum ordinal, so SUCCESS arrives as 1 and FAILURE as 2. The four
     * detail strings are added only when a body is present. postValue can be called from any
     * thread.
     */
    private fun postResult(
        result: KeyCardResult,
        message: String?,
        body: KeyCardEinsteinResponse?
    ) {
        val bundle = Bundle()
        bundle.putInt(KEY_STATUS, result.ordinal)
        bundle.putString(KEY_MESSAGE, message)
        body?.let {
            bundle.putString(KEY_ACTIVATION_CODE, body.activationCode)
            bundle.putString(KEY_DSN, body.dsn)
            bundle.putString(KEY_KEY_CARD_URL, body.keyCardUrl)
            bundle.putString(KEY_QR_CODE_BASE64, body.qrCodeBase64)
        }
        (liveData as MutableLiveData<Bundle>).postValue(bundle)
    }

    /**
     * Logs and sends an error analytics event for the device protection screen, with empty request
     * params. It does not touch the LiveData, so every caller pairs it with postResult.
     */
    private fun postFailure(code: Int, message: String, apiUrl: String) {
        McLog.d(TAG, "postFailure code:$code, msg:$message, apiUrl:$apiUrl")
        ErrorActionAnalytics(
            screenName = "devices_protect_new_device",
            errorCode = code.toString(),
            errorMessage = message,
            apiUri = apiUrl,
            requestParams = "",
            errorOriginType = ErrorActionAnalytics.ErrorOriginType.REST_API
        ).publish()
    }

    /**
     * Injection must come before the API call, because the call uses both injected fields. When
     * offline, observers get FAILURE with the message No Internet, and no request is made.
     */
    override fun run() {
        super.run()
        (application as UserManagementProvider).getUserManagementComponent().inject(this)
        if (!OkhttpUtils.isNetworkConnected(application)) {
            McLog.d(TAG, "Getting key card No network")
            postResult(KeyCardResult.FAILURE, "No Internet", null)
            return
        }

        McLog.d(TAG, "Getting key card download url")
        val aCall = mKeyCardEinsteinApi.getDownloadDetails(mExternalDataProvider.getCulture())
        aCall.enqueue(object : Callback<KeyCardEinsteinResponse> {
            override fun onFailure(call: Call<KeyCardEinsteinResponse>, t: Throwable) {
                McLog.d(TAG, "onFailure ${t.message}")
                postResult(KeyCardResult.FAILURE, t.message, null)
                postFailure(
                    204,
                    t.message ?: "",
                    call.request().url.toString()
                )
            }

            override fun onResponse(
                call: Call<KeyCardEinsteinResponse>,
                response: Response<KeyCardEinsteinResponse>
            ) {
                McLog.d(TAG, "onResponse ${response.code()}, body:${response.body()}")
                // Only exactly 200 counts as success. A 201 reply with a parsed body is reported
                // as FAILURE, yet it still carries its detail fields into the bundle.
                if (response.code() == RESPONSE_OK) {
                    postResult(KeyCardResult.SUCCESS, "Ok", response.body())
                } else {
                    postResult(KeyCardResult.FAILURE, response.message(), response.body())
                    postFailure(
                        response.code(),
                        response.message(),
                        call.request().url.toString()
                    )
                    // Closes the error body after the failure is reported, so the response is
                    // released. Successful bodies are read by the converter instead.
                    OkhttpUtils.closeErrorBody(response.errorBody())
                }
            }
        })
    }
}
