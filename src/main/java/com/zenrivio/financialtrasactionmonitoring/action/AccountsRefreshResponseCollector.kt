/*
 * Turns each response emitted by the accounts-refresh request flow into a status Bundle posted on
 * the owning action's LiveData. On a 200 success it also records the current time in the action's
 * app state manager. It reads the action's log tag, injected state manager and failure helper, so
 * it can only be used after that action has been injected.
 */
package com.zenrivio.financialtrasactionmonitoring.action

import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.financialtrasactionmonitoring.data.APIResponse
import com.zenrivio.financialtrasactionmonitoring.data.FtmAccountsRefreshResponseModel
import kotlinx.coroutines.flow.FlowCollector

internal class AccountsRefreshResponseCollector(private val action: ActionFetchFtmAccountsRefreshList) : FlowCollector<APIResponse<FtmAccountsRefreshResponseModel>> {

    override suspend fun emit(response: APIResponse<FtmAccountsRefreshResponseModel>) {
        handleResponse(response)
    }

    suspend fun handleResponse(response: APIResponse<FtmAccountsRefreshResponseModel>) {
        if (response.isSuccess) {
            McLog.d(action.logTag, "onSuccess() ${Gson().toJson(response.data ?: "{}")}")
            // A success with any code other than 200 is reported through the action's generic
            // failure bundle, and the stored fetch time is left unchanged.
            if (response.code == 200) {
                action.appStateManager.ftmTransactionsAPIFetchTime = System.currentTimeMillis()
                action.liveData.postValue(
                    bundleOf(
                        "status" to "SUCCESS",
                        "response" to Gson().toJson(response.data).toString()
                    )
                )
            } else {
                action.postGenericFailure()
            }
        } else {
            McLog.d(action.logTag, "onFailure() code: ${response.code}, message: ${response.message}")
            val bundle = bundleOf(
                "status" to "FAILURE",
                "error_code" to response.code,
                "error_msg" to response.message
            )
            action.liveData.postValue(bundle)
        }
    }
}
