/*
 * Maps the code of a KBA verification response to a status bundle on ActionVerifyKBA's liveData.
 * For 403, it also saves a credit monitoring status in AppStateManager. Whichever branch runs, it
 * then cancels the scope the StateFlow was started in, which ends the otherwise endless collect in
 * ActionVerifyKBA.
 */
package com.zenrivio.creditmonitoring.action

import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.creditmonitoring.data.APIResponse
import com.zenrivio.creditmonitoring.data.CMOnBoardingResponse
import com.zenrivio.creditmonitoring.data.CreditMonitoringStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

/**
 * scope must be the scope passed to stateIn, or the cancel at the end will not stop the
 * collection.
 */
internal class KbaVerifyCollector(private val kba: ActionVerifyKBA,private val scope:CoroutineScope) :
    FlowCollector<APIResponse<CMOnBoardingResponse>> {
    override suspend fun emit(value: APIResponse<CMOnBoardingResponse>) {
        handleResponse(value)
    }

    suspend fun handleResponse(response: APIResponse<CMOnBoardingResponse>) {
        when (response.code) {
            // 204 is the only code posted as SUCCESS, with the response data serialised to JSON
            // for observers.
            204 -> {
                kba.liveData.postValue(
                    bundleOf(
                        "status" to Code.SUCCESS.name,
                        "response" to Gson().toJson(response.data).toString()
                    )
                )
                McLog.d(kba.logTag, "onSuccess() " + Gson().toJson(response.data ?: "{}"))
            }

            // A 200 posts FEW_MORE_KBA rather than SUCCESS. Its error_code is put as a String,
            // whereas the 403 and other branches put an Int, so readers of the bundle must use the
            // matching getter.
            200 -> {
                kba.liveData.postValue(
                    bundleOf(
                        "status" to Code.FEW_MORE_KBA.name,
                        "error_code" to response.code.toString(),
                        "response" to Gson().toJson(response.data).toString()
                    )
                )
                McLog.d(
                    kba.logTag,
                    "onFailure() code: " + response.code + ", message: Unable to verify"
                )
            }

            403 -> {
                // Saved as JSON before the bundle is posted, so an observer reacting to
                // MAX_ATTEMPTS_EXCEEDED can already read the new status.
                kba.appStateManager.creditMonitoringStatus =
                    Gson().toJson(
                        CreditMonitoringStatus(
                            "Support",
                            false,
                            false
                        )
                    )
                
                McLog.d(
                    kba.logTag,
                    "onFailure() code: " + response.code + ", message: " + Code.MAX_ATTEMPTS_EXCEEDED.name
                )
                kba.liveData.postValue(
                    bundleOf(
                        "status" to Code.MAX_ATTEMPTS_EXCEEDED.name,
                        "error_code" to response.code,
                        "error_msg" to response.message
                    )
                )
            }

            else -> {
                McLog.d(
                    kba.logTag,
                    "onFailure() code: " + response.code + ", message: " + response.message
                )
                kba.liveData.postValue(
                    bundleOf(
                        "status" to Code.FAILURE.name,
                        "error_code" to response.code,
                        "error_msg" to response.message
                    )
                )
            }
        }
        // Runs after every branch. The cancellation takes effect at the next suspension point and
        // stops both the collection and the StateFlow's sharing coroutine. Without it, the
        // launched coroutine would stay suspended after the single response.
        scope.cancel()
    }

}
