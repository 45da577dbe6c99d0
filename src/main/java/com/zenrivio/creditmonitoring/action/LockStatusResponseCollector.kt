/*
 * Turns each credit lock status response into a status Bundle on the owning action's LiveData. On
 * success it also checks the code: it posts the body as a JSON string only for 200 or 204, and
 * posts the action's generic failure otherwise. Failed calls post MAX_ATTEMPTS_EXCEEDED for 403
 * and FAILURE for any other code, carrying the response code and message.
 */
package com.zenrivio.creditmonitoring.action

import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.creditmonitoring.data.APIResponse
import com.zenrivio.creditmonitoring.data.creditLock.CreditLockStatusResponse
import kotlinx.coroutines.flow.FlowCollector

internal class LockStatusResponseCollector(private val action: ActionGetCreditLockStatus) :
    FlowCollector<APIResponse<CreditLockStatusResponse>> {
    override suspend fun emit(value: APIResponse<CreditLockStatusResponse>) {
        this.handleResponse(value)
    }

    suspend fun handleResponse(response: APIResponse<CreditLockStatusResponse>) {
        if (response.isSuccess) {
            McLog.d(
                action.logTag,
                "onSuccess() ${Gson().toJson(response.data ?: "{}")}"
            )
            // isSuccess and the code are checked together. For example, a success with code 202
            // still ends in postGenericFailure.
            if (response.code == 200 || response.code == 204) {
                // Unlike the bureau list, the body is sent as a Gson JSON string. A null body
                // becomes the text "null" here rather than a failure.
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
                    )
                )
            } else {
                McLog.d(
                    action.logTag,
                    "onFailure() code: ${response.code}, message: ${response.message}"
                )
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
