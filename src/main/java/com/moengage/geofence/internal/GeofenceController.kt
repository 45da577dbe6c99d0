/*
 * Registers device geofences for campaigns fetched from the server, and turns geofence transition
 * broadcasts into analytics events. Both onStartGeofenceMonitoring and onAppOpen check fence
 * permission, skip the work when fences were synced within the last 15 minutes, read the last
 * known location and pass it to fetchAndUpdateFences. That method runs a background job which
 * fetches campaigns, sets fencesSynced, replaces the registered fences through setGeofence and
 * stores the campaign info. onGeofenceHit first offers the hit to registered listeners; if none
 * consumes it, it maps each triggering fence back to a stored campaign and tracks an event.
 */
package com.moengage.geofence.internal

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Build
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.moengage.core.LogLevel
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.global.GlobalState
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.accountMetaForInstance
import com.moengage.core.internal.utils.currentMillis
import com.moengage.core.model.GeoLocation
import com.moengage.geofence.internal.model.GeoCampaign
import com.moengage.geofence.internal.model.GeofenceIdentifiers
import com.moengage.geofence.model.GeofenceData
import org.json.JSONException

internal class GeofenceController(private val sdkInstance: SdkInstance) {
    /**
     * Kept only in memory and set only after a successful fetch, so the first call on a new
     * controller always syncs, whatever the stored last sync time.
     */
    private var fencesSynced = false
    private val tag = "Geofence_3.1.0_GeofenceController"

