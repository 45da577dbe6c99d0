package com.android.mcafee.navigation.handlers

import com.android.mcafee.features.Feature

/**
 * Navigation adapter which specifically tests [Feature]
 */
interface NavigationFeatureAdapter : NavigationAdapter {

    /**
     * Returns [Feature] for navigation
     */
    val feature: Feature

}
