/*
 * Contract for checking feature visibility, enabled state and limits, and for loading feature
 * definitions from JSON strings.
 */
package com.android.mcafee.features

import kotlin.Pair

interface FeatureManager {

    fun isFeaturesVisible(features: List<Feature>): Boolean

    fun isFeatureVisible(feature: Feature): Boolean

    fun isFeautresEnabled(features: List<Feature>): Boolean

    /**
     * The second value names the enabler behind the result; the Ext form returns a list of
     * enablers instead.
     */
    fun isFeatureEnabled(feature: Feature): Pair<Boolean, FeatureEnabler>

    fun isFeatureEnabledExt(feature: Feature): Pair<Boolean, List<FeatureEnabler>>

    fun getVisibleFeatureName(features: List<Feature>): Feature

    fun getFeatureData(feature: Feature): FeatureDetails?

    fun getLimit(feature: Feature): String?

    fun getDisplayLimit(feature: Feature): String?

    fun updateFeaturesDefinition(fdJson: String)

    fun updateEinsteinFeatureListData(einsteinFeatureListJson: String)

    /**
     * check if user is authenticated or not
     */
    fun isUserAuthenticated(): Boolean
}
