/*
 * Wraps WorkManager to schedule, cancel and query background jobs described by a WorkerBuilder,
 * with instances obtained through a SingletonHolder companion built from a Context. scheduleWorker
 * first cancels everything under the builder's tag. It then enqueues either a periodic or a
 * one-time unique request named by that tag, using the REPLACE policy and exponential backoff from
 * 10 seconds. resetWorker chains stopWorker and scheduleWorker, and getWorkerInfo blocks on the
 * first WorkInfo found for a tag.
 */
package com.zenrivio.solnovik.worker.core

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.common.util.concurrent.ListenableFuture
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import com.zenrivio.solnovik.utils.SingletonHolder
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

class CoreWorkerManager private constructor(val context: Context) : ISchedulerManager {

    /**
     * Reference for tag
     */
    private val TAG: String = CoreWorkerManager::class.java.simpleName

    /**
     * intervalTimeInSeconds is the repeat interval, and WorkManager raises anything under its
     * 15-minute minimum, so 60 still repeats every 15 minutes. With inputData set, the request
     * carries that data and a 10-second initial delay. Otherwise it carries the connected-network
     * constraint and no initial delay.
     */
    private fun schedulePeriodicWork(worker: WorkerBuilder) {

        val constraints =
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        val periodicWorkRequest: PeriodicWorkRequest = if (worker.inputData != null) {
            PeriodicWorkRequest.Builder(
                worker.workerClass,
                worker.intervalTimeInSeconds,
                TimeUnit.SECONDS
            ).setInitialDelay(10, TimeUnit.SECONDS)
                .addTag(worker.tag)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    10000L,
                    TimeUnit.MILLISECONDS
                )
                .setInputData(worker.inputData!!)
                .build()
        } else {
            PeriodicWorkRequest.Builder(
                worker.workerClass,
                worker.intervalTimeInSeconds,
                TimeUnit.SECONDS
            ).setConstraints(constraints)
                .addTag(worker.tag)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    10000L,
                    TimeUnit.MILLISECONDS
                )
                .build()
        }

        // REPLACE cancels any periodic work already enqueued under this unique name, so
        // rescheduling restarts the interval.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            worker.tag,
            androidx.work.ExistingPeriodicWorkPolicy.REPLACE,
            periodicWorkRequest
        )
        AnalyticsLogging.e(TAG, "Created PeriodicRequest ${worker.tag} and Enqueued for unexecution..")
    }

    /**
     * Here intervalTimeInSeconds is the initial delay rather than a period. For example, 300 runs
     * the worker once, about five minutes after enqueueing, and only while a network is connected.
     */
    private fun scheduleUniqueWork(worker: WorkerBuilder) {

        val constraints =
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        val oneWorkRequest =
            OneTimeWorkRequest.Builder(worker.workerClass)
                .setConstraints(constraints)
                .setInitialDelay(worker.intervalTimeInSeconds, java.util.concurrent.TimeUnit.SECONDS)
                .addTag(worker.tag)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    10000L,
                    TimeUnit.MILLISECONDS
                )
                .build()
        WorkManager.getInstance(context).enqueueUniqueWork(
            worker.tag,
            ExistingWorkPolicy.REPLACE,
            oneWorkRequest
        )
        AnalyticsLogging.e(TAG, "Created OneTimeWorkRequest ${worker.tag} and Enqueued for unexecution..")
    }

    /**
     * To clear the scheduler
     */
    fun clearScheduler() {
        // Cancels every request the app enqueued through WorkManager, not only those scheduled by
        // this class.
        WorkManager.getInstance(context).cancelAllWork()
    }


    /**
     * get() blocks the calling thread until WorkManager answers, and only the first WorkInfo for
     * the tag is inspected. Null comes back for any other state, for a failed lookup, or for an
     * empty list, where first() throws and the generic catch handles it.
     */
    override fun getWorkerInfo(tag: String): WorkInfo.State? {
        try {
            val workInfoListFuture: ListenableFuture<List<WorkInfo>>? =
                WorkManager.getInstance(context).getWorkInfosByTag(tag)
            val workInfoList: List<WorkInfo>? = workInfoListFuture?.get()
            val state: WorkInfo.State? = workInfoList?.first()?.state
            when (state) {
                WorkInfo.State.RUNNING -> return WorkInfo.State.RUNNING
                WorkInfo.State.ENQUEUED -> return WorkInfo.State.ENQUEUED
                else -> {}
            }
        } catch (executionException: ExecutionException) {
            executionException.message?.let { AnalyticsLogging.d(TAG, it) }
        } catch (interruptedException: InterruptedException) {
            interruptedException.message?.let { AnalyticsLogging.d(TAG, it) }
        } catch (e: Exception) {
            e.message?.let { AnalyticsLogging.d(TAG, it) }
        }
        return null
    }

    /**
     * This is used to reset the worker  based on the interval time
     *
     */
    override fun resetWorker(worker: WorkerBuilder) {
        // scheduleWorker cancels by tag again, so the tag is cleared twice before the new request
        // is enqueued.
        stopWorker(worker.tag)
        scheduleWorker(worker)
    }

    /**
     * This api used to start worker
     */
    override fun scheduleWorker(worker: WorkerBuilder) {
        AnalyticsLogging.d(
            TAG,
                "starting scheduler Tag: ${worker.tag} and rescheduling at ${worker.intervalTimeInSeconds} ")

        // Clears every request carrying this tag, including one of the other kind, before the
        // unique enqueue replaces work with the same name.
        WorkManager.getInstance(context).cancelAllWorkByTag(worker.tag)
        if (worker.isPeriodic) {
            schedulePeriodicWork( worker)
        } else {
            scheduleUniqueWork( worker)
        }
    }

    /**
     * It is used to stop  worker
     */
    override fun stopWorker(workerTag: String) {
        AnalyticsLogging.d(TAG, "stop scheduler called")
        // If WorkManager cannot be obtained, for instance before it is initialized, the failure is
        // logged and nothing is cancelled.
        val workManager: WorkManager? = try {
            WorkManager.getInstance(context)
        } catch (e: Exception) {
            AnalyticsLogging.e(TAG, "Unabe to get workermanager instance", e)
            return
        }
        workManager?.cancelAllWorkByTag(workerTag)
    }

    /**
     * The constructor is private, so instances come only from this holder.
     */
    companion object : SingletonHolder<CoreWorkerManager, Context>(::CoreWorkerManager)
}
