/*
 * Turns each APIResponse from the threshold-limit flow into a bundle on the owning action's
 * liveData. A successful response with code 200 posts SUCCESS with the whole data object as JSON.
 * A success with another code falls back to the action's generic failure, and a failed response
 * posts its own code and message.
 */
package com.zenrivio.financialtrasactionmonitoring.action

import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.financialtrasactionmonitoring.data.APIResponse
import com.zenrivio.financialtrasactionmonitoring.data.FtmThresholdResponseModel
import kotlinx.coroutines.flow.FlowCollector

internal class ThresholdLimitCollector(private val action: ActionFetchFtmThresholdLimit) :
    FlowCollector<APIResponse<FtmThresholdResponseModel>> {
    override suspend fun emit(value: APIResponse<FtmThresholdResponseModel>) {
        handleResponse(value)
    }

    suspend fun handleResponse(apiResponse: APIResponse<FtmThresholdResponseModel>) {
        if (apiResponse.isSuccess){
            val responseData= apiResponse.data
            // The log runs before the code check, so non-200 successes are logged as well. Null
            // data is logged as the quoted string "{}".
            McLog.d(action.logTag, "onSuccess() " + Gson().toJson(responseData ?: "{}"))
            when (apiResponse.code) {
                200 -> {
                    action.liveData.postValue(
                        bundleOf(
                            "status" to "SUCCESS",
                            "response" to Gson().toJson(apiResponse.data).toString()
                        )
                    )
                }
                else -> {
                    action.postGenericFailure()
                }
            }
        }else{
            McLog.d(action.logTag, "onFailure() code: ${apiResponse.code}, message: ${apiResponse.message}")
            // As in the count collector, error_code carries the numeric code rather than the
            // String "1001".
            action.liveData.postValue(bundleOf("status" to "FAILURE","error_code" to apiResponse.code, "error_msg" to apiResponse.message))
        }
    }


}
