/*
 * Turns each accounts response emitted by the repository flow into a result bundle on the owning
 * action's live data. A success with code 200 posts SUCCESS along with the data re-serialized to
 * JSON. Any other success code falls back to the action's generic 1001 failure, and a failed
 * response posts its own code and message.
 */
package com.zenrivio.financialtrasactionmonitoring.action

import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.financialtrasactionmonitoring.data.APIResponse
import com.zenrivio.financialtrasactionmonitoring.data.provider.FtmProviderAccountsResponseModel
import kotlinx.coroutines.flow.FlowCollector

internal class FtmProviderAccountsCollector(val accounts: ActionFetchFtmProviderAccounts): FlowCollector<APIResponse<FtmProviderAccountsResponseModel>> {
    override suspend fun emit(value: APIResponse<FtmProviderAccountsResponseModel>) {
        handleResponse(value)
    }

    private suspend fun handleResponse(response: APIResponse<FtmProviderAccountsResponseModel>) {
        // isSuccess decides the branch before the code does, so a successful response with code
        // 204, for example, still ends as a failure.
        if (response.isSuccess) {
            McLog.d(accounts.TAG, "onSuccess() ${Gson().toJson(response.data ?: "{}")}")
            when (response.code) {
                200 -> {
                    accounts.liveData.postValue(
                        bundleOf(
                            "status" to "SUCCESS",
                            "response" to Gson().toJson(response.data).toString()
                        )
                    )
                }
                else -> {
                    accounts.postGenericFailure()
                }
            }
        } else {
            McLog.d(accounts.TAG, "onFailure() code: ${response.code}, message: ${response.message}")
            accounts.liveData.postValue(
                bundleOf(
                    "status" to "FAILURE",
                    "error_code" to response.code,
                    "error_msg" to response.message
                )
            )

        }

    }
}
