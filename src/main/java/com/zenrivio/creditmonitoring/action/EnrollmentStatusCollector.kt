/*
 * Turns the first enrollment status response from the repository flow into an app state entry and
 * a live data bundle for ActionCreditMonitoringStatus. Each of the four outcomes (success with
 * data, success without data, HTTP 403 and any other failure) writes a CreditMonitoringStatus JSON
 * string to the app state manager and posts a bundle whose status key is SUCCESS, FAILURE or
 * MAX_ATTEMPTS_EXCEEDED. The collecting coroutine is cancelled afterwards.
 */
package com.zenrivio.creditmonitoring.action

import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.creditmonitoring.data.APIResponse
import com.zenrivio.creditmonitoring.data.CreditMonitoringStatus
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collect data from Get CM Status and store into the app state
 */
internal class EnrollmentStatusCollector(private val status: ActionCreditMonitoringStatus,
                    private val scope: CoroutineScope) :
    FlowCollector<APIResponse<CreditMonitoringStatus>> {
    override suspend fun emit(value: APIResponse<CreditMonitoringStatus>) = handleStatusResponse(value)

    /**
     * Handle credit monitoring Status response
     */
    private suspend fun handleStatusResponse(response: APIResponse<CreditMonitoringStatus>) {
        if (response.isSuccess) {
            McLog.d(status.logTag, "onSuccess() ${Gson().toJson(response.data ?: "{}")}")
            if (response.data != null) {
                // The same JSON string is stored here and posted as the response.
                status.appStateManager.creditMonitoringStatus = Gson().toJson(response.data)
                status.liveData.postValue(bundleOf("status" to "SUCCESS",
                    "response" to Gson().toJson(response.data).toString()))
            } else {
                // Success without data is treated as failure; error_code here is the string
                // "1001", whereas the other failure branches put the integer HTTP code.
                status.appStateManager.creditMonitoringStatus =
                    Gson().toJson(CreditMonitoringStatus("Failure"))
                status.liveData.postValue(
                    bundleOf("status" to "FAILURE", "error_code" to "1001", "error_msg" to "")
                )
            }
        } else if (response.code == HttpURLConnection.HTTP_FORBIDDEN) {
            // A 403 is reported as MAX_ATTEMPTS_EXCEEDED and stores a "Support" status instead of
            // "Failure".
            status.appStateManager.creditMonitoringStatus =
                Gson().toJson(CreditMonitoringStatus("Support",false,false))
            McLog.d(status.logTag, "onFailure() code: ${response.code}, " +
                    "message: MAX_ATTEMPTS_EXCEEDED")
            status.liveData.postValue(
                bundleOf(
                    "status" to "MAX_ATTEMPTS_EXCEEDED",
                    "error_code" to response.code,
                    "error_msg" to response.message
                )
            )
        } else {
            // Any other unsuccessful response, whatever its code.
            status.appStateManager.creditMonitoringStatus =
                Gson().toJson(CreditMonitoringStatus("Failure"))
            McLog.d(status.logTag, "onFailure() code: ${response.code}, message: ${response.message}")
            status.liveData.postValue(
                bundleOf(
                    "status" to "FAILURE",
                    "error_code" to response.code,
                    "error_msg" to response.message
                )
            )
        }
        // Cancels the launched coroutine on every path, so later emissions are not handled.
        scope.cancel()
    }

}
