package com.android.mcafee.features

/**
 * Features enabler
 */
enum class FeatureEnabler {

    /**
     * Can be enabled by authentication
     */
    AUTHENTICATION,
    /**
     * Can be enabled based on an active subscription
     */
    SUBSCRIPTION,
    /**
     * Can be enabled/disabled based on auto renew flag
     */
    AUTO_RENEW,
    /**
     * Enabler is not specified for the feature
     */
    NONE,

    /**
     * Can be enabled based on an is_enabled field
     */
    IS_ENABLED
}
