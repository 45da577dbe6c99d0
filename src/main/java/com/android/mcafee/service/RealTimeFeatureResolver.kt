/*
 * Keeps one RealTimeFeatureImpl per RealTimeFeatures value. A later update replaces the earlier
 * entry, a lookup returns null when none is stored, and performCleanUp drops them all.
 */
package com.android.mcafee.service

class RealTimeFeatureResolver {

    private val realTimeFeatureImpls: MutableMap<RealTimeFeatures, RealTimeFeatureImpl> = mutableMapOf()

    fun updateRealTimeFeatureImpl(realTimeFeature: RealTimeFeatures, realTimeFeatureImpl: RealTimeFeatureImpl) {
        realTimeFeatureImpls[realTimeFeature] = realTimeFeatureImpl
    }

    fun getRealTimeFeatureImpl(realTimeFeature: RealTimeFeatures): RealTimeFeatureImpl? {
        return realTimeFeatureImpls[realTimeFeature]
    }

    fun performCleanUp() {
        realTimeFeatureImpls.clear()
    }
}
