/*
 * Looks up a credit alert by its id, then fetches that alert's display content and posts the
 * outcome to the action's LiveData as a Bundle. run injects dependencies, reads "alert_id" from
 * the event data and collects the repository's details flow on an IO coroutine. A successful
 * result with data passes its alertDisplayUrl to fetchDetailedResponse, which collects a second
 * flow on the default scope. Each collector cancels its coroutine after handling an emission.
 * Observers read a "status" key of SUCCESS or FAILURE.
 */
package com.zenrivio.creditmonitoring.action

import android.app.Application
import androidx.core.os.bundleOf
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.creditmonitoring.CMRepository
import com.zenrivio.creditmonitoring.dagger.CMComponentProvider
import com.zenrivio.creditmonitoring.data.APIResponse
import com.zenrivio.creditmonitoring.data.CreditAlertDetailResponse
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ActionCreditAlertDetails(application: Application, eventWithLiveData: EventWithLiveData) :
    AndroidActionASyncWithLiveData(application, eventWithLiveData) {

    companion object {
        val TAG = ActionCreditAlertDetails::class.java.toString()
    }

    /**
     * Scope for the details lookup in run. It is set only by the inject call in run, so it must
     * not be read before that.
     */
    @Inject
    @Named("credit_monitoring")
    lateinit var coroutineScope: CoroutineScope

    /**
     * Scope for the second fetch of the display URL.
     */
    @Inject
    @Named("credit_monitoring_Default")
    lateinit var coroutineScopeDefault: CoroutineScope

    @Inject
    lateinit var repository: CMRepository

    /**
     * Event payload captured at construction; run takes the "alert_id" entry from it.
     */
    private val arguments: Map<String, Any> = eventWithLiveData.data

    /**
     * Counts a result as success only when isSuccess is true and data is non-null, posting the
     * string body; otherwise the bundle carries the response's own code and message.
     */
    private fun fetchDetailedResponse(fetchUrl: String) {
        coroutineScopeDefault.launch(Dispatchers.Default) {
            repository.getCreditAlertDetailsFromUrl(fetchUrl).collect(object:FlowCollector<APIResponse<String>>{
                override suspend fun emit(value: APIResponse<String>) {
                    handleResponse(response = value)
                }

                suspend fun handleResponse(response: APIResponse<String>){
                    if (response.isSuccess && response.data != null) {
                        McLog.d(TAG, "fetchDetailedResponse-onSuccess() code: ${response.code}, message: ${response.data}")
                        liveData.postValue(
                            bundleOf(
                                "status" to "SUCCESS",
                                "response" to response.data
                            )
                        )
                    } else {
                        liveData.postValue(
                            bundleOf(
                                "status" to "FAILURE",
                                "error_code" to response.code,
                                "error_msg" to response.message
                            )
                        )
                    }
                    // Cancelling the launching coroutine ends collection after the first emission,
                    // so each fetch posts at most one bundle.
                    this@launch.cancel()
                }
            })
        }
    }

    /**
     * Fixed code "1001" with an empty message is posted whenever the details lookup yields no
     * usable data.
     */
    fun postGenericFailure(){
        liveData.postValue(
            bundleOf(
                "status" to "FAILURE",
                "error_code" to "1001",
                "error_msg" to ""
            )
        )
    }

    override fun run() {
        super.run()
        (application as CMComponentProvider).getCMComponent().inject(this)
        McLog.d(TAG, "ActionCreditAlertDetails-started")
        // The cast expects the event data to hold alert_id as a String.
        val alertId = arguments["alert_id"] as String
        coroutineScope.launch(Dispatchers.IO) {
            repository.getCreditAlertDetails(alertId).collect(object:FlowCollector<APIResponse<CreditAlertDetailResponse>>{
                override suspend fun emit(value: APIResponse<CreditAlertDetailResponse>) {
                    handleResponse(response = value)
                }

                suspend fun handleResponse(response: APIResponse<CreditAlertDetailResponse>){
                    if (response.isSuccess){
                        McLog.d(
                            TAG,
                            "onSuccess() ${Gson().toJson(response.data ?: "{}")}"
                        )
                        // Without data there is no display URL to fetch, so this case falls back
                        // to the generic failure.
                        if (response.data != null) {
                            // The second fetch is launched on coroutineScopeDefault rather than as
                            // a child of this coroutine, so the cancel that follows does not stop
                            // it.
                            fetchDetailedResponse(response.data.alertDisplayUrl)
                            this@launch.cancel()
                        } else {
                            postGenericFailure()
                        }
                    } else {
                        // A failed details call logs and posts a generic failure, so observers of
                        // liveData receive a failure bundle in this case.
                        McLog.d(
                            TAG,
                            "onFailure() code: ${response.code}, message: ${response.message}"
                        )
                        postGenericFailure()
                    }
                    this@launch.cancel()
                }
            })
        }
    }
}
