/*
 * Asks the key card service to email a key card to the address carried in the triggering event,
 * and reports the outcome as a Bundle on the event's LiveData. run injects dependencies and
 * returns a FAILURE bundle when offline. Otherwise it builds the request from the event data and
 * provider values, then enqueues the call with the CSP app id. The callbacks post status and
 * message through postResult. Every failure path except the offline one also publishes an error
 * analytics event with the serialized request.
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
import com.android.mcafee.usermanagement.keycard.cloudservice.KeyCardApi
import com.android.mcafee.usermanagement.keycard.cloudservice.SendEmailRequest
import com.android.mcafee.usermanagement.providers.ConfigProvider
import com.android.mcafee.usermanagement.providers.ExternalDataProvider
import com.google.gson.Gson
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.debug.McLog
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class KeyCardSendEmailAction(
    aApplication: Application, eventWithLiveData: EventWithLiveData
) : AndroidActionASyncWithLiveData(aApplication, eventWithLiveData) {

    /**
     * Kept so that buildRequest can read the email from the event data.
     */
    private val mEvent: EventWithLiveData = eventWithLiveData

    companion object {
        const val TAG = "KeyCardSendEmailAction"
        /**
         * This endpoint counts only 201 as success. Any other code, including 200, is handled as a
         * failure.
         */
        const val RESPONSE_OK = 201
        const val KEY_STATUS = "status"
        const val KEY_MESSAGE = "message"
    }

    @Inject
    lateinit var keyCardApi: KeyCardApi

    @Inject
    lateinit var externalDataProvider: ExternalDataProvider

    @Inject
    lateinit var configProvider: ConfigProvider

    private fun buildRequest(): SendEmailRequest {
        // Throws if the event data has no email entry or holds a non-String there. This runs
        // outside the callbacks, so run exits without posting any result.
        val email = mEvent.data["email"] as String
        val client = configProvider.getClient()
        val callerType = configProvider.getCallerType()
        val culture = externalDataProvider.getCulture()
        val affId = externalDataProvider.getAffId()
        // Arguments are positional: email, culture, client, affId, callerType.
        return SendEmailRequest(email, culture, client, affId, callerType)
    }

    /**
     * The bundle holds only the status ordinal and the message, with no detail fields.
     */
    private fun postResult(result: KeyCardResult, message: String?) {
        val bundle = Bundle()
        bundle.putInt(KEY_STATUS, result.ordinal)
        bundle.putString(KEY_MESSAGE, message)
        (liveData as MutableLiveData<Bundle>).postValue(bundle)
    }

    /**
     * requestParam is the request as JSON; null is sent as an empty string.
     */
    private fun postFailure(
        code: Int,
        message: String,
        requestParam: String?,
        apiUrl: String
    ) {
        McLog.d(TAG, "postFailure code:$code, msg:$message, reqParam:$requestParam, apiUrl:$apiUrl")
        ErrorActionAnalytics(
            screenName = "devices_protect_new_device",
            errorCode = code.toString(),
            errorMessage = message,
            apiUri = apiUrl,
            requestParams = requestParam ?: "",
            errorOriginType = ErrorActionAnalytics.ErrorOriginType.REST_API
        ).publish()
    }

    /**
     * Injection must precede buildRequest and the API call, since both read the injected providers
     * and api.
     */
    override fun run() {
        super.run()
        (application as UserManagementProvider).getUserManagementComponent().inject(this)
        if (!OkhttpUtils.isNetworkConnected(application)) {
            McLog.d(TAG, "Key card send No network")
            postResult(KeyCardResult.FAILURE, "No Internet")
            return
        }

        // Built once, so the object that is sent is the same one serialized with Gson for failure
        // analytics.
        val request = buildRequest()
        val aCall = keyCardApi.sendEmail(externalDataProvider.getCSPAppId(), request)
        // The reply type is Void, so there is no body to parse and only the status code decides
        // the outcome.
        aCall.enqueue(object : Callback<Void> {
            override fun onFailure(call: Call<Void>, t: Throwable) {
                McLog.d(TAG, "onFailure ${t.message}")
                postResult(KeyCardResult.FAILURE, t.message)
                postFailure(
                    204,
                    t.message ?: "",
                    Gson().toJson(request),
                    call.request().url.toString()
                )
            }

            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                McLog.d(TAG, "onResponse ${response.code()}")
                if (response.code() == RESPONSE_OK) {
                    postResult(KeyCardResult.SUCCESS, "Ok")
                } else {
                    postResult(KeyCardResult.FAILURE, response.message())
                    postFailure(
                        response.code(),
                        response.message(),
                        Gson().toJson(request),
                        call.request().url.toString()
                    )
                    // Closes the error body once the failure is reported, so the response is
                    // released.
                    OkhttpUtils.closeErrorBody(response.errorBody())
                }
            }
        })


    }
}
