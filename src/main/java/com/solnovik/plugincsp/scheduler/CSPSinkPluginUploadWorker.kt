/*
 * Schedules and runs the foreground upload job. startScheduler registers a WorkManager job whose
 * interval in seconds comes from PluginProperties. doWork initializes the analytics context,
 * uploads events, and schedules the job again only while AnalyticsActivityLifeCycleListener
 * reports a started activity. A companion flag records whether startScheduler was called more
 * recently than stopScheduler, which lets startSchedulerIfNotRunning avoid scheduling twice. The
 * activity listener starts this job when the first activity starts and stops it when none remain.
 */
package com.solnovik.plugincsp.scheduler

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.zenrivio.solnovik.AnalyticsContext
import com.zenrivio.solnovik.api.InitializationException
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import com.zenrivio.solnovik.worker.core.CoreWorkerManager
import com.zenrivio.solnovik.worker.core.ISchedulerManager
import com.zenrivio.solnovik.worker.core.WorkerBuilder
import com.solnovik.plugincsp.data.PluginProperties
import com.solnovik.plugincsp.listeners.AnalyticsActivityLifeCycleListener
import com.solnovik.plugincsp.upload.EventsUploadManager

import java.io.IOException
import java.security.GeneralSecurityException

/**
 * CSPSinkPluginUploadWorker to trigger the job which uploads the events
 */
public class CSPSinkPluginUploadWorker(context: Context, workerParams: WorkerParameters?) :
    Worker(context, workerParams!!) {

    var context: Context
    companion object {

        private val TAG = CSPSinkPluginUploadWorker::class.java.simpleName
        /**
         * Changed only by startScheduler and stopScheduler; doWork leaves it as it is.
         */
        private var isRunning = false

        /**
         * To create [WorkerBuilder] for CSPSinkPluginUploadWorker
         */
        fun getWorkBuilder(context: Context): WorkerBuilder {

            // Uses the same TAG that stopScheduler passes to stopWorker.
            val workerBuilder = WorkerBuilder(
                TAG,
                CSPSinkPluginUploadWorker::class.java,
                false,
                PluginProperties.getUploadIntervalSec().toLong()
            )
            return workerBuilder
        }

        /**
         * To schedule the CSPSinkPluginUploadWorker to upload events
         */
        fun startScheduler(context: Context) {
            isRunning = true
            AnalyticsContext.getInstance().scheduleManager
                .scheduleWorker(getWorkBuilder(context))
        }

        /**
         * It will schedule the worker to upload events if it wasn't running already
         */
        fun startSchedulerIfNotRunning(context: Context) {
            AnalyticsLogging.d(TAG, "Is Running $isRunning")
            // For example, the flag is false at process start, so the job is scheduled; once
            // startScheduler has run, later calls only log.
            if (!isRunning){
                startScheduler(context)
            }

        }

        /**
         * To stop the CSPSinkPluginUploadWorker
         */
        fun stopScheduler(context: Context) {
            isRunning = false
            val schedulerManager: CoreWorkerManager = AnalyticsContext.getInstance().scheduleManager
            schedulerManager.stopWorker(TAG)
        }
    }

    @Throws(InitializationException::class, IOException::class, GeneralSecurityException::class)
    override fun doWork(): Result {
        AnalyticsLogging.d(TAG, "Inside AnalyticsUpload worker doWork()")
        val apiKeys =
            AnalyticsContext.getInstance()
                .getApiKeys(context)
        AnalyticsContext.getInstance().initialize(context, apiKeys)

        // Unlike the background worker, this uploads without first checking isUploading.
        EventsUploadManager.getInstance(context).uploadEvents()
        // While the activity count is above zero the job is scheduled again; in the background
        // this run is the last until the listener starts the scheduler again.
        if(AnalyticsActivityLifeCycleListener.isAppInForeGround()){
            AnalyticsLogging.d(TAG, "App is in foreground. Rescheduling the scheduler again.")
            getSchedulerManager().resetWorker(getWorkBuilder(context))
        }
        return Result.success()
    }

    /**
     * Gets the [ISchedulerManager] instance from [AnalyticsContext]
     */
     internal fun getSchedulerManager(): ISchedulerManager {
        return AnalyticsContext.getInstance().scheduleManager
    }

    init {
        this.context = context
    }

}
