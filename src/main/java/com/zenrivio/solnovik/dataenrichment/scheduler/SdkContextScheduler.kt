/*
 * Runs as a WorkManager worker that refreshes a caller-chosen set of data items in the SDK
 * context. doWork initializes AnalyticsContext with its API keys and reads the item names from the
 * "dataItems" input. It then looks up the rules for those names and passes the names and rules to
 * DataEnricher. Unlike GeoIDScheduler, a failed initialization or any exception ends with failure,
 * not retry.
 */
package com.zenrivio.solnovik.dataenrichment.scheduler

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zenrivio.solnovik.AnalyticsContext
import com.zenrivio.solnovik.data.DataItemsUtils
import com.zenrivio.solnovik.dataenrichment.DataEnricher
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging

class SdkContextScheduler (val context: Context,workerParams: WorkerParameters): Worker(context, workerParams) {

    companion object {
        val TAG = SdkContextScheduler::class.java.simpleName
        const val isPeriodic = true
    }

    override fun doWork(): Result {
        return try {
            AnalyticsLogging.d(TAG, "inside scheduler")

            if (!AnalyticsContext.getInstance().initialize(context,AnalyticsContext.getInstance().getApiKeys(context))){
                AnalyticsLogging.e(TAG, "Init from worker failed.Exiting Task.")
                return Result.failure()
            }

            val listOfDataItems = ArrayList<String>()
            // If the "dataItems" entry is missing, the list stays empty, and that empty list is
            // still passed to the rule lookup and to the enricher.
            inputData.getStringArray("dataItems")?.let {
                it.forEach { item ->
                    listOfDataItems.add(item)
                }
            }

            val rules = DataItemsUtils.getRulesOfDataItems(listOfDataItems)
            val enricher = DataEnricher()
            enricher.validateAndUpdateContextOnChange(listOfDataItems, rules)

            Result.success()
        } catch (throwable: Exception) {
            Result.failure()
        }
    }
}
