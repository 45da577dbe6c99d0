/*
 * Maps each response of the new-accounts-count flow to a status Bundle on the owning action's
 * LiveData. A 200 success posts the data as a JSON string under "response", and a non-200 success
 * falls back to the action's generic failure. A failure passes the response code and message
 * through.
 */
package com.zenrivio.financialtrasactionmonitoring.action

import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.financialtrasactionmonitoring.data.APIResponse
import com.zenrivio.financialtrasactionmonitoring.data.FTMNewAccountsResponse
import kotlinx.coroutines.flow.FlowCollector

internal class NewAccountsCountResponseCollector(private val count: ActionFetchFtmNewAccountsCount) : FlowCollector<APIResponse<FTMNewAccountsResponse>> {

    override suspend fun emit(response: APIResponse<FTMNewAccountsResponse>) {
        handleResponse(response)
    }

    suspend fun handleResponse(response: APIResponse<FTMNewAccountsResponse>) {
        if (response.isSuccess) {
            // Only this log line substitutes "{}" for null data; the posted bundle serializes the
            // data as it is, so null data there becomes the text null.
            McLog.d(count.logTag, "onSuccess() ${Gson().toJson(response.data ?: "{}")}")
            if (response.code == 200) {
                count.liveData.postValue(
                    bundleOf(
                        "status" to "SUCCESS",
                        "response" to Gson().toJson(response.data).toString()
                    )
                )
            } else {
                count.postGenericFailure()
            }
        } else {
            McLog.d(count.logTag, "onFailure() code: ${response.code}, message: ${response.message}")
            val bundle = bundleOf(
                "status" to "FAILURE",
                "error_code" to response.code,
                "error_msg" to response.message
            )
            count.liveData.postValue(bundle)
        }
    }
}
