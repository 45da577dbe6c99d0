/*
 * Keeps the SDK's context data items fresh by sorting the configured items into observer,
 * scheduler and always-refreshed groups, then enabling or registering the matching receivers and
 * scheduling periodic workers. addRequiredObserversDuringInit must run first, because the register
 * and schedule steps read the lists it fills. Scheduler items share one worker per distinct
 * interval, except device_geo_id, which gets its own worker. unregisterListenersAndObservers
 * undoes this from the same lists and mapOfDuration, then clears all state.
 */
package com.zenrivio.solnovik.dataenrichment

import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import androidx.work.Data
import androidx.work.WorkInfo
import com.zenrivio.solnovik.AnalyticsContext
import com.zenrivio.solnovik.data.DataItemsUtils
import com.zenrivio.solnovik.dataenrichment.observers.LocaleObserver
import com.zenrivio.solnovik.dataenrichment.observers.TelephonyManagerObserver
import com.zenrivio.solnovik.dataenrichment.observers.TimezoneObserver
import com.zenrivio.solnovik.dataenrichment.scheduler.GeoIDScheduler
import com.zenrivio.solnovik.dataenrichment.scheduler.SdkContextScheduler
import com.zenrivio.solnovik.internal.base.logging.AnalyticsLogging
import com.zenrivio.solnovik.storage.SharedPrefUtils
import com.zenrivio.solnovik.worker.core.WorkerBuilder

object ContextChangeListener {

    private val TAG = ContextChangeListener::class.java.simpleName
    /**
     * Holds every key from DataItemsUtils.getItemsToBeRefreshed, whatever its type; unregister
     * checks it for device_geo_id, because that key is removed from refreshItemsOnScheduler once
     * scheduled.
     */
    private var keysToBeCollected = ArrayList<String>()
    private var refreshItemsObserverCallback = ArrayList<String>()
    private var refreshItemsOnScheduler = ArrayList<String>()
    private var refreshItemsAlways = ArrayList<String>()
    /**
     * Interval per scheduler key, later passed as intervalTimeInSeconds; keys without a configured
     * timeout get 4.0.
     */
    private var schedulerDetails = HashMap<String, Double>()
    private val analyticsContext: Context
        get() = AnalyticsContext.getInstance().context
    /**
     * Single receiver instance, because unregisterReceiver must be given the same object that
     * registerReceiver was given.
     */
    val telephonyManagerObserver = TelephonyManagerObserver()
    /**
     * Groups scheduler keys by interval; unregister rebuilds worker tags from its keys, so it must
     * keep its contents until then.
     */
    val mapOfDuration = HashMap<Double, ArrayList<String>>()

    private fun registerTelephonyManagerObserver(){
        // Registers only when phone state permission is granted; the shared preference flag
        // records that registration happened, so unregister never calls unregisterReceiver on an
        // unregistered receiver, which Android rejects with an exception.
        if (SDKContextCollector().phoneStatePermission()) {
            val filter = IntentFilter()
            filter.addAction(TelephonyManager.ACTION_SUBSCRIPTION_CARRIER_IDENTITY_CHANGED)
            filter.addAction(TelephonyManager.ACTION_NETWORK_COUNTRY_CHANGED)
            analyticsContext.registerReceiver(telephonyManagerObserver, filter)
            SharedPrefUtils.setBoolean(analyticsContext,"TelephonyManagerIsRegistered",true)
        }
    }

    fun addRequiredObserversDuringInit(){
        // Exceptions from either step are logged and swallowed, so init goes on and any steps that
        // already ran stay in effect.
        try {
            getAttributesThatRequiresRefresh()
            registerListenersAndObservers()
        } catch (e: Exception) {
            AnalyticsLogging.e(TAG, "caught exception" + e.message)
        }
    }

    /***
     * In case on any if it is required to clear the variable
     * */
    fun clearVariables(){
        // Also empties mapOfDuration, which unregister reads to rebuild the SdkContextScheduler
        // worker tags it stops.
        mapOfDuration.clear()
        keysToBeCollected.clear()
        refreshItemsObserverCallback.clear()
        refreshItemsOnScheduler.clear()
        refreshItemsAlways.clear()
        schedulerDetails.clear()
    }

