/*
 * Sends a threshold-limit request taken from the event's data through the repository and reports
 * the result as a Bundle posted to liveData. run() injects dependencies, then launches a coroutine
 * on the injected scope whose flow is collected by the inner collector, so run() returns before
 * any result is posted. The collector maps each APIResponse to a SUCCESS or FAILURE bundle.
 */
package com.zenrivio.financialtrasactionmonitoring.action

import android.app.Application
import androidx.core.os.bundleOf
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.financialtrasactionmonitoring.FTMRepository
import com.zenrivio.financialtrasactionmonitoring.dagger.FTMComponentProvider
import com.zenrivio.financialtrasactionmonitoring.data.APIResponse
import com.zenrivio.financialtrasactionmonitoring.data.FtmThresholdRequestModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ActionSetFtmThresholdLimit(
    application: Application,
    eventWithLiveData: EventWithLiveData
) : AndroidActionASyncWithLiveData(
    application,
    eventWithLiveData
) {

    @Inject
    lateinit var repository: FTMRepository

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    @Named("financial_transaction_monitoring")
    lateinit var coroutineScope: CoroutineScope


    private val logTag: String = "ActionSetFtmThresholdLimit"
    private val eventData: MutableMap<String, Any> = eventWithLiveData.data

    override fun run() {
        // Injection must come before the launch below, because reading the lateinit repository or
        // coroutineScope earlier throws; the application must implement FTMComponentProvider or
        // the cast throws.
        super.run()
        (application as FTMComponentProvider).getFTMComponent().inject(this)

        McLog.d(logTag, " ActionSetFtmThresholdLimit - started")


        (eventData["ftm_set_threshold_data"] as? FtmThresholdRequestModel)?.let {
            // If ftm_set_threshold_data is absent or not an FtmThresholdRequestModel, the as? cast
            // gives null and nothing is launched or posted.
            coroutineScope.launch {
                repository.setFtmThresholdLimit(it)
                    .collect(SetThresholdResponseCollector<APIResponse<Void>>(this@ActionSetFtmThresholdLimit))
            }
        }
    }

    /**
     * Posted when the call succeeds with a code other than 200, using the fixed error code 1001
     * and an empty message.
     */
    private fun postGenericFailure() {
        liveData.postValue(
            bundleOf(
                "status" to "FAILURE",
                "error_code" to "1001",
                "error_msg" to ""
            )
        )
    }

    private inner class SetThresholdResponseCollector<T> constructor(private val action: ActionSetFtmThresholdLimit) :
        FlowCollector<T> {
        override suspend fun emit(value: T) {
            handleResponse(value as APIResponse<Void>)
        }

        /**
         * Example: isSuccess with code 200 posts SUCCESS, isSuccess with code 204 posts the 1001
         * failure, and a failed response posts FAILURE with its own code and message.
         */
        private fun handleResponse(response: APIResponse<Void>) {
            if (response.isSuccess) {
                McLog.d(
                    logTag,
                    "onSuccess() ${
                        Gson().toJson(
                            if (response.data == null) "{}" else response.data
                        )
                    }"
                )

                // Gson serializes a null data as the text null, so that is the response value in
                // that case.
                if (response.code == 200) {
                    // For Successful cases
                    liveData.postValue(
                        bundleOf(
                            "status" to "SUCCESS",
                            "response" to Gson().toJson(response.data).toString()
                        )
                    )

                } else {
                    //For Exceptional Cases
                    action.postGenericFailure()
                }
            } else {
                McLog.d(
                    logTag,
                    "onFailure() code: ${response.code}, message: ${response.message}"
                )

                //For Errors cases
                liveData.postValue(
                    bundleOf(
                        "status" to "FAILURE",
                        "error_code" to response.code,
                        "error_msg" to response.message
                    )
                )
            }
        }
    }
}
