// Stand-in for the marketing SDK's real-time trigger network access: the registry does not serve the library. The
// network is not rebuilt.
package com.moengage.rtt.internal.repository.remote

import com.moengage.core.internal.authorization.AuthorizationHandler
import com.moengage.core.internal.model.SdkInstance

internal class ApiManager(private val sdkInstance: SdkInstance, private val authorizationHandler: AuthorizationHandler)

internal class RemoteRepositoryImpl(private val sdkInstance: SdkInstance, private val apiManager: ApiManager)
