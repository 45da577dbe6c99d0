/*
 * Enrolls the user in the credit lock type named by the triggering event and reports the result
 * through the action's LiveData. run() injects its dependencies, reads the requested type and
 * launches a coroutine that collects the repository's flow with ResponseCollector. Each emitted
 * APIResponse becomes one posted Bundle whose "status" is SUCCESS, MAX_ATTEMPTS_EXCEEDED or
 * FAILURE, with either the response JSON or an error code and message.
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
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ActionEnrollCreditLockType(application: Application, eventWithLiveData: EventWithLiveData)
    : AndroidActionASyncWithLiveData(application, eventWithLiveData)  {

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    @Named("credit_monitoring")
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var repository: CMRepository

    private val tag: String = "ActionEnrollCreditLockType"

    private val eventData = eventWithLiveData.data

    /**
     * Turns each response the flow emits into a posted Bundle; postValue hands the value to the
     * main thread, so it can be called from the coroutine.
     */
    private inner class ResponseCollector : FlowCollector<APIResponse<Void>> {
        override suspend fun emit(value: APIResponse<Void>) {
            handleResponse(value)
        }

        suspend fun handleResponse(response: APIResponse<Void>) {
            if (response.isSuccess) {
                val gson = Gson()
                McLog.d(tag, "onSuccess() ${gson.toJson(response.data ?: "{}")}")
                // The success flag alone is not enough: only 200 or 204 give SUCCESS, so a
                // successful 201 ends in the generic failure.
                if (response.code == 200 || response.code == 204) {

                    liveData.postValue(bundleOf("status" to "SUCCESS", "response" to Gson().toJson(response.data).toString()))
                } else postGenericFailure()
            } else {
                if (response.code == 403) {
                    McLog.d(tag, "onFailure() code: ${response.code}, message: MAX_ATTEMPTS_EXCEEDED")
                    liveData.postValue(bundleOf("status" to "MAX_ATTEMPTS_EXCEEDED", "error_code" to response.code, "error_msg" to response.message))

                } else {
                    McLog.d(tag, "onFailure() code: ${response.code}, message: ${response.message}")
                    liveData.postValue(bundleOf("status" to "FAILURE", "error_code" to response.code, "error_msg" to response.message))
                }

            }
        }

    }

    internal fun postGenericFailure() {
        // Here error_code is the String "1001", while the other failure bundles carry the Int
        // response code.
        liveData.postValue(bundleOf("status" to "FAILURE", "error_code" to "1001", "error_msg" to ""))
    }

    override fun run() {
        super.run()
        (application as CMComponentProvider).getCMComponent().inject(this)
        McLog.d(tag, "ActionEnrollCreditLockType-started")

        // The key must hold a String; a missing value or another type makes the cast throw before
        // any request starts.
        val enrollCreditLockType = eventData["enroll_credit_lock_type"] as String

        coroutineScope.launch {
            repository.enrollCreditLockType(enrollCreditLockType).collect(ResponseCollector())
        }
    }
}
