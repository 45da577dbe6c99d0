/*
 * Pairs a card context with an optional protection menu card inside ChangedFeatureCard.
 */
package com.android.mcafee.dashboard.model

data class ChangedProtectionMenuCardWithContext constructor(
    val cardContext: CardContext, val protectionMenuCard: ProtectionMenuCard?)
