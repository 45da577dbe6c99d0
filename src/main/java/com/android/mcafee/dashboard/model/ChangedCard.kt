package com.android.mcafee.dashboard.model

/**
 * Data Structure for Card ViewModel signal to update selected data in Card component
 */
abstract class ChangedCard(
    val cardContext: CardContext
): ChangedCardWithNoContext {
    /**
     * Subclasses embed this string to show the card context.
     */
    override fun toString() = "ChangedCard[$cardContext]"
}
