/*
 * Turns each response from the remediation status update flow into a result bundle on the owning
 * action's live data. A successful response with code 200 posts SUCCESS with the data as JSON. A
 * successful response with any other code falls back to the action's generic failure. An
 * unsuccessful response posts FAILURE with the response's own code and message.
 */
package com.zenrivio.financialtrasactionmonitoring.action

import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.financialtrasactionmonitoring.data.APIResponse
import kotlinx.coroutines.flow.FlowCollector

// Posts the outcome of the remediation status update to the action's live data.
internal class RemediationStatusCollector(val status: ActionUpdateFtmTransRemediationStatus) :
    FlowCollector<APIResponse<Void>> {
    override suspend fun emit(value: APIResponse<Void>) {
        handleResponse(value)
    }

    suspend fun handleResponse(response: APIResponse<Void>) {
        if (response.isSuccess) {
            McLog.d(status.logTag, "onSuccess() ${Gson().toJson(response.data ?: "{}")}")
            // For example, a successful response with code 204 takes the else branch and reports
            // error_code "1001".
            if (response.code == 200) {
                status.liveData.postValue(
                        bundleOf(
                            Pair("status", "SUCCESS"),
                            Pair("response",Gson().toJson(response.data).toString()),
                        )
                )
            } else {
                status.postGenericFailure()
            }
        } else {
            McLog.d(status.logTag, "onFailure() code: ${response.code}, message: ${response.message}")
            status.liveData.postValue(
                    bundleOf(
                            Pair("status", "FAILURE"),
                            Pair("error_code", response.code),
                            Pair("error_msg", response.message))
            )
        }
    }
}
