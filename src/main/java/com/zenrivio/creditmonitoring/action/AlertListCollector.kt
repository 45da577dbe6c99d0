/*
 * Handles the credit alert list response from the repository flow for ActionCreditAlertLists. On
 * success with data it keeps only alerts whose type matches an AlertCategoryTypes entry, stores
 * that list and the newest alert as JSON in the action's app state manager, and posts a SUCCESS
 * bundle on the action's live data; unsuccessful responses are only logged. Cancelling the
 * collecting coroutine afterwards limits handling to the first emission.
 */
package com.zenrivio.creditmonitoring.action

import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.creditmonitoring.data.APIResponse
import com.zenrivio.creditmonitoring.data.Alerts
import com.zenrivio.creditmonitoring.data.CreditAlertListResponse
import com.zenrivio.creditmonitoring.util.AlertCategoryTypes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collect data from Get Credit Alert list and store into the app state
 */
internal class AlertListCollector(private val lists: ActionCreditAlertLists, private val scope: CoroutineScope) :
    FlowCollector<APIResponse<CreditAlertListResponse>> {
    override suspend fun emit(value: APIResponse<CreditAlertListResponse>) =
        handleAlertListResponse(value)

    /**
     * Handle credit alert list response
     */
     private suspend fun handleAlertListResponse(response: APIResponse<CreditAlertListResponse>) {
        if (response.isSuccess) {
            McLog.d(
                ActionCreditAlertLists.TAG,
                "onSuccess() " + Gson().toJson(response.data ?: "{}")
            )
            if (response.data != null) {
                try {
                    // Round-trips the data through JSON into a fresh CreditAlertListResponse; a
                    // parse error lands in the catch below.
                    val alertList = Gson().fromJson(
                        Gson().toJson(response.data), CreditAlertListResponse::class.java
                    )
                    var list = alertList.alerts
                    val filterAlerts: ArrayList<Alerts> = ArrayList()
                    for (alert in list) {
                        // Of three alerts typed A, X and A with only A known, two remain.
                        if (AlertCategoryTypes.values().any { it.alertType == alert.type }) {
                            filterAlerts.add(alert)
                        }
                    }

                    list = filterAlerts
                    // Written even when nothing survives the filter, as an empty JSON array.
                    lists.appStateManager.creditAlertListData =
                        Gson().toJson(list)
                    
                    if(list.isNotEmpty()) {
                        // Ascending by creationDate, so last() holds the greatest; an empty list
                        // leaves the stored value unchanged.
                        val item = list.sortedBy { it.creationDate }
                        lists.appStateManager.creditAlertSortedData =
                            Gson().toJson(item.last())
                        
                    }
                    // Posts the unfiltered data, not the filtered list.
                    lists.liveData.postValue(
                        bundleOf(
                            "status" to "SUCCESS",
                            "response" to Gson()
                                .toJson(response.data)
                                .toString()
                        )
                    )
                }
                catch (Ex:java.lang.Exception){
                    McLog.e(ActionCreditAlertLists.TAG, Ex.message)
                }
            } else lists.postGenericFailure()
        } else {
            McLog.d(
                ActionCreditAlertLists.TAG,
                "onFailure() code: " + response.code + ", message: " +
                        response.message
            )
        }
        // Runs on every path, even after a caught exception.
        scope.cancel()
    }
}
