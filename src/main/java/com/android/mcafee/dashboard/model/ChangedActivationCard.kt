package com.android.mcafee.dashboard.model

/**
 * Defn: Holds changed data of no contents in activation card type
 */
class ChangedActivationCard(
    cardContext: CardContext,
    val activationCard: ActivationCard?
) : ChangedCard(cardContext) {
    /**
     * Includes the parent string so the card context is logged with the activation card.
     */
    override fun toString() = "ChangedActivationCard[${super.toString()}, $activationCard]"
}
