/*
 * Counts started activities to tell whether the app is in the foreground, and starts or stops the
 * periodic upload scheduler when that state changes. The count lives in the companion object, so
 * the upload worker can call isAppInForeGround without holding a listener. When the count goes
 * from zero to one, CSPSinkPluginUploadWorker's scheduler starts; when it drops to zero or below,
 * the scheduler stops. Both transitions also queue one upload on a single-thread executor created
 * when first needed. That upload is skipped while EventsUploadManager reports an upload in
 * progress.
 */
package com.solnovik.plugincsp.listeners

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import com.solnovik.plugincsp.scheduler.CSPSinkPluginUploadWorker
import com.solnovik.plugincsp.upload.EventsUploadManager

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class AnalyticsActivityLifeCycleListener(
    mContext: Context,

) : Application.ActivityLifecycleCallbacks {


    /**
     * Keeps the application context rather than the context passed in, so the listener holds no
     * reference to a specific activity.
     */
    private val mContext: Context = mContext.applicationContext
    /**
     * Resolved through getInstance on every access instead of being stored in a field.
     */
    private val eventUploadManager: EventsUploadManager
        get() {
            return EventsUploadManager.getInstance(mContext)
        }
    /**
     * Holds the localClassName of each started activity, with one entry per name; stopping an
     * activity does not remove its entry.
     */
    private val mapStartedActivities = HashSet<String>()


    companion object {

        private val TAG = AnalyticsActivityLifeCycleListener::class.java.simpleName
        // Shared by every listener instance; it is the number of starts minus the number of stops.
        private var activitiesCount = 0
        private var executorService: ExecutorService? = null

        fun isAppInForeGround(): Boolean {
            return activitiesCount > 0
        }
    }

    init {
        // Creating a listener resets the shared count to zero.
        activitiesCount = 0
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Not used
    }

    override fun onActivityStarted(activity: Activity) {
        activitiesCount++
        mapStartedActivities.add(activity.localClassName)
        AnalyticsLogging.d(
            TAG,
            "Activity start().. count after increment =" + activitiesCount + ", name=" + activity.localClassName
        )
        // Only the first start acts. For example, the first activity moves the count from 0 to 1
        // and starts the scheduler; a second activity starting before the first stops moves it
        // from 1 to 2 and does nothing more.
        if (activitiesCount == 1) {
            AnalyticsLogging.d(TAG, "Starting scheduler")
            CSPSinkPluginUploadWorker.startScheduler(activity.applicationContext)
            uploadEvents()

        }

    }


    override fun onActivityResumed(activity: Activity) {
        // Not used
    }

    override fun onActivityPaused(activity: Activity) {
        // Not used
    }

    override fun onActivityStopped(activity: Activity) {
        activitiesCount--
        AnalyticsLogging.d(
            TAG,
            "Activity stopped.. count after decrement =" + activitiesCount + ", name=" + activity.localClassName
        )
        // Clamping to zero means an unmatched stop cannot leave the count negative, so the next
        // start still reaches 1 and starts the scheduler again.
        if (activitiesCount <= 0) {
            activitiesCount = 0
            AnalyticsLogging.d(TAG, "Stopping scheduler on app going to background")
            CSPSinkPluginUploadWorker.stopScheduler(activity.applicationContext)
            // An upload is also attempted when the app goes to the background, after the periodic
            // job has been stopped.
            uploadEvents()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // Not used
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Not used
    }

    private fun submit(r: Runnable) {
        executorService!!.submit(r)
    }

    /**
     * Creates the executor before submit needs it. With one thread, uploads queued from here run
     * one at a time, off the calling thread.
     */
    private fun uploadEvents() {
        if (!EventsUploadManager.isUploading()) {
            if (executorService == null) {
                executorService = Executors.newFixedThreadPool(1)
            }
            AnalyticsLogging.d(TAG, "Trying to upload event")
            submit {
                eventUploadManager.uploadEvents()
            }
        }
    }
}
