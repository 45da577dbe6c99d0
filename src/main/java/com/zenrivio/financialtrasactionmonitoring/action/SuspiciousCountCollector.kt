/*
 * Turns each APIResponse emitted by the suspicious-count flow into a status bundle posted on the
 * owning action's liveData. A success with code 200 posts SUCCESS with the count as JSON, and a
 * success with any other code posts the action's generic failure. An unsuccessful response posts
 * FAILURE carrying the response's own code and message. Each emission causes exactly one post.
 */
package com.zenrivio.financialtrasactionmonitoring.action

import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.financialtrasactionmonitoring.data.APIResponse
import com.zenrivio.financialtrasactionmonitoring.data.FtmSuspiciousTransactionsCountResponseModel
import kotlinx.coroutines.flow.FlowCollector

internal class SuspiciousCountCollector(private val action: ActionFetchFtmSuspiciousTransactionsCount) :
    FlowCollector<APIResponse<FtmSuspiciousTransactionsCountResponseModel>> {
    override suspend fun emit(value: APIResponse<FtmSuspiciousTransactionsCountResponseModel>) {
        handleResponse(value)
    }

    suspend fun handleResponse(apiResponse: APIResponse<FtmSuspiciousTransactionsCountResponseModel>) {
        if (apiResponse.isSuccess){
            val responseData= apiResponse.data
            when (apiResponse.code) {
                200 -> {
                    // Only the count field is serialised. A count of 5 gives "5", while a null
                    // data or null count serialises the String "{}" as a quoted JSON string rather
                    // than an empty object.
                    val res = Gson().toJson(responseData?.count?:"{}").toString()
                    McLog.d(action.logTag, "onSuccess() $res")
                    action.liveData.postValue(
                        bundleOf(
                            "status" to "SUCCESS",
                            "response" to res
                        )
                    )
                }
                else -> {
                    action.postGenericFailure()
                }
            }
        }else{
            McLog.d(action.logTag, "onFailure() code: ${apiResponse.code}, message: ${apiResponse.message}")
            // error_code here is the response's numeric code, whereas the generic failure uses the
            // String "1001", so observers see either type under that key.
            action.liveData.postValue(bundleOf("status" to "FAILURE","error_code" to apiResponse.code, "error_msg" to apiResponse.message))
        }
    }
}
