/*
 * Buffers each posted event in a database-backed aggregator and uploads the stored events in
 * batches through EventsUploadManager. initPlugin starts two periodic workers and creates the
 * database manager, aggregator and upload manager. It also registers an activity lifecycle
 * listener and uploads at once if the last upload is more than 24 hours old. post serializes the
 * event map with Gson, adds it to the aggregator, and starts an upload when the app is in the
 * foreground, the stored count has reached the batch size and no upload is running. Uploads run on
 * a single worker thread; uninitialize stops the workers, unregisters the listener and lets
 * initPlugin set everything up again.
 */
package com.solnovik.plugincsp

import android.app.Application

import androidx.annotation.VisibleForTesting

import com.google.gson.Gson
import com.zenrivio.solnovik.api.InitializationException
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import com.zenrivio.solnovik.profile.ProfileBaseHelper
import com.zenrivio.solnovik.profile.protocol.IProfile
import com.zenrivio.solnovik.storage.SharedPrefUtils
import com.solnovik.plugincsp.data.DBManager
import com.solnovik.plugincsp.data.EventAggregator
import com.solnovik.plugincsp.data.PluginProperties
import com.solnovik.plugincsp.listeners.AnalyticsActivityLifeCycleListener
import com.solnovik.plugincsp.scheduler.CSPSinkPluginBackgroundUploadWorker
import com.solnovik.plugincsp.scheduler.CSPSinkPluginUploadWorker
import com.solnovik.plugincsp.scheduler.RecurringEventUploadWorker
import com.solnovik.plugincsp.upload.EventsUploadManager

import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

class CSPSinkPlugin : ProfileBaseHelper(), IProfile {

    private val TAG = CSPSinkPlugin::class.java.simpleName
    /**
     * One thread, so queued uploads run one after another and never on the caller's thread.
     */
    private val executorService: ExecutorService = Executors.newFixedThreadPool(1)
    private val isPluginInitialized = AtomicBoolean(false)
    /**
     * Null until initPlugin runs; post does nothing with an event while this is still null.
     */
    private var eventAggregator: EventAggregator? = null
    private var dbManager: DBManager? = null
    private var uploadManager : EventsUploadManager? = null
    /**
     * Kept so the same instance can be passed to unregisterActivityLifecycleCallbacks; it stays
     * null when the context is not an Application.
     */
    private var lifecycleListener: AnalyticsActivityLifeCycleListener? = null

    /**
     * Use this to do all the heavy tasks asynchronously.
     */
    private fun submitToExecutor(r: Runnable) {
        executorService.execute(r)
    }

    /**
     * Unregister activityCallback for lifecycle
     */
    private fun unregisterActivityLifeCycleCallback() {
        AnalyticsLogging.d(TAG, "inside unregisterActivityLifeCycleCallback()")
        val context = context
        val listener = lifecycleListener
        if (context is Application && listener != null) {
            AnalyticsLogging.d(TAG, "unregistering activity lifecycle")
            // The listener instance registered in registerActivityLifecycleCallback() is passed here.
            context.unregisterActivityLifecycleCallbacks(listener)
            lifecycleListener = null
        }
    }

    /**
     * Checks if 24 hours have passed since the last upload
     * Does the upload
     */
    private fun uploadEventsIfPending() {
        // With no stored value the default is now, so the difference is about 0 and nothing is
        // uploaded. For example, a stored time 25 hours ago gives 90,000,000 ms, which is above
        // 86,400,000 and triggers an upload.
        val last_uploaded_time = SharedPrefUtils.getLong(
            context,
            "event.uploaded.last.time",
            System.currentTimeMillis()
        )
        // 24 hours in milliseconds
        if (System.currentTimeMillis() - last_uploaded_time > 86400000L) {
            AnalyticsLogging.d(
                TAG,
                "24 hours over. uploading now.."
            )
            uploadToServer()
        }
    }

    /**
     * Uploads the events to server
     */
    private fun uploadToServer() {
        // uploadManager must already be set, so initPlugin assigns it before calling
        // uploadEventsIfPending. The !! is evaluated on the executor thread when the task runs.
        submitToExecutor {
            uploadManager!!.uploadEvents()
        }

    }

    @VisibleForTesting
    internal fun getBatchSize() = PluginProperties.getBatchCountSize()

    /**
     * Used for dependency injection during unit testing
     */
    @VisibleForTesting
    internal fun getDbManager(): DBManager {
        // Created once and then reused, so the aggregator and later calls share one DBManager.
        if (dbManager == null)
            dbManager = DBManager.getInstance(context)
        return dbManager!!
    }

