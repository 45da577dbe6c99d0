package com.android.mcafee.service

/**
 * Produces the RealTimeFeatureImpl that PPSForegroundService hands to its resolver.
 */
interface RealTimeFeatureBuilder {

    fun getRealTimeFeatureImpl(): RealTimeFeatureImpl

}
