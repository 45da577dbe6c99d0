/*
 * Uses the count of started activities to tell when the app is in the foreground or the
 * background, and turns each change into upload work. When the count rises from zero to one, it
 * starts the KongSinkPluginUploadWorker scheduler and triggers an upload. When the count falls to
 * zero, it stops that scheduler and triggers another upload. The count and the single-thread
 * upload executor sit in the companion object, so every listener instance and other classes share
 * them. Uploads are skipped while EventsUploadManager reports one in progress.
 */
package com.solnovik.pluginkong.listeners

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import com.solnovik.pluginkong.scheduler.KongSinkPluginUploadWorker
import com.solnovik.pluginkong.upload.EventsUploadManager
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class AnalyticsActivityLifeCycleListener(mContext: Context) :
    Application.ActivityLifecycleCallbacks {

    private val appContext: Context

    companion object {
        private val logTag: String = AnalyticsActivityLifeCycleListener::class.java.simpleName
        /**
         * All instances share this value. onActivityStarted increments it and onActivityStopped
         * decrements it, so it counts activities that are between start and stop.
         */
        private var activityCount = 0
        private var uploadExecutor: ExecutorService? = null
        /**
         * KongSinkPluginUploadWorker reads this to decide whether to reschedule itself. It is true
         * while at least one activity is started.
         */
        val isAppInForeGround: Boolean
            get() {
                return activityCount > 0
            }

        /**
         * Runs on the executor thread, not on the thread that delivered the lifecycle callback.
         */
        private fun runUploadEvents(listener: AnalyticsActivityLifeCycleListener) {
            listener.getUploadManager().uploadEvents()
        }
    }

    init {
        appContext = mContext.applicationContext
        // Resets the shared count, so any count kept from starts before this listener was built is
        // discarded.
        activityCount = 0
    }

    private fun getUploadManager(): EventsUploadManager {
        return EventsUploadManager.getInstance(appContext)
    }

    private val startedActivities: MutableSet<String> = HashSet()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    private fun submitTask(r: Runnable) {
        // Only triggerUpload calls this, and it creates the executor first, so the non-null
        // assertion holds on that path.
        uploadExecutor!!.submit(r)
    }

    private fun triggerUpload() {
        // Returning early keeps a quick foreground/background flip from queuing a second upload
        // while one is running.
        if (EventsUploadManager.isUploading()) {
            return
        }

        if (uploadExecutor == null) {
            // With one thread, uploads submitted here run one after another in the order they were
            // submitted.
            uploadExecutor = Executors.newFixedThreadPool(1)
        }

        AnalyticsLogging.d(logTag, "Trying to upload event")

        val listener = this
        submitTask(Runnable {
            runUploadEvents(listener)
        })
    }

    override fun onActivityStarted(activity: Activity) {
        ++activityCount
        activity.let {
            startedActivities.add(it.localClassName)
            AnalyticsLogging.d(
                logTag,
                "Activity start().. count after increment =" + activityCount + ", name=" + activity.localClassName
            )
            // Only the change from zero to one counts as coming to the foreground. For example, a
            // second activity starting moves the count from 1 to 2 and does nothing more.
            if (activityCount == 1) {
                // App came to foreground
                AnalyticsLogging.d(logTag, "Starting scheduler")
                KongSinkPluginUploadWorker.startScheduler(activity.applicationContext)
                triggerUpload()
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        --activityCount
        AnalyticsLogging.d(
            logTag,
            "Activity stopped.. count after decrement =" + activityCount + ", name=" + activity.localClassName
        )

        if (activityCount <= 0) {
            // Clamping keeps a stop with no matching start from leaving the count negative, which
            // would stop the next start from reaching 1.
            activityCount = 0
            // App went to background
            AnalyticsLogging.d(logTag, "Stopping scheduler on app going to background")
            KongSinkPluginUploadWorker.stopScheduler(activity.applicationContext)
            triggerUpload()
        }
    }

}
