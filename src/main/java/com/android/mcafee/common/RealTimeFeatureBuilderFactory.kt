/*
 * Hands out one of three injected real-time feature builders for a given RealTimeFeatures value,
 * and is shared through injection as a singleton.
 */
package com.android.mcafee.common

import com.android.mcafee.service.RealTimeFeatureBuilder
import com.android.mcafee.service.RealTimeFeatures
import com.zenrivio.vpn.VPNRealTimeFeatureBuilder
import com.zenrivio.vsm.ui.VSMRealTimeFeatureBuilder
import com.zenrivio.wifi.WifiRealTimeFeatureBuilder
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RealTimeFeatureBuilderFactory @Inject constructor(
    private val wifiFeatureBuilder: WifiRealTimeFeatureBuilder,
    private val vsmFeatureBuilder: VSMRealTimeFeatureBuilder,
    private val vpnFeatureBuilder: VPNRealTimeFeatureBuilder
) {

    /**
     * WIFI and VSM map to their own builders; every other value falls to the else branch, so any
     * further enum entry also receives the VPN builder.
     */
    fun getRealTimeFeatureBuilder(feature: RealTimeFeatures): RealTimeFeatureBuilder {
        return when (feature) {
            RealTimeFeatures.WIFI -> wifiFeatureBuilder
            RealTimeFeatures.VSM -> vsmFeatureBuilder
            else -> vpnFeatureBuilder
        }
    }
}
