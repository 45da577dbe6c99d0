/*
 * Meets the provider contract by forwarding each property to AppStateManager or UserInfoProvider
 * on every read, so values follow those sources and are not cached. The country code is the
 * injected dialing code, and the platform is a constant.
 */
package com.zenrivio.ispsdk.provider

import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import javax.inject.Inject

 /**
  * dialingCode is a plain String constructor argument, so the injection graph must provide a
  * binding that supplies it.
  */
 class ExternalDependencyProviderImpl @Inject
 constructor(val appStateManager: AppStateManager, val dialingCode: String, val userInfoProvider: UserInfoProvider) :
    ExternalDependencyProvider {

    override val productCspAppKey: String
        get() = appStateManager.cspAppKey

    override val productCspSharedKey: String
        get() = appStateManager.cspAppSecret

    override val deviceId: String
        get() = appStateManager.cspClientId

    // locale and culture both read userInfoProvider.culture, so they always return the same value.
    override val locale: String
        get() = userInfoProvider.culture

    override val affId: String
        get() = appStateManager.affId
    override val countryCode: String
        get() =  dialingCode
    override val cSPAppId: String
        get() = appStateManager.cspAppId

    override val platform: String
        get() = "Android"

    override val culture: String
        get() = userInfoProvider.culture

    // Reads and writes both go straight to AppStateManager, which keeps the stored value.
    override var purchaseSubmitToIspFailedTime: Long
        get() = appStateManager.purchaseSubmitToIspFailedTime
        set(value) {
            appStateManager.purchaseSubmitToIspFailedTime = value
        }
}
