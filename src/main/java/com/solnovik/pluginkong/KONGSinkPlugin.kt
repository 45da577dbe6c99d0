/*
 * Collects analytics events per profile, turns each into JSON and adds it to a database-backed
 * aggregator, then runs uploads on a single-thread executor. initPlugin must run before post does
 * anything useful: it creates the database, aggregator and upload managers, starts two schedulers,
 * registers an activity lifecycle listener and uploads at once if the last upload was over a day
 * ago. post uploads only when the app is in the foreground, the stored count has reached the batch
 * size and no upload is running. uninitialize stops three schedulers, detaches the listener and
 * clears the initialized flag so initPlugin can run again.
 */
package com.solnovik.pluginkong

import android.app.Application

import androidx.annotation.VisibleForTesting

import com.google.gson.Gson
import com.zenrivio.solnovik.api.InitializationException
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import com.zenrivio.solnovik.profile.ProfileBaseHelper
import com.zenrivio.solnovik.profile.protocol.IProfile
import com.zenrivio.solnovik.storage.SharedPrefUtils
import com.solnovik.pluginkong.data.DBManager
import com.solnovik.pluginkong.data.EventAggregator
import com.solnovik.pluginkong.data.PluginProperties
import com.solnovik.pluginkong.listeners.AnalyticsActivityLifeCycleListener
import com.solnovik.pluginkong.scheduler.KongRecurringEventUploadWorker
import com.solnovik.pluginkong.scheduler.KongSinkPluginBackgroundUploadWorker
import com.solnovik.pluginkong.scheduler.KongSinkPluginUploadWorker
import com.solnovik.pluginkong.upload.EventsUploadManager

import java.util.HashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Sink plugin that stores analytics events and uploads them in batches.
 */
class KONGSinkPlugin : ProfileBaseHelper(), IProfile {

    private val tag = KONGSinkPlugin::class.java.simpleName

    /**
     * A single worker thread, so upload tasks submitted by initPlugin and post run one after
     * another and never overlap on this executor.
     */
    private val executor = Executors.newFixedThreadPool(1)

    /**
     * Stays null until initPlugin assigns it, and uploadToServer relies on it being set.
     */
    private var uploadManager: EventsUploadManager? = null

    private var dbManager: DBManager? = null

    private var eventAggregator: EventAggregator? = null

    @VisibleForTesting
    internal fun getDbManager(): DBManager {
        // Created on first call and then cached, so later calls return the same manager.
        if (dbManager == null) {
            dbManager = DBManager.getInstance(context)
        }
        return dbManager!!
    }

    @VisibleForTesting
    internal fun getUploadManager(): EventsUploadManager = EventsUploadManager.getInstance(context)

    @VisibleForTesting
    internal fun getBatchSize(): Int = PluginProperties.getBatchCountSize()

    @VisibleForTesting
    internal fun getEventAggregator(dbManager: DBManager): EventAggregator {
        // Builds a new aggregator on each call. initPlugin calls it only while the plugin is not
        // yet initialized.
        return EventAggregator(dbManager)
    }

    /**
     * Guards initPlugin against running its setup twice and is cleared again by uninitialize.
     */
    private val initialized = AtomicBoolean(false)

    private var lifecycleListener: AnalyticsActivityLifeCycleListener? = null

    /**
     * Add custom attributes for kong
     *
     * @return customized additional plugin attributes
     */
    override fun getPluginAttributes(): Map<String, String>? {
        AnalyticsLogging.d(tag, "Inside attach additional data")
        // Returning null means this plugin adds no attributes of its own.
        return null
    }

    /**
     * Initializes the plugin
     *
     * @param globalConfig - global config attributes
     */
    override fun initPlugin(globalConfig: HashMap<String, Any?>?) {
        AnalyticsLogging.d(tag, "Initializing plugin with config : $globalConfig")
        // This runs before the initialized check, so the shared flag is cleared even when setup is
        // skipped.
        uninitialized.set(false)
        // initialized is reset by uninitialize(), so a later call restarts the schedulers and
        // the lifecycle listener.
        if (initialized.get()) {
            AnalyticsLogging.d(tag, "Plugin already initialized")
            return
        }

        AnalyticsLogging.d(tag, "Inside initPlugin")
        try {
            // If any step throws, the exception becomes an InitializationException carrying only
            // the message. initialized then stays false, so a later call runs the whole sequence
            // again.
            KongRecurringEventUploadWorker.startScheduler(context)
            dbManager = getDbManager()
            eventAggregator = getEventAggregator(dbManager!!)
            uploadManager = getUploadManager()
            registerActivityLifecycleCallback()
            initialized.set(true)

            // check if any events are pending and upload is required
            uploadEventsIfPending()
            KongSinkPluginBackgroundUploadWorker.startScheduler(context)
        } catch (e: Exception) {
            throw InitializationException(e.message)
        }
    }

