/*
 * Confirms a user-entered OTP for credit monitoring and reports the result as a Bundle on the
 * action's live data. run() injects dependencies, then reads a verify request from the event data.
 * If the request is present, it launches a coroutine on the injected scope that sends the request
 * with the stored session id through the repository. The repository flow is turned into a
 * StateFlow and collected by OTPResponseCollector, which maps the response to a status bundle and
 * then cancels the launched coroutine. A missing request posts a generic failure without any
 * repository call.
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
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Confirm the entered OTP by user
 */
class ActionConfirmOTPVerificationMethod(
    application: Application,
    eventWithLiveData: EventWithLiveData
) :
    AndroidActionASyncWithLiveData(application, eventWithLiveData) {
    private val logTag = "ActionCMAuthOTP"

    private val eventData: Map<String, Any> = eventWithLiveData.data

    @Inject
    @Named("credit_monitoring")
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    lateinit var repository: CMRepository

    /**
     * stateIn suspends until the first value arrives and returns a StateFlow, and collecting a
     * StateFlow never finishes on its own, so the collector has to cancel the scope itself.
     */
    private suspend fun callToConfirmOTPMethod(sessionId: String, payload: CreditVerifyOTPRequest, scope: CoroutineScope) {
        repository.postAuthForMobileOTP(sessionId, payload)
            .stateIn(scope)
            .collect(OTPResponseCollector(scope))
    }

    /**
     * Posts a fixed failure bundle with code "1001". It is used both when the event carries no
     * usable request and when a successful response has no data.
     */
    internal fun postGenericFailure() {
        liveData.postValue(
            bundleOf(
                "status" to "FAILURE", "error_code" to "1001", "error_msg" to "Failure 1001"
            )
        )
    }

    override fun run() {
        // Injection must come before anything reads the lateinit fields, otherwise the first
        // access to coroutineScope would throw.
        super.run()
        (application as CMComponentProvider).getCMComponent().inject(this)

        // The safe cast gives null both for an absent key and for a value of another type, so both
        // cases take the generic failure path.
        val confirmOTPData = eventData["cm_verify_otp_request"] as? CreditVerifyOTPRequest
        if (confirmOTPData != null) {
            coroutineScope.launch {
                val creditMonitorSessionId = appStateManager.creditMonitorSessionId
                callToConfirmOTPMethod(creditMonitorSessionId, confirmOTPData, scope = this)
            }
        } else {
            postGenericFailure()
        }
    }

    /**
     * The emitted value is cast to APIResponse of CreditVerifyOTPResponse whatever T is.
     */
    inner class OTPResponseCollector<T>(private val scope: CoroutineScope) : FlowCollector<T?> {
        override suspend fun emit(value: T?) {
            handleOTPResponse(value as APIResponse<CreditVerifyOTPResponse>)
        }

        suspend fun handleOTPResponse(response: APIResponse<CreditVerifyOTPResponse>) {

            // A success flag alone is not enough: success with null data is still reported as the
            // generic failure.
            if (response.isSuccess) {
                McLog.d(logTag, "onSuccess() ${Gson().toJson(response.data ?: "{}")}")

                if (response.data != null) {
                    this@ActionConfirmOTPVerificationMethod.liveData.postValue(
                        bundleOf(
                            "status" to "SUCCESS",
                            "response" to Gson().toJson(response.data).toString()
                        )
                    )
                } else {
                    postGenericFailure()
                }
            } else if (response.code == 403) {
                // On 403 the stored status is overwritten before the result is posted, so later
                // reads of creditMonitoringStatus see the serialized object.
                this@ActionConfirmOTPVerificationMethod.appStateManager.creditMonitoringStatus =
                    Gson().toJson(CreditMonitoringStatus("Support", false, false))
                McLog.d(logTag, "CreditMonitoring Status: Error --> 403")
                McLog.d(
                    logTag,
                    "onFailure() code: ${response.code}, message: MAX_ATTEMPTS_EXCEEDED"
                )
                this@ActionConfirmOTPVerificationMethod.liveData.postValue(
                    bundleOf(
                        "status" to "MAX_ATTEMPTS_EXCEEDED",
                        "error_code" to response.code,
                        "error_msg" to "MAX_ATTEMPTS_EXCEEDED"
                    )
                )
            } else {
                McLog.d(
                    logTag,
                    "onFailure() code: ${response.code}, message: ${response.message}"
                )
                // Every other code, for example 500, is reported as "Bad Request" but still
                // carries the real code in error_code.
                this@ActionConfirmOTPVerificationMethod.liveData.postValue(
                    bundleOf(
                        "status" to "FAILURE",
                        "error_code" to response.code,
                        "error_msg" to "Bad Request"
                    )
                )
            }
            // Runs after every branch. It cancels the launched coroutine's job, which ends the
            // otherwise endless StateFlow collection.
            scope.cancel()

        }
    }
}
