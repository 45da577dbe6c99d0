/*
 * Turns each APIResponse emitted by the transactions flow into one Bundle posted on the owning
 * action's liveData. It also records when a list was last fetched successfully.
 */
package com.zenrivio.financialtrasactionmonitoring.action

import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.financialtrasactionmonitoring.data.APIResponse
import com.zenrivio.financialtrasactionmonitoring.data.FtmTransactionsListResponse
import kotlinx.coroutines.flow.FlowCollector

internal class TransactionsListResponseCollector (private val action:
                                                  ActionFetchFtmTransactionsList) : FlowCollector<APIResponse<FtmTransactionsListResponse>> {

    override suspend fun emit(value: APIResponse<FtmTransactionsListResponse>) {
        handleResponse(value)
    }

    suspend fun handleResponse(response: APIResponse<FtmTransactionsListResponse>) {

        if (response.isSuccess) {
            McLog.d(action.logTag, "onSuccess() ${Gson().toJson(response.data ?: "{}")}")
            // Unlike the token collector, this one does not accept 204. Any successful response
            // other than 200 falls to the generic 1001 failure.
            if (response.code == 200) {
                // Stamped in epoch milliseconds before posting, and only for a 200. Failed or
                // rejected calls leave the previous fetch time in place.
                action.appStateManager.ftmTransactionsAPIFetchTime = System.currentTimeMillis()
                action.liveData.postValue(bundleOf(Pair("status", "SUCCESS"),
                            Pair("response", Gson().toJson(response.data).toString())
                    ))
            } else {
                action.postGenericFailure()
            }
        } else {
            // Failures post the response's own code and message and leave the stored fetch time
            // untouched.
            McLog.d(action.logTag, "onFailure() code: ${response.code}, message: ${response.message}")
            action.liveData.postValue(bundleOf(Pair("status", "FAILURE"),
                    Pair("error_code", response.code),
                    Pair("error_msg", response.message)
            ))
        }
    }
}
