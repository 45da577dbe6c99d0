/*
 * Declares the local storage contract for geofence sync: the last sync time, a sync-enabled flag
 * and the stored geoId-to-campaignId pairs, plus read-only access to the base request, push id,
 * SDK status and storage permission.
 */
package com.moengage.geofence.internal.repository.local

import com.moengage.core.exceptions.InvalidEncryptionKeyException
import com.moengage.core.internal.model.network.BaseRequest
import com.moengage.geofence.internal.model.GeofenceIdentifiers
import org.json.JSONException

interface LocalRepository {

    /**
     * Can throw when the encryption key is invalid or when stored JSON cannot be parsed.
     */
    @Throws(InvalidEncryptionKeyException::class, JSONException::class)
    fun baseRequest(): BaseRequest

    fun getPushId(): String

    fun getLastSyncTime(): Long

    fun storeLastSyncTime(lastSyncTime: Long)

    fun storeIsGeofenceSyncEnabled(isGeofenceSyncEnabled: Boolean)

    fun isGeofenceSyncEnabled(): Boolean

    @Throws(JSONException::class)
    fun storeFenceIdentifiers(identifiers: List<GeofenceIdentifiers>)

    @Throws(JSONException::class)
    fun getFenceIdentifiers(): List<GeofenceIdentifiers>

    @Throws(JSONException::class)
    fun isSdkEnabled(): Boolean

    fun isStorageAndAPICallEnabled(): Boolean
}
