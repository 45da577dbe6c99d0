/*
 * Holds a section title and a list of update protection cards as Compose MutableState, so writing
 * either one recomposes its readers.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.runtime.MutableState
import com.android.mcafee.dashboard.model.SectionTitle
import com.android.mcafee.dashboard.model.UpdateProtectionCard

data class UpdateDashboardProtectionMenuCard(
    val sectionTitle: MutableState<SectionTitle>,
    val updateProtectionMenuCardList : MutableState<List<UpdateProtectionCard>>
)
