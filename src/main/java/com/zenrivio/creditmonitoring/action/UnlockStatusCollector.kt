/*
 * Turns each lock/unlock response into a status bundle on ActionUpdateCreditLockStatus's liveData,
 * deciding first by isSuccess and then by the response code. Unlike KbaVerifyCollector, it cancels
 * nothing, so collection ends when the repository flow completes. Because LiveData keeps only the
 * latest value posted before delivery, quick successive emissions can reach observers as just the
 * last one.
 */
package com.zenrivio.creditmonitoring.action

import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.creditmonitoring.data.APIResponse
import com.zenrivio.creditmonitoring.data.creditLock.CreditLockUnLockResponse
import kotlinx.coroutines.flow.FlowCollector

internal class UnlockStatusCollector(private val action: ActionUpdateCreditLockStatus):
    FlowCollector<APIResponse<CreditLockUnLockResponse>> {
    override suspend fun emit(value: APIResponse<CreditLockUnLockResponse>) {
        handleResponse(value)
    }

    suspend fun handleResponse(response: APIResponse<CreditLockUnLockResponse>) {
        // isSuccess is checked before the code. For example, a successful 202 falls to
        // postGenericFailure with error 1001, while 403 is only recognised when isSuccess is
        // false.
        if (response.isSuccess) {
            run {
                McLog.d(
                    action.logTag,
                    "onSuccess() " + Gson().toJson(response.data ?: "{}")
                )
                if(response.code == 204 || response.code == 200) {
                    action.liveData.postValue(
                        bundleOf(
                            "status" to Code.SUCCESS.name,
                            "response" to Gson().toJson(response.data).toString()
                        )
                    )
                }
                else
                {
                    action.postGenericFailure()
                }
            }
        } else {
            // 403 gets its own MAX_ATTEMPTS_EXCEEDED status, so observers can tell exceeded
            // attempts apart from other failures.
            if (response.code == 403) {
                McLog.d(action.logTag, "onFailure() code: " + response.code + ", message: " + Code.MAX_ATTEMPTS_EXCEEDED.name )
                action.liveData.postValue(
                    bundleOf(
                        "status" to Code.MAX_ATTEMPTS_EXCEEDED.name,
                        "error_code" to response.code,
                        "error_msg" to response.message
                    )
                )

            } else {
                McLog.d(
                    action.logTag,
                    "onFailure() code: " + response.code + ", message: " + response.message
                )

                // Any other failure keeps the server's code and message, with error_code put as an
                // Int, as in the 403 branch.
                action.liveData.postValue(
                    bundleOf(
                        "status" to Code.FAILURE.name,
                        "error_code" to response.code,
                        "error_msg" to response.message
                    )
                )
            }
        }
    }

}
