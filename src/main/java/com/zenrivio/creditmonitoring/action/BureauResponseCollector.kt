/*
 * Turns each bureau-list response into a status Bundle posted on the owning action's LiveData. A
 * success with data posts SUCCESS and the list itself, and a success without data falls back to
 * the action's generic failure. A 403 posts MAX_ATTEMPTS_EXCEEDED, and any other failure posts
 * FAILURE with the response code and message.
 */
package com.zenrivio.creditmonitoring.action

import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.creditmonitoring.data.APIResponse
import com.zenrivio.creditmonitoring.data.CreditProvider
import kotlinx.coroutines.flow.FlowCollector

internal class BureauResponseCollector(private val action: ActionGetCreditBureaus) :
    FlowCollector<APIResponse<List<CreditProvider>>> {
    /**
     * Lets the collector be passed straight to collect. It only delegates to handleResponse.
     */
    override suspend fun emit(value: APIResponse<List<CreditProvider>>) {

        this.handleResponse(value)
    }

    suspend fun handleResponse(response: APIResponse<List<CreditProvider>>) {
        if (response.isSuccess) {
            // When data is null, the log shows the string "{}" serialized by Gson, in quotes, not
            // an empty object.
            McLog.d(
                action.logTag,
                "onSuccess() ${Gson().toJson(response.data ?: "{}")}"
            )
            // Success alone is not enough, because a null body still ends as a failure. Observers
            // reading "response" on SUCCESS therefore always get a list.
            if (response.data != null) {
                action.liveData.postValue(
                    bundleOf(
                        "status" to "SUCCESS",
                        "response" to response.data
                    )
                )
            } else {
                action.postGenericFailure()
            }
        } else {
            if (response.code == 403) {
                McLog.d(
                    action.logTag,
                    "onFailure() code: ${response.code}, message: MAX_ATTEMPTS_EXCEEDED"
                )
                action.liveData.postValue(
                    bundleOf(
                    "status" to "MAX_ATTEMPTS_EXCEEDED",
                    "error_code" to response.code,
                    "error_msg" to response.message
                ))
            } else {
                McLog.d(action.logTag, "onFailure() code: ${response.code}, message: ${response.message}")
                action.liveData.postValue(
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
