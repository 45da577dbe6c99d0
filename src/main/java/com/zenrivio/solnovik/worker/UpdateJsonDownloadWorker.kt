/*
 * Background WorkManager job that reads API keys from the shared analytics context and initializes
 * that context with them. It then runs the JSON download manager's background initialization and
 * reports success whenever no exception escapes.
 */
package com.zenrivio.solnovik.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zenrivio.solnovik.AnalyticsContext
import com.zenrivio.solnovik.api.InitializationException
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import com.zenrivio.solnovik.network.JsonDownloadManager
import java.io.IOException
import java.security.GeneralSecurityException

class UpdateJsonDownloadWorker(val context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    @Throws(InitializationException::class, IOException::class, GeneralSecurityException::class)
    override fun doWork(): Result {
        AnalyticsLogging.d(TAG, "UpdateJsonDownloadWorker - BG Work Started")
        val apiKeys = AnalyticsContext.instance.getApiKeys(context)
        // Keys are read first so they can be passed in here. An exception from any of these three
        // calls propagates out of doWork instead of becoming Result.failure().
        AnalyticsContext.instance.initialize(context = context, apiKeys)
        JsonDownloadManager.getInstance(context).initializeFromBG()
        return Result.success()
    }

    companion object {
        val TAG: String = UpdateJsonDownloadWorker::class.java.simpleName
        const val isPeriodic: Boolean = true
    }

}