    /**
     * Used for dependency injection during unit testing
     */
    @VisibleForTesting
    internal fun getEventAggregator(dbManager: DBManager) = EventAggregator(dbManager)


    override fun getPluginAttributes(): MutableMap<String, String>? {
        AnalyticsLogging.d(TAG, "Inside attach additional data")
        return null
    }

    /**
     * Used for dependency injection during unit testing
     */
    @VisibleForTesting
    internal fun getUploadManager() = EventsUploadManager.getInstance(context)

    /**
     * We can do any initialization required for the plugin here
     */
    @Throws(InitializationException::class)
    override fun initPlugin(globalConfig: HashMap<String, Any?>?) {
        AnalyticsLogging.d(TAG, "Initializing plugin with config : $globalConfig")
        // The shared flag is cleared before the already-initialized check, so init after
        // uninitialize turns the plugin back on and sets it up again.
        isUninitialized.set(false)
        if(isPluginInitialized.get()){
            AnalyticsLogging.d(TAG, "Plugin already initialized")
            return
        }
        AnalyticsLogging.d(TAG, "Inside initPlugin")
        // Any exception in these steps is rethrown as an InitializationException that carries only
        // its message, and isPluginInitialized stays false.
        try{
            RecurringEventUploadWorker.startScheduler(context)
            dbManager = getDbManager()
            eventAggregator = getEventAggregator(dbManager!!)
            uploadManager = getUploadManager()



            registerActivityLifecycleCallback()
            // Set after the pending upload and scheduler start, so a failure leaves the plugin
            // uninitialized and a retry sets it up again.
            uploadEventsIfPending()
            CSPSinkPluginBackgroundUploadWorker.startScheduler(context)
            isPluginInitialized.set(true)
        }
        catch (e : Exception){
            throw InitializationException(e.message)
        }

    }


    override fun post(profileName: String, eventData: HashMap<String, String>) {

        AnalyticsLogging.d(TAG, "Inside post event with eventData :$eventData")
        //Do nothing if there is no transport config
        getTransportConfig(profileName)?: run{
            AnalyticsLogging.e(TAG, "Transport config not found. returning...")
            return
        }
        //Convert to JSON
        val jsonEventData = Gson().toJson(eventData)
        //push it to aggregator
        eventAggregator?.apply {
            // add returns the total number of stored events, which is compared with the batch size
            // below. For example, with a batch size of 10, the tenth stored event posted in the
            // foreground starts an upload.
            val totalEventsCount = add(jsonEventData, profileName)
            AnalyticsLogging.d(TAG, "Total events count = $totalEventsCount")
            if (AnalyticsActivityLifeCycleListener.isAppInForeGround() && totalEventsCount >= getBatchSize()) {
                // Skips queueing another upload while one is reported as running; events posted in
                // the background are only stored and counted.
                if (!EventsUploadManager.isUploading()) {
                    AnalyticsLogging.d(TAG, "Trying uploading")
                    uploadToServer()
                }
            }
        }
    }

    @VisibleForTesting
    internal fun registerActivityLifecycleCallback() {
        AnalyticsLogging.d(TAG, "inside registerActivityLifecycleCallback()")
        val context = context
        if (context is Application) {
            AnalyticsLogging.d(TAG, "registering activity lifecycle")
            // A new listener is made on each call, and the reference is kept for
            // unregisterActivityLifeCycleCallback.
            val listener = AnalyticsActivityLifeCycleListener(context)
            lifecycleListener = listener
            context.registerActivityLifecycleCallbacks(listener)
        }
    }

    override fun setAppInstallStatus(appInstallStatus: String) {
        AnalyticsLogging.d(TAG, "Inside Set app install status with $appInstallStatus")
    }

    override fun uninitialize() {
        AnalyticsLogging.d(TAG, "Uninitialize()")
        isUninitialized.set(true)
        // Cleared so that the next initPlugin runs the full setup again instead of returning
        // early.
        isPluginInitialized.set(false)
        CSPSinkPluginBackgroundUploadWorker.stopScheduler(context)
        RecurringEventUploadWorker.stopScheduler(context)
        // This worker is stopped with the application context, the other two with the plugin
        // context.
        CSPSinkPluginUploadWorker.stopScheduler(context.applicationContext)
        unregisterActivityLifeCycleCallback()
    }

    companion object{
        /**
         * Shared by every instance: uninitialize sets it and initPlugin clears it at its start.
         */
        val isUninitialized = AtomicBoolean(false)
    }
}
