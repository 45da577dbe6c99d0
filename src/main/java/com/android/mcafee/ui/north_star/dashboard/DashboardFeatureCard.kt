/*
 * Pairs a section title with its feature cards, each held in Compose MutableState so that
 * composables reading them recompose on change.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.runtime.MutableState
import com.android.mcafee.dashboard.model.FeatureCard
import com.android.mcafee.dashboard.model.SectionTitle

data class DashboardFeatureCard(
    val sectionTitle: MutableState<SectionTitle>,
    val featureCardMenuList: MutableState<List<FeatureCard>>
)
