package com.android.mcafee.dashboard.model

/**
 * Dashboard header card that pairs a section title with the context and action handed to
 * CardWithContext.
 */
data class DashboardTitle(
    val sectionTitle: SectionTitle,
    val titleCardContext: CardContext,
    val titleCardAction: CardAction
) : CardWithContext(titleCardContext, titleCardAction) {
    /**
     * Needs all three to hold: the same type, a passing base comparison, and equal inner
     * sectionTitle text.
     */
    override fun isSame(other: CardWithContext?): Boolean {
        val card = other is DashboardTitle
        if (!card) return false

        if (!super.isSame(other)) return false

        val dash = if (card) other as DashboardTitle else null
        return (dash?.sectionTitle?.sectionTitle == sectionTitle.sectionTitle)
    }

    override fun toString(): String {
        return "DashTitle[${sectionTitle}]"
    }
}
