/*
 * Implements the local repository on top of the core DataAccessor. Scalar sync state goes into its
 * preference store, and the fence identifiers are serialised to one JSON string in its key-value
 * store. Push token, SDK status and storage permission are read through CoreInternalHelper for the
 * given SDK instance.
 */
package com.moengage.geofence.internal.repository.local

import android.content.Context
import com.moengage.core.internal.CoreInternalHelper
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.database.DataAccessor
import com.moengage.core.internal.utils.getBaseRequest
import com.moengage.geofence.internal.model.GeofenceIdentifiers
import org.json.JSONObject

/**
 * Defaults returned when nothing has been stored yet, so a fresh install reads sync as disabled
 * and the last sync time as zero.
 */
const val DEFAULT_IS_GEO_SYNC_ENABLED = false
const val DEFAULT_LAST_SYNC_TIME = 0L

internal class LocalRepositoryImpl(
    private val context: Context,
    private val dataAccessor: DataAccessor,
    private val sdkInstance: SdkInstance
) : LocalRepository {

    override fun baseRequest() = context.getBaseRequest(sdkInstance)

    override fun getLastSyncTime(): Long {
        return dataAccessor.preference.getLong("last_geo_sync_time", DEFAULT_LAST_SYNC_TIME)
    }

    override fun storeLastSyncTime(lastSyncTime: Long) {
        dataAccessor.preference.putLong("last_geo_sync_time", lastSyncTime)
    }

    override fun isGeofenceSyncEnabled(): Boolean {
        return dataAccessor.preference.getBoolean(
            "is_geo_sync_enabled",
            DEFAULT_IS_GEO_SYNC_ENABLED
        )
    }

    override fun storeIsGeofenceSyncEnabled(isGeofenceSyncEnabled: Boolean) {
        dataAccessor.preference.putBoolean("is_geo_sync_enabled", isGeofenceSyncEnabled)
    }

    override fun storeFenceIdentifiers(identifiers: List<GeofenceIdentifiers>) {
        // Each identifier becomes one key in a single JSON object, e.g. [(g1, c1), (g2, c2)] is
        // stored as {"g1":"c1","g2":"c2"}, so a repeated geoId keeps only its last campaignId.
        val jsonObject = JSONObject()
        for (geofenceIdentifier in identifiers) {
            jsonObject.put(geofenceIdentifier.geoId, geofenceIdentifier.campaignId)
        }
        dataAccessor.keyValueStore.put("geo_list", jsonObject.toString())
    }

    override fun getFenceIdentifiers(): List<GeofenceIdentifiers> {
        // Returns an empty list when nothing was stored; a stored value that is not valid JSON
        // makes the constructor below throw JSONException.
        val store = dataAccessor.keyValueStore.get("geo_list") ?: return listOf()
        val mapJsonObject = JSONObject(store.value)
        val list = mutableListOf<GeofenceIdentifiers>()
        repeat(mapJsonObject.length()) { mapJsonObject.keys() }
        for (geoId in mapJsonObject.keys()) {
            val campaignId = mapJsonObject.getString(geoId)
            list.add(GeofenceIdentifiers(geoId, campaignId))
        }
        return list
    }

    override fun getPushId(): String {
        return CoreInternalHelper.getPushTokens(context, sdkInstance).fcmToken
    }

    override fun isSdkEnabled(): Boolean {
        return CoreInternalHelper.getSdkStatus(context, sdkInstance).isEnabled
    }

    override fun isStorageAndAPICallEnabled(): Boolean {
        return CoreInternalHelper.isStorageAndAPICallEnabled(context, sdkInstance)
    }
}
