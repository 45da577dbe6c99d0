/*
 * Groups a section title with its protection menu cards, each wrapped in MutableState so that any
 * reading composable recomposes when either is replaced.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.runtime.MutableState
import com.android.mcafee.dashboard.model.ProtectionMenuCard
import com.android.mcafee.dashboard.model.SectionTitle

data class DashboardProtectionMenuCard(
    val sectionTitle: MutableState<SectionTitle>,
    val protectionMenuCardList: MutableState<List<ProtectionMenuCard>>
)