    /**
     * Stops all background work and detaches the lifecycle listener
     */
    override fun uninitialize() {
        AnalyticsLogging.d(tag, "Uninitialize()")
        // The shared flag is raised before the schedulers are stopped, so code that checks
        // isUninitialized sees the change first.
        uninitialized.set(true)
        KongSinkPluginBackgroundUploadWorker.stopScheduler(context)
        KongRecurringEventUploadWorker.stopScheduler(context)
        KongSinkPluginUploadWorker.stopScheduler(context)
        unregisterActivityLifeCycleCallback()
        initialized.set(false)
    }

    /**
     * Registers custom lifecycle listener
     */
    @VisibleForTesting
    internal fun registerActivityLifecycleCallback() {
        AnalyticsLogging.d(tag, "inside registerActivityLifecycleCallback()")
        // A context that is not an Application registers nothing. lifecycleListener then stays
        // null, and unregistering later does nothing.
        if (context is Application) {
            AnalyticsLogging.d(tag, "registering activity lifecycle")
            val listener = AnalyticsActivityLifeCycleListener(context)
            lifecycleListener = listener
            (context as Application).registerActivityLifecycleCallbacks(listener)
        }
    }

    /**
     * Unregisters custom lifecycle listener
     */
    private fun unregisterActivityLifeCycleCallback() {
        AnalyticsLogging.d(tag, "inside unregisterActivityLifeCycleCallback()")
        // The listener instance registered in registerActivityLifecycleCallback() is passed here.
        val listener = lifecycleListener
        if (context is Application && listener != null) {
            AnalyticsLogging.d(tag, "unregistering activity lifecycle")
            (context as Application).unregisterActivityLifecycleCallbacks(listener)
            // Cleared so a repeated uninitialize is a no-op and the next registration stores a
            // fresh listener.
            lifecycleListener = null
        }
    }

    /**
     * Method to check whether older events need to be uploaded
     */
    private fun uploadEventsIfPending() {
        // Using the current time as the fallback makes the difference about zero on a first run,
        // so no upload happens. Example: a value stored 25 hours ago gives 90,000,000 ms, which is
        // more than 86,400,000 ms, so an upload is queued.
        val lastUploadedTime = SharedPrefUtils.getLong(
            context, Constants.SHARED_PREF_KEY_LAST_UPLOADED_TIME, System.currentTimeMillis()
        )
        if (System.currentTimeMillis() - lastUploadedTime > TimeUnit.DAYS.toMillis(1)) {
            AnalyticsLogging.d(tag, "24 hours over. uploading now..")
            uploadToServer()
        }
    }

    /**
     * Post analytics event to analytics platform
     *
     * @param eventData - event data attributes
     */
    override fun post(profileName: String, eventData: HashMap<String, String>) {

        AnalyticsLogging.d(tag, "Inside post event with eventData :$eventData")
        if (getTransportConfig(profileName) == null) {
            AnalyticsLogging.e(tag, "Transport config not found. returning...")
            return
        }
        // Serialises the string map into one JSON object string, e.g. {"k":"v"}, which is what the
        // aggregator stores.
        val jsonEventData = Gson().toJson(eventData)
        // The local copy allows a smart cast. Before initPlugin the aggregator is null and the
        // event is dropped without any log.
        val aggregator = eventAggregator
        if (aggregator != null) {
            val count = aggregator.add(jsonEventData, profileName)
            AnalyticsLogging.d(tag, "Total events count = $count")
            // All three conditions must hold. With a batch size of 150, the add that returns 150
            // triggers an upload and one returning 149 does not. The isUploading check stops a
            // second upload being queued while one is running.
            if (AnalyticsActivityLifeCycleListener.isAppInForeGround &&
                count >= getBatchSize() &&
                !EventsUploadManager.isUploading()
            ) {
                AnalyticsLogging.d(tag, "Trying uploading")
                uploadToServer()
            }
        }
    }

    override fun setAppInstallStatus(appInstallStatus: String) {
        AnalyticsLogging.d(tag, "Inside Set app install status with $appInstallStatus")
    }

    private fun uploadToServer() {
        // The upload runs on the executor thread, not the thread that called post or initPlugin.
        submitToExecutor(Runnable { uploadManager!!.uploadEvents() })
    }

    private fun submitToExecutor(r: Runnable) {
        executor.execute(r)
    }

    companion object {
        /**
         * Held in the companion, so it is shared by every plugin instance. uninitialize sets it to
         * true and initPlugin sets it to false, and it is exposed as the AtomicBoolean itself so
         * callers can read it.
         */
        private val uninitialized = AtomicBoolean(false)
        fun isUninitialized(): AtomicBoolean {
            return uninitialized
        }
    }

}