    @SuppressLint("MissingPermission")
    fun onStartGeofenceMonitoring(context: Context) {
        sdkInstance.logger.log { "$tag onStartGeofenceMonitoring() : " }
        if (!Evaluator().hasPermissionForSettingFences(context)) {
            return
        }

        val repository = GeofenceInstanceProvider.getRepositoryForInstance(context, sdkInstance)
        // Despite the name, this is the earliest time the next sync is allowed: last sync plus
        // 900,000 ms. For example, a last sync at 1,000,000 gives 1,900,000, so a call at
        // 1,500,000 returns early when fencesSynced is true.
        val timeSinceLastSync: Long = repository.getLastSyncTime() + 15 * 60 * 1000L
        if (fencesSynced && timeSinceLastSync > currentMillis()) {
            return
        }

        val fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
        fusedLocationClient.lastLocation.addOnCompleteListener { task ->
            try {
                sdkInstance.logger.log { "$tag onStartGeofenceMonitoring() : Location fetch complete" }
                // With no cached location the fetch still happens, using (0.0, 0.0).
                var geoLocation = GeoLocation(0.0, 0.0)
                // Reading result from a failed task throws; the catch below logs it and no fetch
                // happens.
                val location = task.result
                if (location != null) {
                    geoLocation = GeoLocation(latitude = location.latitude, longitude = location.longitude)
                }
                sdkInstance.logger.log { "$tag onStartGeofenceMonitoring() : Location: $geoLocation" }
                fetchAndUpdateFences(context, geoLocation)
            } catch (e: Throwable) {
                sdkInstance.logger.log(LogLevel.ERROR, e) { "$tag onStartGeofenceMonitoring() : " }
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun onAppOpen(context: Context) {
        sdkInstance.logger.log { "$tag onAppOpen() : " }
        if (!Evaluator().hasPermissionForSettingFences(context)) {
            return
        }

        val repository = GeofenceInstanceProvider.getRepositoryForInstance(context, sdkInstance)
        val timeSinceLastSync: Long = repository.getLastSyncTime() + 15 * 60 * 1000L
        if (fencesSynced && timeSinceLastSync > currentMillis()) {
            return
        }

        val fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
        // Same flow as onStartGeofenceMonitoring; only the log text differs.
        fusedLocationClient.lastLocation.addOnCompleteListener { task ->
            try {
                sdkInstance.logger.log { "$tag onAppOpen() : Location fetch complete" }
                var geoLocation = GeoLocation(0.0, 0.0)
                val location = task.result
                if (location != null) {
                    geoLocation = GeoLocation(location.latitude, location.longitude)
                }
                sdkInstance.logger.log { "$tag onAppOpen() : Location: $geoLocation" }
                fetchAndUpdateFences(context, geoLocation)
            } catch (e: Throwable) {
                sdkInstance.logger.log(LogLevel.ERROR, e) { "$tag onAppOpen() : " }
            }
        }
    }

    private fun fetchAndUpdateFences(context: Context, location: GeoLocation) {
        // The fetch and fence registration run on the SDK's task handler, off the caller's thread.
        sdkInstance.taskHandler.execute(Job("GEOFENCE_FETCH", true) {
           try {
               val repository = GeofenceInstanceProvider.getRepositoryForInstance(context, sdkInstance)
               val geofenceResponse = repository.fetchGeofence(location)
               val campaigns = geofenceResponse.campaigns
               sdkInstance.logger.log { "$tag fetchAndUpdateFences() : Campaigns: $campaigns" }
               // The flag and the module manager are updated before fences are registered, so a
               // failed registration still suppresses syncs for the next 15 minutes.
               fencesSynced = true
               GeofenceModuleManager.getInstance().onFencesSynced(context)
               setGeofence(context, campaigns)
               // Storing comes after setGeofence because removeGeofence inside it reads the stored
               // IDs, which must still name the previously registered fences when they are
               // removed.
               repository.storeFencesInfo(campaigns)
           } catch (e: Throwable) {
               if (e is NetworkRequestDisabledException) {
                   sdkInstance.logger.log(
                       LogLevel.ERROR,
                   ) { "$tag fetchAndUpdateFences() : Account or SDK Disabled." }
               } else {
                   sdkInstance.logger.log(LogLevel.ERROR, e) { "$tag fetchAndUpdateFences() : " }
               }
           }
        })
    }

    /**
     * Remove all the fences that are registered on the device via this sdk.
     */
    @Throws(JSONException::class)
    fun removeGeofence(context: Context) {
        val repository = GeofenceInstanceProvider.getRepositoryForInstance(context, sdkInstance)
        // These IDs come from the last stored campaign set; an empty set means there is nothing to
        // remove.
        val requestId = repository.getStoredGeoIds()
        if (requestId.isEmpty()) {
            return
        }
        val geofencingClient = LocationServices.getGeofencingClient(context)
        geofencingClient.removeGeofences(requestId)
    }

    @SuppressLint("MissingPermission")
    fun setGeofence(context: Context, campaigns: List<GeoCampaign>) {
        try {
            // An empty list returns before removal, so old fences stay registered, while the
            // caller still stores the empty list afterwards.
            if (campaigns.isEmpty()) {
                return
            }
            val geofences = createGeofences(campaigns)

            // remove already added fences
            removeGeofence(context)
            // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every call.
            // FLAG_MUTABLE on S and later lets location services add the geofence event extras to
            // the intent.
            val pendingIntent = PendingIntent.getBroadcast(
                context, 0, Intent(context, GeoFenceBroadcastReceiver::class.java),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            )

            // Register the geofence information to the API
            val geofencingRequest = GeofencingRequest.Builder()
                .addGeofences(geofences)
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER or GeofencingRequest.INITIAL_TRIGGER_DWELL)
                .build()

            // Registration completes asynchronously; a failure is only logged, and the exception
            // is neither logged nor rethrown.
            LocationServices.getGeofencingClient(context)
                .addGeofences(geofencingRequest, pendingIntent)
                .addOnSuccessListener { sdkInstance.logger.log { "$tag setGeofence() : Fences set" } }
                .addOnFailureListener { e ->
                    sdkInstance.logger.log { "$tag setGeofence() : Fences could not be set" }
                }
        } catch (e: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, e) { "$tag setGeofence() : " }
        }
    }

    private fun createGeofences(campaigns: List<GeoCampaign>): List<Geofence> {
        val geofences = ArrayList<Geofence>(campaigns.size)
        for (campaign in campaigns) {
            val builder: Geofence.Builder = Geofence.Builder()
                .setCircularRegion(campaign.location.latitude, campaign.location.longitude, campaign.radius)
                .setRequestId(campaign.requestId)
                .setTransitionTypes(campaign.transitionType)

            builder.setExpirationDuration(campaign.expiryDuration)
            // The value -1 marks the option as unset, which leaves the platform default in place;
            // the same applies to responsiveness.
            if (campaign.loiteringDelay != -1) {
                builder.setLoiteringDelay(campaign.loiteringDelay)
            }
            if (campaign.responsiveness != -1) {
                builder.setNotificationResponsiveness(campaign.responsiveness)
            }
            geofences.add(builder.build())
        }
        return geofences
    }

    fun onGeofenceHit(context: Context, intent: Intent) {
        try {
            sdkInstance.logger.log { "$tag onGeofenceHit() : " }
            val geofenceData = GeofenceData(accountMetaForInstance(sdkInstance), intent)
            var processed = false
            // Every listener is called even after one returns true, because the call is the
            // right-hand operand of the non-short-circuit or. An exception from one listener is
            // logged and does not stop the others.
            for (listener in GeofenceInstanceProvider.getCacheForInstance(sdkInstance).getListeners()) {
                try {
                    processed = processed or listener.geofenceHit(geofenceData)
                } catch (e: Throwable) {
                    sdkInstance.logger.log(LogLevel.ERROR, e) { "$tag onGeofenceHit() : " }
                }
            }
            if (processed) {
                return
            }
            // A missing event, missing triggering fences or an unrecognised transition ends
            // processing without tracking.
            val geofencingEvent: GeofencingEvent = GeofencingEvent.fromIntent(intent) ?: return
            val fences: List<Geofence> = geofencingEvent.getTriggeringGeofences() ?: return
            val transitionName = getTransitionName(geofencingEvent.getGeofenceTransition()) ?: return
            val geoIds = GeofenceInstanceProvider.getRepositoryForInstance(context, sdkInstance).getFenceIdentifiers()
            for (fence in fences) {
                sdkInstance.logger.log { "$tag onGeofenceHit() : Processing fence: $fence" }
                // The geo ID is the text after the first underscore, so "abc_123" gives "123".
                // With no underscore, indexOf is -1 and the whole ID is used.
                val geoId = fence.requestId.substring(fence.requestId.indexOf('_') + 1)
                // the identifier is used only when exactly one stored entry matches
                var requestedFence: GeofenceIdentifiers? = null
                var fenceFound = false
                // No match, or two or more matches, leaves requestedFence null; only a single
                // match is used.
                for (geoFenceIdentifier in geoIds) {
                    if (geoFenceIdentifier.geoId == geoId) {
                        if (fenceFound) {
                            requestedFence = null
                            break
                        } else {
                            requestedFence = geoFenceIdentifier
                            fenceFound = true
                        }
                    }
                }
                if (requestedFence == null) {
                    // This returns rather than continuing, so the remaining fences in the same
                    // event are not processed.
                    return
                }
                trackGeofenceHit(context, requestedFence.campaignId, transitionName, geofencingEvent.getTriggeringLocation(), geoId)
                // The repository records the hit together with whether the app is in the
                // foreground.
                GeofenceInstanceProvider.getRepositoryForInstance(context, sdkInstance).geofenceHit(geoId, transitionName, GlobalState.isForeground)
            }
        } catch (e: Throwable) {
            if (e is NetworkRequestDisabledException) {
                sdkInstance.logger.log(
                    LogLevel.ERROR,
                ) { "$tag onGeofenceHit() : Account or SDK Disabled." }
            } else {
                sdkInstance.logger.log(LogLevel.ERROR, e) { "$tag onGeofenceHit() : " }
            }
        }
    }

    /**
     * Maps the platform transition constants to event names; any other value gives null, which
     * makes onGeofenceHit stop.
     */
    private fun getTransitionName(geoFenceTransition: Int): String? {
        return when (geoFenceTransition) {
            Geofence.GEOFENCE_TRANSITION_ENTER -> "enter"
            Geofence.GEOFENCE_TRANSITION_EXIT -> "exit"
            Geofence.GEOFENCE_TRANSITION_DWELL -> "dwell"
            else -> null
        }
    }

    private fun trackGeofenceHit(
        context: Context,
        campaignId: String,
        transitionType: String,
        triggerAt: Location?,
        geoID: String
    ) {
        // The location may be null and is passed as-is. The event is marked non-interactive and
        // tracked under this SDK instance's ID.
        val properties = Properties()
        properties.addAttribute("campaign_id", campaignId)
            .addAttribute("transition_type", transitionType)
            .addAttribute("trigger_location", triggerAt)
            .addAttribute("geo_id", geoID)
            .setNonInteractive()
        MoEAnalyticsHelper.trackEvent(context, "MOE_GEOFENCE_HIT", properties, sdkInstance.instanceMeta.instanceId)
    }
}
