// Stand-in for the marketing SDK's internal core helpers: the registry does not serve the library. Marketing is not
// rebuilt: one local SDK instance per app id, no network, storage in memory.
package com.moengage.core.internal

import android.content.Context
import com.moengage.core.internal.authorization.AuthorizationHandler
import com.moengage.core.internal.model.InstanceMeta
import com.moengage.core.internal.model.PushTokens
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.SdkStatus
import com.moengage.core.internal.model.database.DataAccessor

object SdkInstanceManager {
    private val instances = LinkedHashMap<String, SdkInstance>()

    val allInstances: Map<String, SdkInstance>
        get() = synchronized(instances) { LinkedHashMap(instances) }

    val defaultInstance: SdkInstance?
        get() = synchronized(instances) { instances.values.firstOrNull() }

    fun initialise(appId: String): SdkInstance = synchronized(instances) {
        instances.getOrPut(appId) { SdkInstance(InstanceMeta(appId)) }
    }
}

object CoreInternalHelper {
    private val dataAccessors = HashMap<String, DataAccessor>()

    fun getAuthorizationHandlerInstance(context: Context, sdkInstance: SdkInstance): AuthorizationHandler =
        AuthorizationHandler(sdkInstance)

    fun getDataAccessor(context: Context, sdkInstance: SdkInstance): DataAccessor = synchronized(dataAccessors) {
        dataAccessors.getOrPut(sdkInstance.instanceMeta.instanceId) { DataAccessor() }
    }

    fun getPushTokens(context: Context, sdkInstance: SdkInstance): PushTokens = PushTokens("")

    fun getSdkStatus(context: Context, sdkInstance: SdkInstance): SdkStatus = SdkStatus(false)

    /** Always false: the stand-in sends nothing. */
    fun isStorageAndAPICallEnabled(context: Context, sdkInstance: SdkInstance): Boolean = false
}
