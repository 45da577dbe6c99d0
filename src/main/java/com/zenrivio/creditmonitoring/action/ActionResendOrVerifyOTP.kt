/*
 * Verifies (or resends) a credit-monitoring one-time code and reports the outcome as a Bundle
 * posted to the event's LiveData. run() injects dependencies, reads the request from the event
 * data and launches a coroutine on the injected credit_monitoring scope, which sends the stored
 * session id and request to the repository. The repository's flow is turned into a StateFlow and
 * collected by ResponseCollector. ResponseCollector maps the response code to a status bundle and
 * then cancels the launched coroutine. A missing or wrongly typed request instead posts a single
 * "Bad Request" failure without any network call.
 */
package com.zenrivio.creditmonitoring.action

import android.app.Application

import androidx.core.os.bundleOf

import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.creditmonitoring.CMRepository
import com.zenrivio.creditmonitoring.dagger.CMComponentProvider
import com.zenrivio.creditmonitoring.data.APIResponse
import com.zenrivio.creditmonitoring.data.CreditMonitoringStatus
import com.zenrivio.creditmonitoring.data.CreditVerifyOTPRequest
import com.zenrivio.creditmonitoring.data.CreditVerifyOTPResponse

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.stateIn

class ActionResendOrVerifyOTP(application: Application, eventWithLiveData: EventWithLiveData) :
    AndroidActionASyncWithLiveData(application, eventWithLiveData) {

    private val logTag = "ActionCMVerifyOTP"
    /**
     * Captured at construction; run() later reads the "cm_verify_otp_request" entry from it.
     */
    private val requestData = eventWithLiveData.data
    @Inject
    lateinit var repository: CMRepository


    @Inject
    lateinit var appStateManager: AppStateManager
    @Inject
    @Named("credit_monitoring")
    lateinit var coroutineScope: CoroutineScope

    override fun run() {
        super.run()
        (application as CMComponentProvider).getCMComponent().inject(this)
        // A missing entry or one of another type posts error 1001 and returns, so no coroutine is
        // launched.
        val creditVerifyOTPRequest = requestData["cm_verify_otp_request"] as? CreditVerifyOTPRequest ?: kotlin.run {
            postGenericFailure()
            return
        }
        coroutineScope.launch {
            val sessionId = appStateManager.creditMonitorSessionId
            // Passes the launched coroutine's own scope down so the collector can cancel it after
            // handling a response.
            callVerifyOTP(sessionId, creditVerifyOTPRequest, this)
        }
    }

    /***
     * function to call the verify OTP api
     */
    private suspend fun callVerifyOTP(
        sessionId: String,
        creditVerifyOTPRequest: CreditVerifyOTPRequest,
        scope: CoroutineScope) {

        // stateIn suspends until the flow's first value arrives, and collecting a StateFlow never
        // completes on its own; only the collector's cancel ends this call.
        repository
            .verifyOTP(sessionId, creditVerifyOTPRequest)
            .stateIn(scope).collect(ResponseCollector(scope))
    }

    private fun postGenericFailure() {
        liveData.postValue(bundleOf(
            "status" to "FAILURE",
            "error_code" to "1001",
            "error_msg" to "Bad Request"
        ))
    }


    /**
     * ResponseCollector is a class to collect verify otp api response
     */
    private inner class ResponseCollector<T>(private val scope: CoroutineScope) : FlowCollector<T> {
        suspend fun handleResponse(response: APIResponse<CreditVerifyOTPResponse>) {
            when(response.code) {
                // A 200 is posted as FAILURE with "unable to verify" and still carries the
                // response data as JSON; error_code is a String in this branch.
                200 -> {
                    liveData.postValue(bundleOf(
                        "status" to "FAILURE",
                        "error_code" to response.code.toString(),
                        "response" to Gson().toJson(response.data).toString(),
                        "error_msg" to "unable to verify"
                    ))
                    McLog.d(logTag, "onFailure() code: " + response.code + ", message: " + "Unable to verify")
                }
                // Of all the codes handled here, only 204 posts SUCCESS.
                204 -> {
                    // CM OTP Verify Success
                    liveData.postValue(bundleOf("status" to "SUCCESS", "response" to Gson().toJson(response.data).toString()))
                    McLog.d(logTag, "onSuccess() " + Gson().toJson(response.data ?: "{}"))
                }
                // Besides posting, this branch saves a "Support" monitoring status in
                // AppStateManager, so later reads of that status see the change.
                403 -> {
                    // CM OTP Verify Failure
                    // Change state to 'Support'
                    appStateManager.creditMonitoringStatus = Gson().toJson(CreditMonitoringStatus("Support", false, false))
                    McLog.d(logTag, "onFailure() code: " + response.code + ", message: MAX_ATTEMPTS_EXCEEDED")
                    // error_code is put as an Int here and in the else branch, unlike the String
                    // used for 200.
                    liveData.postValue(bundleOf(
                        "status" to "MAX_ATTEMPTS_EXCEEDED",
                        "error_code" to response.code,
                        "error_msg" to "MAX_ATTEMPTS_EXCEEDED"
                    ))
                }
                else -> {
                    /**
                     * Error Block
                     */
                    McLog.d(logTag, "onFailure() code: " + response.code + ", message: " + response.message)
                    liveData.postValue(bundleOf(
                        "status" to "FAILURE",
                        "error_code" to response.code,
                        "error_msg" to "Bad Request"))
                }
            }
            // Runs after every branch, so each handled response ends the coroutine launched in
            // run().
            scope.cancel()
        }

        @Suppress("UNCHECKED_CAST")
        override suspend fun emit(value: T) {
            // Only the APIResponse class is checked at runtime; its type argument is erased and
            // not verified.
            handleResponse(value as APIResponse<CreditVerifyOTPResponse>)
        }
    }
}
