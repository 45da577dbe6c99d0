/*
 * Handles the first asset-limit response for ActionGetAssetLimit. On success with data, it
 * serializes the data to JSON, stores the JSON in appStateManager and posts it on liveData.
 * Success without data and plain failure both post failure Bundles. The coroutine scope is then
 * cancelled.
 */
package com.zenrivio.dws.action

import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.dws.data.Status
import com.zenrivio.dws.einstein.data.APIResponse
import com.zenrivio.dws.einstein.data.AssetLimitResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

internal class LimitResponseCollector(private val limit: ActionGetAssetLimit, private val coroutineScope: CoroutineScope) :
    FlowCollector<APIResponse<AssetLimitResponse>> {

    override suspend fun emit(response: APIResponse<AssetLimitResponse>) = handleLimitResponse(response)


    internal suspend fun handleLimitResponse(response: APIResponse<AssetLimitResponse>) {
        if (response.isSuccess) {
            // When data is null, the log shows the serialized "{}" string.
            McLog.d("ActionGetAssetLimit", "onSuccess() ${Gson().toJson(response.data ?: "{}")}")
            if (response.data != null) {
                // One serialization feeds both the stored copy and the posted Bundle, so the two
                // always match.
                val data = Gson().toJson(response.data).toString()
                limit.appStateManager.assetLimitResponse = data
                limit.liveData.postValue(bundleOf("status" to Status.SUCCESS.toString(), "response" to data))
            } else {
                // Success without data is reported with the same "1001" code and empty message
                // that ActionGetBreachCount uses for invalid input.
                limit.liveData.postValue(
                    bundleOf(
                        "status" to Status.FAILURE.toString(),
                        "error_code" to "1001",
                        "error_msg" to ""
                    )
                )
            }
        } else {
            McLog.d(
                "ActionGetAssetLimit", "onFailure() code: ${response.code}, " +
                        "message: ${response.message}"
            )
            // The repository's code and message are passed through unchanged, and nothing is
            // stored.
            limit.liveData.postValue(
                bundleOf(
                    "status" to Status.FAILURE.toString(),
                    "error_code" to response.code,
                    "error_msg" to response.message
                )
            )
        }
        // This runs after every branch, so only one response is ever handled.
        coroutineScope.cancel()
    }
}
