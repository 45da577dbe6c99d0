/*
 * Pairs the discover more header with its card list, each in a separate Compose MutableState.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.runtime.MutableState
import com.android.mcafee.dashboard.model.DiscoverMoreCard

/**
 * Header and list can be replaced independently; composables reading either value recompose when
 * it changes.
 */
data class DiscoverMoreMenuCard(val discoverMoreHeader: MutableState<DiscoverMoreHeader>,
                                val discoverMoreCardList: MutableState<List<DiscoverMoreCard>>) {
}
