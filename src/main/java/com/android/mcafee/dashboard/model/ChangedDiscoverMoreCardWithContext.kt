/*
 * Pairs a card's context with its changed, possibly null, discover-more card.
 */
package com.android.mcafee.dashboard.model

data class ChangedDiscoverMoreCardWithContext(
    val cardContext: CardContext,
    val discoverMoreCard: DiscoverMoreCard?
)
