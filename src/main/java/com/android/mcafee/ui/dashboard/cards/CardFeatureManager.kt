/*
 * Resolves a card id string to the Feature that card belongs to.
 */
package com.android.mcafee.ui.dashboard.cards

import com.android.mcafee.features.Feature

interface CardFeatureManager {
    fun getCardFeature(id: String): Feature
}