    /**
     * Packs the keys into a string array under "dataItems", the input each SdkContextScheduler
     * worker receives.
     */
    fun createInputData(dataItems: ArrayList<String>): Data{
        dataItems.toArray()
        var inputData: Data = Data.Builder()
                .putStringArray("dataItems", dataItems.toArray(emptyArray()))
                .build()
        return inputData
    }

    /****
     * get list of items that items that needs to be always refreshed
     * */
    fun getAttributesThatRequiresRefresh(){
        // Results are appended to the existing lists rather than replacing them, so the lists only
        // empty through clearVariables; an observerType other than the three below leaves the key
        // only in keysToBeCollected.
        val itemsToBeRefreshed = DataItemsUtils.getItemsToBeRefreshed()
        /*Prepare keys to be collected*/
        itemsToBeRefreshed.forEach { (key, _) ->
            keysToBeCollected.add(key)
        }

        /*Prepare items categorically that needs to be refreshed*/
        itemsToBeRefreshed.forEach { (key, datamember) ->
            when(datamember.observerType){
                "Observer" -> refreshItemsObserverCallback.add(key)
                "Scheduler" -> {
                    refreshItemsOnScheduler.add(key)
                    if(datamember.schedulerTimeout != null){
                        schedulerDetails[key] = datamember.schedulerTimeout!!
                    }
                    else{
                        schedulerDetails[key] = 4.0 //setting default duration for enrichment
                    }
                }
                "Always" -> refreshItemsAlways.add(key)
            }
        }
    }

    /**
     * Returns the backing list itself, so callers see the removal of device_geo_id and any later
     * clearing.
     */
    fun getDataItemsRequiringScheduler(): ArrayList<String>{
        return refreshItemsOnScheduler
    }

    fun getRefreshItemsAlwaysForEvent(): ArrayList<String>{
        return refreshItemsAlways
    }

