/*
 * Hands the injected singleton Wi-Fi real-time feature to callers of the RealTimeFeatureBuilder
 * interface, returning the same instance each time.
 */
package com.zenrivio.wifi

import com.android.mcafee.service.RealTimeFeatureBuilder
import com.android.mcafee.service.RealTimeFeatureImpl
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WifiRealTimeFeatureBuilder  @Inject constructor(wifiRealTimeFeatureImpl: WifiRealTimeFeatureImpl): RealTimeFeatureBuilder {
    private val impl: WifiRealTimeFeatureImpl = wifiRealTimeFeatureImpl
    override fun getRealTimeFeatureImpl(): RealTimeFeatureImpl = impl
}
