/*
 * Pairs a section title with a mutable list of protection menu cards as one Card.
 */
package com.android.mcafee.dashboard.model

/**
 * Protection Menu Card List.
 */
class ProtectionMenuCardList(
    val sectionTitle: SectionTitle,
    val protectionMenuCardList: MutableList<ProtectionMenuCard> = mutableListOf()
) : Card() {

    /**
     * Logs only the card count.
     */
    override fun toString(): String {
        return "ProtectMenuCards[" +
                "${super.toString()}, " +
                "$sectionTitle, " +
                "${protectionMenuCardList.size}]"
    }
}