    /**
     * This function will register all the required schedulers and callbacks to refresh the configuration attributes
     *
     * */
    fun registerListenersAndObservers() {
        // Schedulers are set before observers; the locale and timezone receivers are turned on by
        // enabling their components, while the telephony receiver is registered at runtime.
        if (refreshItemsOnScheduler.isNotEmpty()) {
            setSchedulerForRefreshingItems()
        }
        if (refreshItemsObserverCallback.isNotEmpty()) {
            if (refreshItemsObserverCallback.contains("device_os_locale")) {
                /*Attaching Locale Observer*/
                AnalyticsContext.getInstance().context.packageManager.setComponentEnabledSetting(
                    ComponentName(AnalyticsContext.getInstance().context, LocaleObserver::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
            }
            if(refreshItemsObserverCallback.contains("device_country_code")
                    || refreshItemsObserverCallback.contains("device_network_mccmnc")){
                registerTelephonyManagerObserver()
            }
            if(refreshItemsObserverCallback.contains("device_os_timezone_name")) {
                /*Attaching Timezone Observer*/
                AnalyticsContext.getInstance().context.packageManager.setComponentEnabledSetting(
                    ComponentName(AnalyticsContext.getInstance().context, TimezoneObserver::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
            }
        }
    }

    fun setSchedulerForRefreshingItems(){
        //geoId
        if(refreshItemsOnScheduler.contains("device_geo_id")){
            // device_geo_id gets its own periodic worker, scheduled only when the current state is
            // not ENQUEUED, so repeated init does not replace a pending worker.
            val geoWorkerStatus = AnalyticsContext.getInstance().scheduleManager.getWorkerInfo(GeoIDScheduler.TAG)
            if((geoWorkerStatus == null) || (geoWorkerStatus != WorkInfo.State.ENQUEUED)){
                // toLong truncates, so 4.0 gives 4, 0.5 gives 0, and an interval of 0 or less
                // skips scheduling.
                val recurringDurationForGeoID = schedulerDetails["device_geo_id"]?.toLong()
                if (recurringDurationForGeoID != null && recurringDurationForGeoID > 0L) {
                    AnalyticsContext.getInstance().scheduleManager.scheduleWorker(
                        WorkerBuilder(
                            tag = GeoIDScheduler.TAG,
                            workerClass = GeoIDScheduler::class.java,
                            isPeriodic = true,
                            intervalTimeInSeconds = recurringDurationForGeoID
                        )
                    )
                }
            }

            //remove GeoIP from scheduler list so that it is not set again in next steps
            refreshItemsOnScheduler.remove("device_geo_id")
            // Removing device_geo_id from both collections keeps the grouping below from also
            // adding it to a SdkContextScheduler worker.
            schedulerDetails.remove("device_geo_id")
        }

        if(!refreshItemsOnScheduler.isEmpty()) {
            // Example: keys a and b at 4.0 and c at 10.0 give {4.0: [a, b], 10.0: [c]}, so two
            // workers are built, each with its own key list.
            refreshItemsOnScheduler.forEach { items ->
                if (mapOfDuration.containsKey(schedulerDetails[items])) {
                    mapOfDuration[schedulerDetails[items]]?.add(items)
                } else {
                    // A key with no interval entry is skipped rather than grouped under null.
                    mapOfDuration.put(key = schedulerDetails[items] ?: return@forEach, value = arrayListOf(items))
                }
            }

            // Each tag embeds the Double key, for example ending in "with time:4.0", so unregister
            // must rebuild it from the same mapOfDuration keys.
            mapOfDuration.forEach{(key, value) ->
                val worker_status = AnalyticsContext.getInstance().scheduleManager.getWorkerInfo(SdkContextScheduler.TAG + " with time:${key}")
                // Schedules whenever the state is anything but ENQUEUED, including null when no
                // worker with that tag exists.
                if(worker_status != WorkInfo.State.ENQUEUED) {
                    AnalyticsContext.getInstance().scheduleManager.scheduleWorker(
                        WorkerBuilder(
                            tag = SdkContextScheduler.TAG + " with time:${key}",
                            workerClass = SdkContextScheduler::class.java,
                            isPeriodic = true,
                            intervalTimeInSeconds = key.toLong(),
                            inputData = createInputData(value)
                        )
                    )
                }
            }
        }

    }

    /**
     * This function will unregister all the required callbacks/observers/schedulers on uninit of the SDK
     *
     * */
    fun unregisterListenersAndObservers() {

        // The device_geo_id check covers the case where it was the only scheduler key, since
        // scheduling removed it from refreshItemsOnScheduler.
        if (refreshItemsOnScheduler.isNotEmpty() || keysToBeCollected.contains("device_geo_id")) {
            mapOfDuration.forEach{(key, value) ->
                AnalyticsContext.getInstance().scheduleManager.stopWorker(
                    SdkContextScheduler.TAG + " with time:${key}"
                )
            }
            // The geo worker is stopped whenever this block runs, whether or not it was scheduled.
            AnalyticsContext.getInstance().scheduleManager.stopWorker(
                GeoIDScheduler.TAG)
        }
        if (refreshItemsObserverCallback.isNotEmpty()) {
            // Components are disabled with DONT_KILL_APP, mirroring registration, so the host app
            // keeps running.
            if (refreshItemsObserverCallback.contains("device_os_locale")) {
                /*Detach Locale Observer*/
                AnalyticsContext.getInstance().context.packageManager.setComponentEnabledSetting(
                    ComponentName(AnalyticsContext.getInstance().context, LocaleObserver::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
            }
            if(refreshItemsObserverCallback.contains("device_country_code")
                    ||
                refreshItemsObserverCallback.contains("device_network_mccmnc")){
                // The flag stays false when permission was missing at registration, so no receiver
                // is unregistered then.
                if(SharedPrefUtils.getBoolean(analyticsContext,"TelephonyManagerIsRegistered",false)) {
                    analyticsContext.unregisterReceiver(telephonyManagerObserver)
                    SharedPrefUtils.setBoolean(analyticsContext,"TelephonyManagerIsRegistered",false)
                }
            }

            if(refreshItemsObserverCallback.contains("device_os_timezone_name")) {
                /*Detach Timezone Observer*/
                AnalyticsContext.getInstance().context.packageManager.setComponentEnabledSetting(
                    ComponentName(AnalyticsContext.getInstance().context, TimezoneObserver::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
            }
        }
        // Lists are cleared after unregistering so that a later init starts from empty lists.
        clearVariables()
    }
 }
