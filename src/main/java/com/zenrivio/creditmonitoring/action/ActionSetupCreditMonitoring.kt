/*
 * Runs credit monitoring onboarding as an async action and reports the result as a Bundle posted
 * on the action's live data. run injects dependencies, reads the onboarding request from the event
 * data and takes a FraudForce blackbox. It then launches a coroutine that either reuses a stored
 * session id or fetches a new one before posting the request. Two flow collectors chain the steps:
 * the session collector saves the id and calls callOnBoarding, and the onboarding collector maps
 * the response to a status bundle and cancels the launched coroutine. Injection has to run before
 * any injected field is read.
 */
package com.zenrivio.creditmonitoring.action

import android.app.Application
import androidx.core.os.bundleOf
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.welrovex.mobile.android.FraudForceConfiguration
import com.welrovex.mobile.android.FraudForceManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.creditmonitoring.CMRepository
import com.zenrivio.creditmonitoring.dagger.CMComponentProvider
import com.zenrivio.creditmonitoring.data.APIResponse
import com.zenrivio.creditmonitoring.data.CMOnBoardingRequest
import com.zenrivio.creditmonitoring.data.CMOnBoardingResponse
import com.zenrivio.creditmonitoring.data.CreditMonitoringStatus
import com.zenrivio.creditmonitoring.data.SessionResponse
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ActionSetupCreditMonitoring(
    application: Application,
    eventWithLiveData: EventWithLiveData
) : AndroidActionASyncWithLiveData(application, eventWithLiveData) {

    private val logTag = "ActionCMOnBoarding"

    /**
     * Read once at construction; run looks up the request under the "on-boarding-request" key.
     */
    private val arguments: Map<String, Any> = eventWithLiveData.data

    @Inject
    lateinit var repository: CMRepository

    @Inject
    @Named("credit_monitoring")
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var appStateManager: AppStateManager


    override fun run() {
        super.run()

        (application as CMComponentProvider).getCMComponent().inject(this)

         // The safe cast makes a missing entry and an entry of the wrong type both end in the
         // generic failure.
         val onBoardingRequest = arguments["on-boarding-request"] as? CMOnBoardingRequest

         if (onBoardingRequest == null) {
             postGenericFailure()
             return
         }

        // FraudForce is initialized and refreshed on every run before the blackbox is read, so
        // each run sends a fresh value.
        FraudForceManager.initialize(
            FraudForceConfiguration.Builder().build(),
            application
        )
        FraudForceManager.refresh(application)

        // The blackbox is only used when a new session is fetched, not when a stored session is
        // reused.
        val blackBox_value = FraudForceManager.getBlackbox(application)
        McLog.d(tag = logTag, message = "blackBox_value :  $blackBox_value")

        // Inside launch, this is the launched coroutine's own scope, so the collectors get it and
        // can cancel just this coroutine.
        coroutineScope.launch {
            if (!hasValidSession()) {
                repository.getSessionID(blackBox = blackBox_value)
                    .collect(SessionResponseCollector(
                        monitoring = this@ActionSetupCreditMonitoring,
                        request = onBoardingRequest,
                        scope = this))
            } else {
                callOnBoarding(
                    sessionId = appStateManager.creditMonitorSessionId,
                    onBoardingRequest = onBoardingRequest,
                    scope = this
                )
            }
        }
    }

    /**
     * stateIn turns the response flow into a StateFlow, which never completes, so collect keeps
     * suspending until OnBoardingResponseCollector cancels the scope.
     */
    private suspend fun callOnBoarding(
        sessionId: String,
        onBoardingRequest: CMOnBoardingRequest,
        scope: CoroutineScope
    ) {
        repository.postOnBoarding(
            sessionId = sessionId,
            request = onBoardingRequest
        ).stateIn(scope)
            .collect(
                OnBoardingResponseCollector(
                    monitoring = this@ActionSetupCreditMonitoring,
                    scope = scope
                )
            )
    }

    // A stored session id is reused for 1080000 ms after it was fetched
    private fun hasValidSession(): Boolean {
        if (appStateManager.creditMonitorSessionId.isNotEmpty()) {
            // Example: fetched at T and checked at T+1,000,000 gives 80,000, so the session is
            // reused; checked at T+1,100,000 gives -20,000, so a new one is fetched.
            val sessionDuration = 1080000L - (System.currentTimeMillis() - appStateManager.creditMonitorSessionIdLastFetched)
            if (sessionDuration > 0) {
                return true
            }
        }
        // An empty stored id always counts as invalid, whatever its timestamp.
        return false
    }

    /**
     * Handles each session response by saving its id in app state and then running onboarding with
     * it.
     */
    private class SessionResponseCollector(
        val monitoring: ActionSetupCreditMonitoring,
        val request: CMOnBoardingRequest,
        val scope: CoroutineScope
    ) : FlowCollector<APIResponse<SessionResponse>> {
        override suspend fun emit(value: APIResponse<SessionResponse>) {
            handleSessionResponse(value)
        }

        suspend fun handleSessionResponse(response: APIResponse<SessionResponse>) {
            // A failed response with no data stores an empty id, and onboarding still runs with
            // that empty id.
            val sessionId = response.data?.creditSessionId ?: ""
            monitoring.appStateManager.creditMonitorSessionId = sessionId
            // Only a success refreshes the timestamp, so the expiry window starts from the last
            // good fetch.
            if (response.isSuccess) {
                monitoring.appStateManager.creditMonitorSessionIdLastFetched = System.currentTimeMillis()
            }
            monitoring.callOnBoarding(
                sessionId = sessionId,
                onBoardingRequest = request,
                scope = scope
            )
        }
    }

    /**
     * Turns an onboarding response into a status bundle on the action's live data, then stops the
     * coroutine.
     */
    private class OnBoardingResponseCollector(
        private val monitoring: ActionSetupCreditMonitoring, private val scope: CoroutineScope
    ) : FlowCollector<APIResponse<CMOnBoardingResponse>> {
        override suspend fun emit(value: APIResponse<CMOnBoardingResponse>) {
            handleResponse(value)
        }

        private suspend fun handleResponse(response: APIResponse<CMOnBoardingResponse>) {
            if (response.isSuccess) {
                // When data is null, the string "{}" is what gets logged.
                McLog.d(monitoring.logTag, "onSuccess() ${Gson().toJson(response.data ?: "{}")}")
                if (response.data != null) {
                    monitoring.liveData.postValue(
                        bundleOf(
                            Pair("status", "SUCCESS"),
                            Pair("response", Gson().toJson(response.data).toString())
                        )
                    )
                } else {
                    // A success with no body is reported like a missing request, with error code
                    // "1001".
                    monitoring.postGenericFailure()
                }
            } else {
                // Codes 400 and 403 get their own statuses; any other code posts FAILURE with the
                // real code but a fixed "Bad Request" message.
                if (response.code == 400) {
                    // Every 400 response is reported as SSN_NOT_FOUND
                    McLog.d(monitoring.logTag, "onFailure() code: ${response.code}, message: SSN_NOT_FOUND")
                    monitoring.liveData.postValue(
                        bundleOf(
                            Pair("status", "SSN_NOT_FOUND"),
                            Pair("error_code", response.code),
                            Pair("error_msg", "SSN_NOT_FOUND")
                        )
                    )
                } else if (response.code == 403) {
                    // Maximum attempts exceeded
                    monitoring.appStateManager.creditMonitoringStatus =
                        Gson().toJson(
                            CreditMonitoringStatus(
                                authenticationStatus = "Support",
                                showGetStarted = false,
                                showOptInView = false
                            )
                        )
                    
                    // By now this branch has saved a status with authenticationStatus "Support"
                    // and both view flags false to app state, so it lasts beyond this action.
                    McLog.d(monitoring.logTag, "onFailure() code: ${response.code}, message: MAX_ATTEMPTS_EXCEEDED")
                    monitoring.liveData.postValue(
                        bundleOf(
                            Pair("status", "MAX_ATTEMPTS_EXCEEDED"),
                            Pair("error_code", response.code),
                            Pair("error_msg", "MAX_ATTEMPTS_EXCEEDED")
                        )
                    )
                } else {
                    // The server message is only logged; the bundle carries fixed text.
                    McLog.d(monitoring.logTag, "onFailure() code: ${response.code}, message: ${response.message}")
                    monitoring.liveData.postValue(
                        bundleOf(
                            Pair("status", "FAILURE"),
                            Pair("error_code", response.code),
                            Pair("error_msg", "Bad Request")
                        )
                    ) }
            }
            // Runs after every branch, so only the first emitted response is handled; cancelling
            // ends the collect that stateIn would otherwise keep open.
            scope.cancel()
        }
    }

    /**
     * error_code is the string "1001" here but an Int in the response-code failures, so readers of
     * the bundle must accept both types.
     */
    private fun postGenericFailure() {
        liveData.postValue(
            bundleOf(
                Pair("status", "FAILURE"),
                Pair("error_code", "1001"),
                Pair("error_msg", "Bad Request")
            )
        )
    }
}
