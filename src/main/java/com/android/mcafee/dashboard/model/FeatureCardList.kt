/*
 * Pairs a section title with a mutable list of feature cards as one Card.
 */
package com.android.mcafee.dashboard.model

/**
 * Feature card list.
 */
class FeatureCardList(
    val sectionTitle: SectionTitle,
    val featureCardList: MutableList<FeatureCard> = mutableListOf()
) : Card() {
    /**
     * Logs the list's size rather than its cards.
     */
    override fun toString(): String {
        return "FeatureCards[" +
                "${super.toString()}, " +
                "$sectionTitle, " +
                "${featureCardList.size}]"
    }
}
