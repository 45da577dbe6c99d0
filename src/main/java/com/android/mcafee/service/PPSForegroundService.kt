/*
 * Foreground service that, for a given RealTimeFeatures value, gets a builder from the injected
 * factory and passes the RealTimeFeatureImpl it produces to realTimeFeatureResolver. It logs under
 * its own TAG.
 */
package com.android.mcafee.service

import com.android.mcafee.common.RealTimeFeatureBuilderFactory
import com.android.mcafee.service.impl.McForegroundService
import com.zenrivio.android.debug.McLog
import dagger.android.AndroidInjection
import javax.inject.Inject

class PPSForegroundService : McForegroundService() {

    @Inject
    lateinit var realTimeFeatureBuilderFactory: RealTimeFeatureBuilderFactory

    override fun loadFeatureImpl(realTimeFeatures: RealTimeFeatures) {
        val featureBuilder = realTimeFeatureBuilderFactory.getRealTimeFeatureBuilder(realTimeFeatures)
        val realTimeFeatureImpl = featureBuilder.getRealTimeFeatureImpl()
        McLog.d(logTag, "loadFeatureImpl realTimeFeature = ${realTimeFeatures.name} featureImpl = $realTimeFeatureImpl")
        realTimeFeatureResolver.updateRealTimeFeatureImpl(realTimeFeatures, realTimeFeatureImpl)
    }

    protected override val logTag: String
        get() {
            return TAG
        }

    override fun onCreate() {
        // Injection comes before super.onCreate so that fields such as the factory are set before
        // the base class's onCreate runs and posts the foreground notification.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    companion object {
        private const val TAG = "PPSForegroundService"
    }
}
