/*
 * Turns each APIResponse from the transactions list flow into a status bundle on the owning
 * action's liveData. It records the fetch time only when the call succeeds with code 200. Other
 * successful codes fall back to the action's generic failure, and unsuccessful responses post
 * FAILURE with the response's own code and message.
 */
package com.zenrivio.financialtrasactionmonitoring.action

import androidx.core.os.bundleOf

import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.financialtrasactionmonitoring.data.APIResponse
import com.zenrivio.financialtrasactionmonitoring.data.FtmTransactionsListResponse

import kotlinx.coroutines.flow.FlowCollector

internal class TransactionsListCollector(private val action: ActionGetFtmTransactionsList) : FlowCollector<APIResponse<FtmTransactionsListResponse>> {

    override suspend fun emit(value: APIResponse<FtmTransactionsListResponse>) {
        handleResponse(value)
    }
    private suspend fun handleResponse(it: APIResponse<FtmTransactionsListResponse>) {
        if (it.isSuccess) {

            // The "{}" fallback is used only in the log; the SUCCESS bundle serializes data
            // directly.
            McLog.d(action.logTag, "onSuccess() ${Gson().toJson(it.data ?: "{}")}")
            if (it.code == 200) {
                // This is set before the SUCCESS post and only on this path, so non-200 and failed
                // responses keep the previous fetch time.
                action.appStateManager.ftmTransactionsAPIFetchTime = System.currentTimeMillis()
                action.liveData.postValue(
                    bundleOf(
                        Pair("status", "SUCCESS"),
                        Pair(
                            "response",
                            Gson().toJson(it.data).toString()
                        )
                    )
                )
            } else {
                action.postGenericFailure()
            }
        } else {
            McLog.d(action.logTag, "onFailure() code: ${it.code}, message: ${it.message}")
            // This passes through the response's own code and message rather than the fixed 1001
            // used by postGenericFailure.
            action.liveData.postValue(
                bundleOf(
                    Pair("status", "FAILURE"),
                    Pair("error_code", it.code),
                    Pair("error_msg", it.message)
                )
            )
        }
    }
}
