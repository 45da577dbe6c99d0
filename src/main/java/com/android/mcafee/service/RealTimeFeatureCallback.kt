package com.android.mcafee.service

/**
 * Told when a feature finishes initializing, and after each action it executes, whether that
 * action stopped it.
 */
interface RealTimeFeatureCallback {
    fun onRealTimeFeatureActionExecuted(feature: RealTimeFeatures, isFeatureStopped: Boolean)
    fun onRealTimeFeatureInitialized(feature: RealTimeFeatures)
}
