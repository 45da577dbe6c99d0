/*
 * Submits a user action to the ISP SDK for one event and reports the outcome as a Bundle posted to
 * the event's live data. The payment params and trigger are read from the event data once, at
 * construction. run() injects dependencies, reads the current access token, turns the country code
 * into a dialing code and passes submitCallback to submitUserAction. On authorization errors the
 * callback refreshes the token on a background worker and calls run() again, sharing retryCount
 * across attempts; otherwise it posts SUCCESS or FAILURE.
 */
package com.zenrivio.ispsdk.action

import android.app.Application
import androidx.core.os.bundleOf
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.google.gson.Gson
import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.android.debug.McLog
import com.zenrivio.dagger.BillingComponentProvider
import com.zenrivio.ispsdk.ISPSDKManager
import com.zenrivio.ispsdk.PaymentTrigger
import com.zenrivio.ispsdk.iap.model.SubmitUserActionResponse
import com.zenrivio.ispsdk.model.Callback
import com.zenrivio.ispsdk.provider.ExternalDependencyProvider
import com.zenrivio.oauth.tokenproviders.AccessTokenFactory
import javax.inject.Inject

class ActionISPSubmitAction(
    application: Application,
    eventLiveData: EventWithLiveData
) :
    AndroidActionASyncWithLiveData(application, eventLiveData) {
    private val params: Map<String, Any?>
    private var retryCount = 3

    @Inject
    lateinit var tokenProvider: AccessTokenFactory

    @Inject
    lateinit var ispSDKManager: ISPSDKManager

    @Inject
    lateinit var externalDependencyProvider: ExternalDependencyProvider
    private val paymentParams: String
    private val paymentTrigger: PaymentTrigger?
    private var accessToken: String = ""

    init {
        params = eventLiveData.data
        // A missing or non-String payment_params becomes an empty string rather than failing
        // construction.
        paymentParams = (params["payment_params"] as? String) ?: ""
        // A missing or wrongly typed trigger becomes null, which later makes run() post a failure
        // without calling the SDK.
        paymentTrigger = (params["payment_trigger"] as? PaymentTrigger)
    }


    private val submitCallback = object : com.zenrivio.ispsdk.model.Callback<SubmitUserActionResponse> {
        override fun onSuccess(result: SubmitUserActionResponse) {
            McLog.d(TAG, Gson().toJson(result).toString())
            // A success resets the stored failure time to 0, so a later check sees no pending
            // failed submit.
            externalDependencyProvider.purchaseSubmitToIspFailedTime = 0L
            liveData.postValue(bundleOf(
                "status" to SUCCESS,
                "response" to Gson().toJson(result)
            ))
        }

        // Code 40101 retries only while retryCount is above zero. Each retry decrements it first,
        // so starting from 3 this code gets at most three token refreshes (3, 2, 1).
        override fun onFailure(error: com.zenrivio.ispsdk.exception.Error) {
            // Unauthorized: refresh the token and submit again
            if (error.errorCode == 401 || (error.errorCode == 40101 && retryCount > 0)) {
                retryOnBackground()
            } else {
                // Records the failure moment in epoch milliseconds for readers of
                // externalDependencyProvider.
                externalDependencyProvider.purchaseSubmitToIspFailedTime = System.currentTimeMillis()
                McLog.d(TAG, Gson().toJson(error).toString())
                liveData.postValue(bundleOf(
                    "status" to FAILURE,
                    "error_code" to error.errorCode,
                    "error_msg" to error.errorDescription
                ))
            }
        }
    }

    private fun retryOnBackground() {
        // The bound reference keeps this instance, so the background task refreshes and resubmits
        // for the same event and callback.
        val lambda: () -> Unit = this::refreshTokenAndRetry
        BackgroundWorker.submit {
            lambda()
        }
    }

    private fun refreshTokenAndRetry() {
        retryCount--
        val accessToken = tokenProvider.getAccessTokenProvider().refreshToken()
        // A null or empty refreshed token ends the retries, with error code 1001 and an empty
        // message.
        if (accessToken != null && accessToken.isNotEmpty()) {
            this.accessToken = accessToken
            // run() reassigns accessToken from token() before submitting, so the request uses
            // whatever the provider returns at that point.
            run()
        } else {
            liveData.postValue(bundleOf(
                "status" to FAILURE,
                "error_code" to 1001,
                "error_msg" to ""
            ))
        }
    }

    override fun run() {
        super.run()
        (this.application as BillingComponentProvider).getBillingComponent().inject(this)

        accessToken = tokenProvider.getAccessTokenProvider().token() ?: ""
        // A non-numeric country code yields 0; for example "91" gives 91 and "IN" gives 0.
        val dialingCode = try {
            externalDependencyProvider.countryCode.toInt()
        } catch (e: NumberFormatException) {
            0
        }
        // Both an uninitialized SDK and a null trigger fall through to the same "SDK Not
        // Initialized" failure, sent under "response" rather than "error_code".
        if (ispSDKManager.isInitialize()) {
            if (paymentTrigger != null) {
                McLog.d(TAG, "Called Submit User Action with Request: dialingCode: $dialingCode, trigger: $paymentTrigger, params: $paymentParams")
                ispSDKManager.submitUserAction(accessToken, dialingCode, paymentTrigger, paymentParams, submitCallback)
                // The return keeps the fallback failure below from also being posted.
                return
            }
        }
        liveData.postValue(
            bundleOf(
                "status" to FAILURE,
                "response" to Gson().toJson(com.zenrivio.ispsdk.exception.Error(0, "SDK Not Initialized"))
            )
        )
    }

    companion object {
        private const val TAG = "ActionISPSubmitAction"
        private const val SUCCESS = "SUCCESS"
        private const val FAILURE = "FAILURE"
    }
}
