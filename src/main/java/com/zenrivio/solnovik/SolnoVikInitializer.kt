/*
 * Starts and restarts an analytics SDK. initialize sets up logging, parses the JSON configuration
 * and the profile plugin manager, and clears cached configuration when the app version changes. It
 * then hands data enrichment, queued-event processing, download setup and migration to an IO
 * coroutine. reinitialize works only after that coroutine has set isInitialized; it tears the
 * components down and repeats the configuration and enrichment steps on the caller's thread. The
 * shared state is coreDataStorage plus the isInitStarted, isInitialized and reInitInProgress flags
 * on AnalyticsContext.
 */
package com.zenrivio.solnovik

import android.content.Context
import android.content.pm.ApplicationInfo

import com.zenrivio.solnovik.api.InitializationException
import com.zenrivio.solnovik.api.store.CoreDataStorage
import com.zenrivio.solnovik.data.AttributeConfig
import com.zenrivio.solnovik.data.DataParsingException
import com.zenrivio.solnovik.data.update.UpdateConfig
import com.zenrivio.solnovik.dataenrichment.ContextStoreListener
import com.zenrivio.solnovik.dataenrichment.DataEnricher
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import com.zenrivio.solnovik.internal.base.logging.LogUtils
import com.zenrivio.solnovik.jsonconfig.JsonConfiguration
import com.zenrivio.solnovik.network.JsonDownloadManager
import com.zenrivio.solnovik.processor.MISPMigrator
import com.zenrivio.solnovik.profile.ProfilePluginManager

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SolnoVikInitializer {
    private val TAG = SolnoVikInitializer::class.java.simpleName
    /**
     * Assigned on every initialize call, and by initCoreDataStorage only when still unset, so
     * performVersionCheck and reinitialize always find an instance.
     */
    private lateinit var coreDataStorage: CoreDataStorage

    private fun initCoreDataStorage(context: Context) {
        // The isInitialized check keeps an existing instance and avoids reading the lateinit
        // property before assignment.
        if (!this::coreDataStorage.isInitialized) {
            coreDataStorage = CoreDataStorage(context)
        }
    }

    /**
     * Returns true or throws. status becomes true only when JsonConfiguration.initialize returns
     * true. A false result, or a DataParsingException that is logged and swallowed, ends in
     * InitializationException. A false result from ProfilePluginManager.initialize also throws.
     */
    private fun initInternal(context: Context, configs: Map<String, Any>): Boolean {
        var status = false
        //As first step initialize logging
        LogUtils.init(context)

        //Before initializing, set the logging flag from the app's debuggable flag
        LogUtils.setLoggingFlag(context, isDebug(context), true)

        try {
            //Second Init the JSON data set
            val jsonInit = JsonConfiguration.getInstance(context).initialize(configs)
            if (jsonInit) {
                status = jsonInit
            }
        } catch (e: DataParsingException) {
            AnalyticsLogging.e(TAG, e.exceptionMsg)
        }

        if (status == false) {
            throw InitializationException("Failed to init json JsonConfiguration")
        }

        // Whichever branch runs, logging is reset to the parsed allowDebug value, replacing the
        // debuggable-flag setting used during parsing.
        if (JsonConfiguration.getInstance(context).globalConfig.data.allowDebug) {
            //Once json parsing is success handle logging flag
            LogUtils.setLoggingFlag(
                context, JsonConfiguration.getInstance(context).globalConfig.data.allowDebug, true
            )
        } else {
            //Once json parsing is success handle logging flag
            LogUtils.setLoggingFlag(
                context, JsonConfiguration.getInstance(context).globalConfig.data.allowDebug, true
            )
        }

        if (ProfilePluginManager.getInstance().initialize() == false) {
            throw InitializationException("Failed to ProfilePluginManager")
        }

        return status
    }

    /**
     * Collects the keys and rules of data items whose source is exactly "SolnoVik" and passes them
     * to DataEnricher. Items from any other source are skipped. For example, three items of which
     * two are SolnoVik-sourced give two keys and two rules.
     */
    private fun initializeDataEnrichment(context: Context) {
        val dataItemsMap = JsonConfiguration.getInstance(context).dataItems.data

        // With no data items at all, the method logs, returns early and creates no DataEnricher.
        if (dataItemsMap.isEmpty()) {
            AnalyticsLogging.e(
                TAG, "No Context keys are present hence no data context collection"
            );
            return
        }

        val contextKeys = ArrayList<String>();
        val contextRules = HashMap<String, AttributeConfig>()
        for ((key, value) in dataItemsMap) {
            if (value.source == "SolnoVik") {
                contextKeys.add(key);
                // The rule is asserted non-null for every SolnoVik-sourced item; one such item
                // without a rule throws a NullPointerException.
                contextRules.put(key, value.rule!!);
            }
        }
        val dataEnricher = DataEnricher();
        dataEnricher.collectAndStoreDataDuringSDKInit(contextKeys, contextRules);
    }

    /**
     * Compares the installed versionName with the stored appVersion. An empty stored value counts
     * as a first run: it is stored and nothing is cleared. Equal values do nothing. If the values
     * differ, for example stored "1.2" and installed "1.3", the persisted update record, its
     * expiry and the JSON cache are removed, and then "1.3" is stored.
     */
    private fun performVersionCheck(context: Context) {
        val pManager = context.packageManager
        val versionName = pManager.getPackageInfo(context.packageName, 0).versionName

        initCoreDataStorage(context)
        val appVersion = coreDataStorage.appVersion

        if(appVersion.length == 0) {
            coreDataStorage.setAppVersion(versionName);
            return;
        }

        if(versionName == appVersion) {
            //Version are same as it is not a New update
            return;
        }

        AnalyticsLogging.d(TAG, "App updated. Removing cached files")
        UpdateConfig.removePersistedRecord(context)
        coreDataStorage.removeUpdateConfigExpiry()
        JsonConfiguration.getInstance(context).deleteCache()
        AnalyticsLogging.d(TAG, "JSON Version: $versionName")

        // The version is stored only after every removal, so if one of them throws, the next run
        // still sees a mismatch and clears again.
        coreDataStorage.setAppVersion(versionName);
    }

    private fun processQueuedEvents() {
         AnalyticsContext.getInstance().eventProcessor.processQueueEvents()
    }

    private fun unInitComponents() {
        AnalyticsContext.getInstance().unInitialize()
    }

    fun getDeviceID(): String? {
        return AnalyticsContext.getInstance().eventProcessor.getDeviceId()
    }

    /**
     * Initializes SDK and invoke EventProcessor
     *
     * @param context Application context
     */
    @Synchronized
    @Throws(InitializationException::class)
    fun initialize(context: Context, map: Map<String, Any>): Boolean {
        // Creates a new storage on each call, replacing any earlier instance.
        coreDataStorage = CoreDataStorage(context)
        //Invoke internal Init
        if (!initInternal(context, map)) {
            AnalyticsLogging.e(TAG, "Failed to initialize Analytics SDK")
            return false
        }

        performVersionCheck(context)

        // isInitStarted is set here, but isInitialized is set only inside the coroutine. Until
        // then, reinitialize logs and returns without doing anything.
        AnalyticsContext.getInstance().isInitStarted = true;

        ContextStoreListener.getInstance(context).initialize();

        // initialize returns true before this block runs. Enrichment happens first and
        // isInitialized is set next, so queued events are processed only after that. Exceptions
        // thrown here never reach the caller of initialize.
        GlobalScope.launch(Dispatchers.IO) {

            initializeDataEnrichment(context);

            AnalyticsContext.getInstance().isInitialized = true;

            //Parse any persisted events and retry while initialization.
            processQueuedEvents()

            JsonDownloadManager.getInstance(context).initialize();

            AnalyticsLogging.d(
                TAG,
                "SDK initialization successful. SDK VERSION :- *******2.0.120*******"
            );
            AnalyticsLogging.d(
                TAG,
                "initialization time is: " + SimpleDateFormat("dd/M/yyyy hh:mm:ss").format(
                    Date()
                )
            );

            // Migration runs last, after the download manager has been initialized.
            MISPMigrator(context).upgrade();
        }

        return true
    }

    fun intializePluginManager(): Boolean {
        return ProfilePluginManager.getInstance().initialize();
    }

    //get debug flag value true if debug app, otherwise false
    fun isDebug(context: Context): Boolean {
        // Masks the application flags with FLAG_DEBUGGABLE; any non-zero result means the app is
        // marked debuggable.
        return context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }

    /**
     * Unlike initialize, this method runs synchronously and repeats neither the version check nor
     * the setup of the context store listener, the download manager or the migration.
     */
    fun reinitialize(context: Context, map: Map<String, Any>) {
        AnalyticsLogging.d(TAG, "reinitialize Called")
        if (!AnalyticsContext.getInstance().isInitialized) {
            AnalyticsLogging.d(TAG, "SDK is not initialized. Skipping the re-init");
            return
        }
        initCoreDataStorage(context)

        // The in-progress flag stays true if initInternal returns false below; a thrown
        // exception clears it before propagating.
        AnalyticsContext.getInstance().reInitInProgress = true;

        // Components are torn down before the configuration is parsed again.
        unInitComponents()

        AnalyticsContext.getInstance().isInitStarted = true;

        //Invoke internal Init
        val res = try {
            initInternal(context, map)
        } catch (e: Exception) {
            // The in-progress flag is cleared before the exception propagates.
            AnalyticsContext.getInstance().reInitInProgress = false
            throw e
        }
        if (!res) {
            AnalyticsLogging.e(TAG, "Re-initialization failed")
            return
        }

        // Enrichment runs before isInitialized and reInitInProgress are updated, and queued events
        // are processed only after both flags are set.
        initializeDataEnrichment(context);

        AnalyticsContext.getInstance().isInitialized = true

        AnalyticsContext.getInstance().reInitInProgress = false;

        //Parse any persisted events and retry
        processQueuedEvents()

        AnalyticsLogging.d(TAG, "Analytics SDK Re-initialized")
    }

}
