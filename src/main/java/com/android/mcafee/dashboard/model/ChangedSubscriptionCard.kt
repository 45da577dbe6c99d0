/*
 * Changed-card variant that passes its context to ChangedCard and holds optional subscription
 * banner and floating cards, which toString prints after the parent's text.
 */
package com.android.mcafee.dashboard.model

class ChangedSubscriptionCard constructor(
    cardContext: CardContext,
    val subscriptionBannerCard: SubscriptionBannerCard?,
    val subscriptionFloatingCard: SubscriptionFloatingCard?
) : ChangedCard(cardContext) {
    override fun toString(): String {
        return "ChangedSubscriptionCard[${super.toString()}, " +
                "$subscriptionBannerCard, $subscriptionFloatingCard]"
    }
}
