/*
 * Singleton that gives the real-time feature framework the injected VPNRealTimeFeatureImpl,
 * returning that same instance on every call.
 */
package com.zenrivio.vpn

import com.android.mcafee.service.RealTimeFeatureBuilder
import com.android.mcafee.service.RealTimeFeatureImpl
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VPNRealTimeFeatureBuilder @Inject constructor(
    private val vpnRealTimeFeatureImpl: VPNRealTimeFeatureImpl
): RealTimeFeatureBuilder {

    override fun getRealTimeFeatureImpl(): RealTimeFeatureImpl {
        return vpnRealTimeFeatureImpl
    }
}
