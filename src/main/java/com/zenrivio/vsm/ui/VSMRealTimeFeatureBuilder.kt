/*
 * Hands the real-time feature framework the injected VSMRealTimeFeatureImpl as its implementation;
 * as a singleton, this builder returns that same instance on every call.
 */
package com.zenrivio.vsm.ui

import com.android.mcafee.service.RealTimeFeatureBuilder
import com.android.mcafee.service.RealTimeFeatureImpl
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VSMRealTimeFeatureBuilder @Inject constructor(private val vsmRealTimeFeatureImpl: VSMRealTimeFeatureImpl) :
    RealTimeFeatureBuilder {

    override fun getRealTimeFeatureImpl(): RealTimeFeatureImpl {
        return vsmRealTimeFeatureImpl
    }

}
