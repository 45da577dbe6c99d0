/*
 * Pairs a card context with an optional update protection card inside ChangedFeatureCard.
 */
package com.android.mcafee.dashboard.model

data class ChangedUpdateProtectionCardWithContext constructor(
    val cardContext: CardContext, val updateProtectionCard: UpdateProtectionCard?)
