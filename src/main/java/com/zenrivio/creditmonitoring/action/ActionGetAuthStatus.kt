/*
 * Fetches a credit-monitoring auth status in the background and posts the result to liveData as a
 * Bundle. run injects the dependencies and reads a FraudForce blackbox string. It then launches a
 * coroutine that either reuses the stored session id while it is still inside its expiry window or
 * requests a new one through SessionCollector. Either path ends in collectAuthStatus, where
 * AuthStatusCollector maps the first response to SUCCESS, MAX_ATTEMPTS_EXCEEDED or FAILURE, stores
 * a matching CreditMonitoringStatus JSON and cancels the launched coroutine. The session id and
 * its fetch time live in appStateManager, so a later run reads what this one wrote.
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

class ActionGetAuthStatus(application: Application, eventWithLiveData: EventWithLiveData) :
    AndroidActionASyncWithLiveData(application, eventWithLiveData) {

    private val logTag = "ActionGetAuth"

    @Inject
    @Named("credit_monitoring")
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var repository: CMRepository

    @Inject
    lateinit var appStateManager: AppStateManager

    override fun run() {
        // Injection must come before any of the lateinit fields is read; reading one earlier
        // throws UninitializedPropertyAccessException.
        super.run()
        (application as CMComponentProvider).getCMComponent().inject(this)

        // The manager is initialized and refreshed before getBlackbox is called. The blackbox is
        // only sent when a new session id has to be requested.
        val fraudStartEndConfiguration = FraudForceConfiguration.Builder().build()
        FraudForceManager.initialize(fraudStartEndConfiguration, application)
        FraudForceManager.refresh(application)

        val blackBox = FraudForceManager.getBlackbox(application)
        McLog.d(logTag, "blackBox_result : $blackBox")

        // Inside launch, this is the coroutine's own scope. It is handed to the collectors so that
        // AuthStatusCollector cancels only this job and not the injected scope.
        coroutineScope.launch {
            if (isSessionValid()) {
                collectAuthStatus(appStateManager.creditMonitorSessionId, this)
            } else {
                repository.getSessionID(blackBox).collect(SessionCollector(this@ActionGetAuthStatus,this))
            }
        }
    }

    private suspend fun collectAuthStatus(sessionId: String, scope: CoroutineScope) {
        // stateIn(scope) turns the repository flow into a StateFlow shared in the launched scope.
        // Collecting a StateFlow never completes on its own, so the collector's scope.cancel() is
        // what ends this suspension.
        repository.getCreditMonitoringAuthStatus(sessionId).stateIn(scope).collect (AuthStatusCollector(this,scope))
    }

    private fun isSessionValid():Boolean {
        val sessionId = appStateManager.creditMonitorSessionId
        val lastFetched = appStateManager.creditMonitorSessionIdLastFetched
        val expiredAfter = 1080000L
        // The session is valid when an id is stored and fewer than 1080000 ms have passed since it
        // was fetched. For example, a fetch 1,000,000 ms ago gives expiredIn = 80,000 and the id
        // is reused. A fetch 1,100,000 ms ago gives -20,000, so a new id is requested.
        val expiredIn = expiredAfter - (System.currentTimeMillis() - lastFetched)
        return (sessionId.isNotEmpty() && expiredIn > 0)
    }

    /**
     * Called when the auth call succeeds but carries no data. It stores a Failure status and posts
     * FAILURE with error code "1001" and an empty message.
     */
    private fun postGenericFailure(){
        appStateManager.creditMonitoringStatus = Gson().toJson(CreditMonitoringStatus("Failure"))
        liveData.postValue(bundleOf("status" to "FAILURE", "error_code" to "1001", "error_msg" to ""))
    }

    /**
     * Receives the session response and, in both branches, continues into collectAuthStatus with
     * the creditSessionId that came back, or an empty string when data is null.
     */
    private class SessionCollector(private val status: ActionGetAuthStatus, private val scope: CoroutineScope): FlowCollector<APIResponse<SessionResponse>>{
        override suspend fun emit(value: APIResponse<SessionResponse>) {
            handleSessionResponse(value)
        }

        private suspend fun handleSessionResponse(response: APIResponse<SessionResponse>) {
            if (response.isSuccess) {
                status.appStateManager.creditMonitorSessionId = response.data?.creditSessionId.orEmpty()
                // Only this success branch refreshes the fetch time. An id stored in the other
                // branch keeps the older timestamp when isSessionValid checks it.
                status.appStateManager.creditMonitorSessionIdLastFetched = System.currentTimeMillis()
                status.collectAuthStatus(response.data?.creditSessionId ?: "", scope)
            } else {
                status.appStateManager.creditMonitorSessionId = response.data?.creditSessionId.orEmpty()
                status.collectAuthStatus(response.data?.creditSessionId ?: "", scope)
            }
        }

    }
    /**
     * Maps each auth response to the stored status and the Bundle posted to liveData.
     */
    private class AuthStatusCollector(private val status: ActionGetAuthStatus, private val scope: CoroutineScope): FlowCollector<APIResponse<CMOnBoardingResponse>>{

        override suspend fun emit(value: APIResponse<CMOnBoardingResponse>) {
            handleAuthResponse(value)
        }

        private suspend fun handleAuthResponse(response: APIResponse<CMOnBoardingResponse>) {
            if (response.isSuccess) {
                McLog.d(status.logTag, "onSuccess() ${Gson().toJson(response.data ?: "{}")}")
                if (response.data != null) {
                    status.liveData.postValue(bundleOf("status" to "SUCCESS", "response" to Gson().toJson(response.data).toString()))
                } else {
                    status.postGenericFailure()
                }

            } else {
                // Code 403 is reported as MAX_ATTEMPTS_EXCEEDED and stored as a Support status
                // with both flags false. Every other failure code becomes FAILURE, carrying the
                // response code and message.
                if (response.code == 403) {
                    status.appStateManager.creditMonitoringStatus =
                        Gson().toJson(
                            CreditMonitoringStatus(
                                "Support", false,false
                            )
                        )
                    

                    McLog.d(status.logTag, "onFailure() code: ${response.code}, message: MAX_ATTEMPTS_EXCEEDED")
                    status.liveData.postValue(
                        bundleOf(
                            "status" to "MAX_ATTEMPTS_EXCEEDED", "error_code" to response.code, "error_msg" to response.message
                        )
                    )
                } else {
                    status.appStateManager.creditMonitoringStatus = Gson().toJson(CreditMonitoringStatus("Failure"))

                    McLog.d(status.logTag, "onFailure() code: ${response.code}, message: ${response.message}")
                    status.liveData.postValue(
                        bundleOf(
                            "status" to "FAILURE", "error_code" to response.code, "error_msg" to response.message
                        )
                    )
                }
            }
            // Runs after every branch, so the first emitted value ends the launched coroutine
            // along with its stateIn sharing.
            scope.cancel()
        }
    }
}
