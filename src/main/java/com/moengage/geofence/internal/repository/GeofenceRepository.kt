/*
 * Presents the local and remote geofence repositories as one object by implementing both
 * interfaces, and most overrides simply delegate. The two higher-level methods first check the
 * same chain of enable flags in isSyncAllowed. fetchGeofence builds a request from the base
 * request, the given location and the current foreground state, then sends it. On success it
 * records the sync time and returns the campaigns; on failure or when disabled it throws.
 * geofenceHit sends a hit the same way, but it logs and swallows every error.
 */
package com.moengage.geofence.internal.repository

import com.moengage.core.internal.exception.NetworkRequestDisabledException
import com.moengage.core.internal.exception.NetworkRequestFailedException
import com.moengage.core.internal.global.GlobalState
import com.moengage.core.internal.model.NetworkResult
import com.moengage.core.internal.model.ResultFailure
import com.moengage.core.internal.model.ResultSuccess
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.network.BaseRequest
import com.moengage.core.internal.utils.currentMillis
import com.moengage.core.model.GeoLocation
import com.moengage.geofence.internal.model.CampaignData
import com.moengage.geofence.internal.model.GeoCampaign
import com.moengage.geofence.internal.model.GeofenceFetchRequest
import com.moengage.geofence.internal.model.GeofenceHitRequest
import com.moengage.geofence.internal.model.GeofenceIdentifiers
import com.moengage.geofence.internal.repository.local.LocalRepository
import com.moengage.geofence.internal.repository.remote.RemoteRepository

internal class GeofenceRepository(
    private val remoteRepository: RemoteRepository,
    private val localRepository: LocalRepository,
    private val sdkInstance: SdkInstance
) : LocalRepository, RemoteRepository {

    /**
     * Prefix for the error logs written from geofenceHit.
     */
    private val logTag = "Geofence_3.1.0_GeofenceRepository"

    override fun isGeofenceSyncEnabled(): Boolean {
        return localRepository.isGeofenceSyncEnabled()
    }

    override fun storeIsGeofenceSyncEnabled(isGeofenceSyncEnabled: Boolean) {
        localRepository.storeIsGeofenceSyncEnabled(isGeofenceSyncEnabled)
    }

    override fun getLastSyncTime(): Long {
        return localRepository.getLastSyncTime()
    }

    override fun storeLastSyncTime(lastSyncTime: Long) {
        localRepository.storeLastSyncTime(lastSyncTime)
    }

    override fun baseRequest(): BaseRequest {
        return localRepository.baseRequest()
    }

    override fun fetchGeofence(request: GeofenceFetchRequest): NetworkResult {
        return remoteRepository.fetchGeofence(request)
    }

    override fun geofenceHit(request: GeofenceHitRequest): NetworkResult {
        return remoteRepository.geofenceHit(request)
    }

    /**
     * Nothing is caught here. A disabled sync throws NetworkRequestDisabledException and a
     * ResultFailure throws NetworkRequestFailedException, so callers must handle both.
     */
    fun fetchGeofence(lastKnownLocation: GeoLocation): CampaignData {

            if (!isSyncAllowed()) {
                throw NetworkRequestDisabledException("Account/SDK disabled")
            }
            val request = GeofenceFetchRequest(
                request = baseRequest(),
                location = lastKnownLocation,
                isForeground = GlobalState.isForeground()
            )
            // This call resolves to the override that takes a GeofenceFetchRequest and forwards to
            // the remote repository. It is not recursion, because the parameter types differ.
            return when(val result = fetchGeofence(request)) {
                is ResultSuccess -> {
                    //update the last sync time here.
                    storeLastSyncTime(currentMillis())
                    // The as-cast assumes the success data is CampaignData; any other type throws
                    // ClassCastException to the caller. By this point the sync time has already
                    // been stored.
                    result.data as CampaignData
                }
                is ResultFailure -> {
                    // A failed call leaves the stored last sync time unchanged.
                    throw NetworkRequestFailedException("API Sync failed")
                }
            }
    }

    /**
     * The returned NetworkResult is not used, so callers cannot tell whether the hit was accepted.
     */
    fun geofenceHit(geoId: String, transitionType: String, isForeground: Boolean) {

        try {
            // Throwing inside the try sends the disabled case down the same logging path as
            // network errors, so it never reaches the caller.
            if (!isSyncAllowed()) {
                throw NetworkRequestDisabledException("Account/SDK disabled")
            }
            val request =
                GeofenceHitRequest(baseRequest(), isForeground, transitionType, geoId, getPushId())
            geofenceHit(request)
        } catch (e: Throwable) {
            // Any Throwable is logged at level 1 with the tag prefix and then dropped.
            sdkInstance.logger.log(1, e, message = {
                "$logTag geofenceHit() : "
            })
        }

    }

    /**
     * Geofence module supports following configurations
     * Sdk is enabled
     * Application is enabled from UI
     * Module status is enabled
     * Geofence sync is enabled
     * Storage and network call config is enabled
     */
    private fun isSyncAllowed(): Boolean {
        // Every check must pass, and evaluation stops at the first false. The order is the stored
        // SDK flag, the app and geofence-module flags from remote config, the stored geofence sync
        // flag, and then the storage and API-call flag.
        return isSdkEnabled() && sdkInstance.remoteConfig.isAppEnabled &&
                sdkInstance.remoteConfig.moduleStatus.isGeofenceEnabled && canSync() && isStorageAndAPICallEnabled()
    }
    override fun isSdkEnabled(): Boolean {
        return localRepository.isSdkEnabled()
    }
    override fun isStorageAndAPICallEnabled(): Boolean {
        return localRepository.isStorageAndAPICallEnabled()
    }
    /**
     * Returns the stored geofence sync flag unchanged.
     */
    fun canSync(): Boolean {
        return isGeofenceSyncEnabled()
    }
    override fun getPushId(): String {
        return localRepository.getPushId()
    }
    override fun getFenceIdentifiers(): List<GeofenceIdentifiers> {
        return localRepository.getFenceIdentifiers()
    }

    fun getStoredGeoIds(): List<String> {
        // Keeps the stored order and any duplicates. For example, identifiers (g1,c1) and (g2,c1)
        // give [g1, g2], and an empty store gives an empty list.
        return getFenceIdentifiers().let { list ->
            if(list.isEmpty()) emptyList() else list.map { it.geoId }
        }
    }

    override fun storeFenceIdentifiers(identifiers: List<GeofenceIdentifiers>) {
        localRepository.storeFenceIdentifiers(identifiers)
    }

    fun storeFencesInfo(campaigns: List<GeoCampaign>) {
        // Only the ids are kept, so radius, location and timing values are not saved here.
        val identifiers = campaigns.map {
            GeofenceIdentifiers(it.geoId,it.campaignId)
        }
        storeFenceIdentifiers(identifiers)
    }
}
