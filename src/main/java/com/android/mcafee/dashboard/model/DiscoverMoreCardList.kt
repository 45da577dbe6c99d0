/*
 * Groups a section title, a top icon and a mutable list of discover-more cards into one Card.
 */
package com.android.mcafee.dashboard.model

/**
 * DiscoverMore card list.
 */
class DiscoverMoreCardList(
    val sectionTitle: SectionTitle,
    val topIcon: CardDrawable,
    val discoverMoreCardList: MutableList<DiscoverMoreCard> = mutableListOf()
) : Card() {

    /**
     * Logs only the list's size, not the cards.
     */
    override fun toString(): String {
        return "DiscoverMoreCards[" +
                "${super.toString()}, " +
                "$sectionTitle, " +
                "${discoverMoreCardList.size}, " +
                "$topIcon]"
    }
}
