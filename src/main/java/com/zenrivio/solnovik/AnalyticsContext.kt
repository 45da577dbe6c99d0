/*
 * Keeps one process-wide analytics context: a lazily created singleton whose initialize saves the
 * caller's key map to encrypted preferences, builds the shared services, and hands off to
 * SolnoVikInitializer. Other code reaches those services through the public lateinit fields.
 * isInitialized and isInitStarted gate setup so that it only runs while both are false.
 * unInitialize tears down several services and clears both flags so setup can run again.
 */
package com.zenrivio.solnovik

import android.content.Context

import com.zenrivio.solnovik.api.InitializationException
import com.zenrivio.solnovik.database.SolnoVikDB
import com.zenrivio.solnovik.dataenrichment.ContextChangeListener
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import com.zenrivio.solnovik.jsonconfig.JsonConfiguration
import com.zenrivio.solnovik.messagequeue.JobQueue
import com.zenrivio.solnovik.network.core.ApiService
import com.zenrivio.solnovik.network.core.RetrofitBuilder
import com.zenrivio.solnovik.processor.EventProcessor
import com.zenrivio.solnovik.profile.ProfilePluginManager
import com.zenrivio.solnovik.storage.EncryptedSharedPrefUtils
import com.zenrivio.solnovik.worker.core.CoreWorkerManager

import java.io.IOException
import java.security.GeneralSecurityException

class AnalyticsContext private constructor() {
    private val TAG = AnalyticsContext::class.java.simpleName
    private object Holder { val INSTANCE = AnalyticsContext() }
    companion object {
        /**
         * Renaming the property getter on the JVM keeps it from clashing with the getInstance()
         * function below, which would otherwise have the same JVM signature.
         */
        @get:JvmName("instance")
        val instance: AnalyticsContext by lazy { Holder.INSTANCE }

        fun getInstance(): AnalyticsContext = instance
    }

    /**
     * These lateinit fields are set only through initialize, so reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var jsonConfiguration: JsonConfiguration
    lateinit var scheduleManager: CoreWorkerManager
    lateinit var context: Context
    lateinit var apiService: ApiService
    private lateinit var solnoVikInitializer: SolnoVikInitializer
    lateinit var database: SolnoVikDB
    lateinit var profilePluginManager: ProfilePluginManager
    lateinit var jobQueue: JobQueue
    var isInitialized: Boolean = false
    var isInitStarted: Boolean = false
    var reInitInProgress:Boolean=false
    lateinit var eventProcessor: EventProcessor


    /**
     * Called only from initialize, before the initializer is created, so these fields are already
     * set by the time mcInitialized runs.
     */
    private fun createSharedInstances(context: Context) {
        jsonConfiguration= JsonConfiguration.getInstance(context)
        scheduleManager= CoreWorkerManager.getInstance(context)
        apiService = RetrofitBuilder(context).getRetrofit().create(ApiService::class.java)
        profilePluginManager = ProfilePluginManager.getInstance()
        database = SolnoVikDB.getDatabase(context)
        eventProcessor = EventProcessor()
        jobQueue = JobQueue()
    }

    /**
     * Returns a one-entry map from API_KEY to the stored key, with an empty string when nothing is
     * stored.
     */
    @Throws(IOException::class, GeneralSecurityException::class)
    fun getApiKeys(context: Context): MutableMap<String, Any> {
        val stringStringHashMap = HashMap<String, Any>()
        stringStringHashMap.put(Constants.API_KEY, EncryptedSharedPrefUtils.getString(context, Constants.API_KEY, ""))
        return stringStringHashMap
    }

    fun getApplicationContext(): Context {
        return context
    }
    fun getDeviceID(): String? {
        return solnoVikInitializer.getDeviceID()
    }

    @Synchronized
    @Throws(InitializationException::class)
    fun initialize(context: Context?, map: Map<String, Any>): Boolean {
        context?.let {saveInitializationKeys(context, map) }

        // This method reads both flags but does not set them.
        if(isInitialized==false && isInitStarted==false) {
            val timeInN = System.currentTimeMillis()
            if (context == null) throw InitializationException("Context cannot be null");

            this.context = context

            createSharedInstances(context)
            solnoVikInitializer = SolnoVikInitializer()
            return mcInitialized(context, map)
        }else{
            // A repeat call counts as success: it logs and returns true without running the
            // initializer again.
            AnalyticsLogging.e(TAG,"SDK already initialized "+isInitialized+" ,isInitStarted "+
                    isInitStarted+" ")
            return true
        }
    }

    /**
     * Writes each entry by its runtime type, so {"x-api-key" to "k1", "retries" to 3, "ratio" to
     * 0.5} stores the String and the Int and skips the Double.
     */
    @Throws(InitializationException::class)
    fun saveInitializationKeys(context: Context, map: Map<String, Any>) {

        try {

            var mandateKeyPresent = false;
            for (entry in map.entries) {
                if (entry.key == Constants.API_KEY) {
                    mandateKeyPresent = true;
                }
                if(entry.value is String) {
                    EncryptedSharedPrefUtils.setString(context, entry.key, entry.value as String)
                }else  if(entry.value is Int) {
                    EncryptedSharedPrefUtils.setInt(context, entry.key, entry.value as Int)
                }else  if(entry.value is Boolean) {
                    EncryptedSharedPrefUtils.setBoolean(context, entry.key, entry.value as Boolean)
                } else  if(entry.value is Long){
                    EncryptedSharedPrefUtils.setLong(context, entry.key, entry.value as Long)
                }
            }
            // The check runs after the loop, so storable entries are already written when this
            // throws. Only the key's presence is tested.
            if (!mandateKeyPresent) {
                throw InitializationException("Manadatory key missing or value is empty" + Constants.API_KEY)
            }

        } catch (e: GeneralSecurityException) {
            // Only the original exception's localized message is carried over.
            throw InitializationException("GeneralSecurityException : " + e.getLocalizedMessage())
        } catch (e: IOException) {
            throw InitializationException("IOException : " + e.getLocalizedMessage())
        }
    }

    @Throws(InitializationException::class)
    fun mcInitialized(context: Context, map: Map<String, Any>): Boolean {
        return solnoVikInitializer.initialize(context, map)
    }
    /**
     * Clears both flags so a later initialize rebuilds the shared instances. Fields not torn down
     * here keep their objects. Calling this before initialize throws on the unset
     * jsonConfiguration.
     */
    fun unInitialize() {
        ContextChangeListener.unregisterListenersAndObservers()
        jsonConfiguration.unitialize()
        profilePluginManager.unitialize()
        eventProcessor.uninitialize()
        isInitialized=false
        isInitStarted=false
    }
}
