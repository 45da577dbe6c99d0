/*
 * Turns each enrollment APIResponse into one status Bundle posted on the action's live data. A
 * success with code 200 or 204 posts SUCCESS with the data as JSON, and any other success code
 * falls back to the action's generic failure. A 403 failure posts NOT_ENTITLED_TO_ALERTS, and any
 * other failure posts FAILURE with the response's code and message.
 */
package com.zenrivio.creditmonitoring.action

import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.creditmonitoring.data.APIResponse
import java.net.HttpURLConnection
import kotlinx.coroutines.flow.FlowCollector

internal class EnrollAlertResponseCollector(private val action: ActionEnrollNonCreditPayDayLoanAlertType) : FlowCollector<APIResponse<Void>> {
    override suspend fun emit(value: APIResponse<Void>) {
        handleResponse(value)
    }

    private fun handleResponse(response: APIResponse<Void>) {
        if(response.isSuccess){
            // With null data this logs Gson's JSON of the String "{}", which is the quoted text
            // "{}".
            McLog.d(action.logTag, "onSuccess() ${Gson().toJson(response.data ?: "{}")}")

            when (response.code) {
                HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_NO_CONTENT -> {
                    // For a 204 with null data, Gson().toJson(null) yields the text null, so
                    // response is "null".
                    action.liveData.postValue(bundleOf(
                        "status" to "SUCCESS",
                        "response" to Gson().toJson(response.data).toString()
                    ))
                }
                else -> {
                    // For example, a successful 201 ends here and posts FAILURE with error code
                    // "1001".
                    action.postGenericFailure()
                }
            }
        }else{
            when(response.code){
                HttpURLConnection.HTTP_FORBIDDEN->{
                    McLog.d(action.logTag, "onFailure() code: ${response.code}, message: NOT ENTITLED TO ALERTS")

                    // error_code carries response.code as an Int here, unlike the String "1001" of
                    // the generic failure, so readers of the Bundle must accept both types.
                    action.liveData.postValue(bundleOf(
                        "status" to "NOT_ENTITLED_TO_ALERTS",
                        "error_code" to response.code,
                        "error_msg" to response.message
                    ))
                }
                else-> {
                    McLog.d(action.logTag, "onFailure() code: ${response.code}, message: ${response.message}")
                    // Any failure code other than 403, such as 500, ends here with the server's
                    // message passed through unchanged.
                    action.liveData.postValue(bundleOf(
                        "status" to "FAILURE",
                        "error_code" to response.code,
                        "error_msg" to response.message
                    ))
                }
            }
        }
    }
}
