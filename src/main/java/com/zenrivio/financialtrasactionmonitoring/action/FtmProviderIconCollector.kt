/*
 * Maps each icon response from the repository flow to a bundle posted on the icon action's live
 * data, with the same rules as the accounts collector. A success with code 200 gives SUCCESS with
 * the data as JSON, other success codes give the generic failure, and failures forward their code
 * and message.
 */
package com.zenrivio.financialtrasactionmonitoring.action

import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.financialtrasactionmonitoring.data.APIResponse
import com.zenrivio.financialtrasactionmonitoring.data.FtmProviderIconResponse
import kotlinx.coroutines.flow.FlowCollector

internal class FtmProviderIconCollector(val icon: ActionFetchFtmProviderIcon): FlowCollector<APIResponse<FtmProviderIconResponse>> {
    override suspend fun emit(value: APIResponse<FtmProviderIconResponse>) {
        handleResponse(value)
    }

    private suspend fun handleResponse(response: APIResponse<FtmProviderIconResponse>) {
        if (response.isSuccess) {
            McLog.d(icon.TAG, "onSuccess() ${Gson().toJson(response.data ?: "{}")}")
            when (response.code) {
                200 -> {
                    icon.liveData.postValue(
                        bundleOf(
                            "status" to "SUCCESS",
                            "response" to Gson().toJson(response.data).toString()
                        )
                    )
                }
                else -> {
                    icon.postGenericFailure()
                }
            }
        } else {
            // The failure bundle carries the response's own code rather than the fixed 1001 that
            // postGenericFailure uses.
            McLog.d(icon.TAG, "onFailure() code: ${response.code}, message: ${response.message}")
            icon.liveData.postValue(
                bundleOf(
                    "status" to "FAILURE",
                    "error_code" to response.code,
                    "error_msg" to response.message
                )
            )

        }

    }
}
