/*
 * Runs as a WorkManager worker that fetches a geo ID and pushes it into the SDK context. doWork
 * confirms AnalyticsContext is already initialized and then calls GeoIdUseCase. A non-null result
 * is stored in SDKContextCollector.geoId, and the "device_geo_id" item and its rules are passed to
 * DataEnricher. A missing initialization or a null result asks WorkManager to retry, and any
 * exception ends the run as a failure.
 */
package com.zenrivio.solnovik.dataenrichment.scheduler

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zenrivio.solnovik.AnalyticsContext
import com.zenrivio.solnovik.data.DataItemsUtils
import com.zenrivio.solnovik.dataenrichment.DataEnricher
import com.zenrivio.solnovik.dataenrichment.SDKContextCollector
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import com.zenrivio.solnovik.network.usecase.GeoIdUseCase

class GeoIDScheduler(val context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    companion object {
        val TAG = GeoIDScheduler::class.java.simpleName
        const val isPeriodic = true
    }

    override fun doWork(): Result {
        return try {
            AnalyticsLogging.d(TAG, "entering dowork")

            // The worker only checks initialization here and does not perform it, so an
            // uninitialized SDK leads to a later retry rather than a failure.
            if (!AnalyticsContext.getInstance().isInitialized){
                AnalyticsLogging.e(TAG, "Init from worker failed.Exiting Task.")
                return Result.retry()
            }

            AnalyticsLogging.d(TAG, "inside scheduler")
            val geoIdUsecase = GeoIdUseCase()
            val geoIdResult = geoIdUsecase.execute()
            if (geoIdResult != null)
                onSuccess(geoIdResult)
            else
                return onFailure()

            AnalyticsLogging.d(TAG, " success")
            Result.success()
        } catch (throwable: Exception) {
            Result.failure()
        }
    }

    /**
     * The new value is written to the shared SDKContextCollector.geoId before DataEnricher is
     * asked to validate "device_geo_id" against the rules read from DataItemsUtils.
     */
    private fun onSuccess(geoIdResult: String) {
        var items = DataItemsUtils.getDataItemRules("device_geo_id")
        SDKContextCollector.geoId = geoIdResult
        AnalyticsLogging.d(TAG, "inside onSuccess, new geo id: $geoIdResult")
        val enricher = DataEnricher()
        enricher.validateAndUpdateContextOnChange(arrayListOf("device_geo_id"),items)
    }

    private fun onFailure(): Result {
        AnalyticsLogging.d(TAG, "scheduler failed to connect, retrying...")
        return Result.retry()

    }

}
