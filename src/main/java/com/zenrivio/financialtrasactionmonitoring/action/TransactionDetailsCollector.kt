/*
 * Turns each APIResponse emitted by the details flow into a status bundle posted on the owning
 * action's liveData. A successful response with code 200 becomes SUCCESS, with the data serialized
 * to JSON by Gson. Any other successful code goes to the action's generic failure, and an
 * unsuccessful response becomes FAILURE carrying its own code and message.
 */
package com.zenrivio.financialtrasactionmonitoring.action

import androidx.core.os.bundleOf

import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.financialtrasactionmonitoring.data.APIResponse
import com.zenrivio.financialtrasactionmonitoring.data.Transactions

import kotlinx.coroutines.flow.FlowCollector

internal class TransactionDetailsCollector(private val action: ActionGetFtmTransactionDetails) : FlowCollector<APIResponse<Transactions>> {

    override suspend fun emit(value: APIResponse<Transactions>) {
        handleResponse(value)
    }
    private suspend fun handleResponse(it: APIResponse<Transactions>) {
        if (it.isSuccess) {

            // The "{}" fallback only affects this log line; the posted response below serializes
            // data as it is.
            McLog.d(action.logTag, "onSuccess() ${Gson().toJson(it.data ?: "{}")}")
            if (it.code == 200) {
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
            // Unlike postGenericFailure, this passes the response's own code and message through
            // as the error fields.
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
