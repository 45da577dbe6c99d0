// Stand-in for the marketing SDK's geofence instance provider: one repository and one cache per
// SDK instance, built from the checked-in geofence repository classes the way
// com.moengage.rtt.internal.RttInstanceProvider builds its own.
package com.moengage.geofence.internal

import android.content.Context
import com.moengage.core.internal.CoreInternalHelper
import com.moengage.core.internal.model.SdkInstance
import com.moengage.geofence.internal.repository.GeofenceRepository
import com.moengage.geofence.internal.repository.local.LocalRepositoryImpl
import com.moengage.geofence.internal.repository.remote.ApiManager
import com.moengage.geofence.internal.repository.remote.RemoteRepositoryImpl

internal object GeofenceInstanceProvider {

    private val repositories = LinkedHashMap<String, GeofenceRepository>()
    private val caches = LinkedHashMap<String, GeofenceCache>()

    fun getRepositoryForInstance(context: Context, sdkInstance: SdkInstance): GeofenceRepository {
        return repositories[sdkInstance.instanceMeta.instanceId] ?: synchronized(GeofenceInstanceProvider::class.java) {
            (repositories[sdkInstance.instanceMeta.instanceId] ?: GeofenceRepository(
                remoteRepository = RemoteRepositoryImpl(
                    sdkInstance, ApiManager(
                        sdkInstance, CoreInternalHelper.getAuthorizationHandlerInstance(context, sdkInstance)
                    )
                ),
                localRepository = LocalRepositoryImpl(
                    context,
                    CoreInternalHelper.getDataAccessor(context, sdkInstance),
                    sdkInstance
                ),
                sdkInstance = sdkInstance
            )).also {
                repositories[sdkInstance.instanceMeta.instanceId] = it
            }
        }
    }

    fun getCacheForInstance(sdkInstance: SdkInstance): GeofenceCache {
        return caches[sdkInstance.instanceMeta.instanceId] ?: synchronized(GeofenceInstanceProvider::class.java) {
            (caches[sdkInstance.instanceMeta.instanceId] ?: GeofenceCache()).also {
                caches[sdkInstance.instanceMeta.instanceId] = it
            }
        }
    }
}
