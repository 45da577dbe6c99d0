/*
 * Turns each APIResponse emitted by the token flow into one Bundle posted on the owning action's
 * liveData.
 */
package com.zenrivio.financialtrasactionmonitoring.action

import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.financialtrasactionmonitoring.data.APIResponse
import com.zenrivio.financialtrasactionmonitoring.data.FtmTokenResponse
import kotlinx.coroutines.flow.FlowCollector

internal class TokenResponseCollector (private val action: ActionFetchFtmToken) :
        FlowCollector<APIResponse<FtmTokenResponse>> {

    override suspend fun emit(value: APIResponse<FtmTokenResponse>) {
        handleResponse(value)
    }

    suspend fun handleResponse(response: APIResponse<FtmTokenResponse>) {

        // isSuccess picks the branch, and within it only codes 200 and 204 count as success. For
        // example, a successful 202 becomes the generic 1001 failure.
        if (response.isSuccess) {
            McLog.d(action.logTag, "onSuccess() ${Gson().toJson(response.data ?: "{}")}")
            if (response.code == 200 || response.code == 204) {
                // If data is null, Gson writes the text null as the response string.
                action.liveData.postValue(bundleOf(
                        Pair("status", "SUCCESS"),
                        Pair("response", Gson().toJson(response.data).toString())
                ))
            } else {
                action.postGenericFailure()
            }
        } else {
            // The failure bundle passes the response's own code and message through unchanged.
            McLog.d(action.logTag, "onFailure() code: ${response.code}, message: ${response.message}")
            action.liveData.postValue(bundleOf(
                    Pair("status", "FAILURE"),
                    Pair("error_code", response.code),
                    Pair("error_msg", response.message)
            ))
        }
    }
}
