/*
 * Keeps one RttRepository and one RttController per SDK instance, keyed by instance id and created
 * lazily on first request. Both maps are guarded by the class object lock. Later calls for the
 * same instance therefore return the same objects and share one RttCache, so state such as the
 * trigger events and last show time persists between events.
 */
package com.moengage.rtt.internal

import android.content.Context
import com.moengage.core.internal.CoreInternalHelper
import com.moengage.core.internal.model.SdkInstance
import com.moengage.rtt.internal.repository.RttCache
import com.moengage.rtt.internal.repository.RttRepository
import com.moengage.rtt.internal.repository.local.LocalRepositoryImpl
import com.moengage.rtt.internal.repository.remote.ApiManager
import com.moengage.rtt.internal.repository.remote.RemoteRepositoryImpl

internal object RttInstanceProvider {

    /**
     * Entries are never removed, so each repository and controller lasts as long as the process.
     */
    private val repositories = LinkedHashMap<String, RttRepository>()
    private val controllers = LinkedHashMap<String, RttController>()

    fun getRepositoryForInstance(context: Context, sdkInstance: SdkInstance): RttRepository {
        // Lookup and creation both run under the lock, so two threads never create two
        // repositories and no read of the plain LinkedHashMap overlaps a write.
        return synchronized(RttInstanceProvider::class.java) {
            (repositories[sdkInstance.instanceMeta.instanceId] ?: RttRepository(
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
                cache = RttCache(),
                sdkInstance = sdkInstance
            )).also {
                // The write also runs when the entry already existed, which only stores the same
                // object again.
                repositories[sdkInstance.instanceMeta.instanceId] = it
            }
        }
    }

    /**
     * Needs no Context, so the background sync task can fetch the controller with just the SDK
     * instance.
     */
    fun getControllerForInstance(sdkInstance: SdkInstance): RttController {
        // Same locked lookup as for repositories, one controller per instance id.
        return synchronized(RttInstanceProvider::class.java) {
            (controllers[sdkInstance.instanceMeta.instanceId] ?: RttController(
                sdkInstance = sdkInstance
            )).also { controllers[sdkInstance.instanceMeta.instanceId] = it }
        }
    }
}
