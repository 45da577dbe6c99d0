/*
 * Pairs a card context with an optional feature card, forming one entry of ChangedFeatureCard's
 * list.
 */
package com.android.mcafee.dashboard.model

data class ChangedFeatureCardWithContext constructor(
    val cardContext: CardContext, val featureCard: FeatureCard?) {
    override fun toString(): String {
        return "ChangeFCardWithCont[$cardContext, FCard:$featureCard]"
    }
}
