/*
 * Finds which sections of a dashboard feature-card snapshot differ from another snapshot. A
 * snapshot holds an optional feature-card list and optional protection-menu, update-protection and
 * discover-more cards. compare and isSame both use the same private per-section checks. In each
 * check, two nulls match and one null does not; otherwise card contexts and then single fields are
 * tested in a fixed order, and the check stops at the first difference. compare keeps the other
 * snapshot's section wherever a check fails and sets matching sections to null, so isEmpty on its
 * result means nothing changed.
 */
package com.android.mcafee.dashboard.model

class ChangedFeatureCard constructor(
    val featureCardsWithContext: List<ChangedFeatureCardWithContext>?,
    val protectionMenuCardWithContext: ChangedProtectionMenuCardWithContext?,
    val updateProtectionCardWithContext: ChangedUpdateProtectionCardWithContext?,
    val discoverMoreCardWithContext: ChangedDiscoverMoreCardWithContext?
) : ChangedCardWithNoContext {

    /**
     * Two nulls count as equal and exactly one null counts as different; only when both are
     * present does CardActionDetailWithCaption.isSame decide.
     */
    private fun isSameActionDetail(
        cardActionDetailWithCaption: CardActionDetailWithCaption?,
        otherCardActionDetailWithCaption: CardActionDetailWithCaption?
    ): Boolean {
        return (cardActionDetailWithCaption == null && otherCardActionDetailWithCaption == null) ||
                (cardActionDetailWithCaption != null && otherCardActionDetailWithCaption != null &&
                        cardActionDetailWithCaption.isSame(otherCardActionDetailWithCaption))
    }

    /**
     * Takes non-null details, so callers reach it only after both enclosing cards are known to be
     * non-null.
     */
    private fun isSameCardDetail(cardDetail: CardDetail, otherCardDetail: CardDetail): Boolean {
        return cardDetail.isSame(otherCardDetail)
    }

    /**
     * Uses the same null rule as isSameActionDetail and hands the both-present case to
     * CardIllustrationDetail.isSame.
     */
    private fun isSameIllustrationDetail(
        cardIllustrationDetail: CardIllustrationDetail?,
        otherCardIllustrationDetail: CardIllustrationDetail?
    ): Boolean {
        return (cardIllustrationDetail == null && otherCardIllustrationDetail == null) ||
                (cardIllustrationDetail != null && otherCardIllustrationDetail != null &&
                        cardIllustrationDetail.isSame(otherCardIllustrationDetail))
    }

    /**
     * Uses the same null rule for the optional report; both present defers to CardReport.isSame.
     */
    private fun isSameCardReport(cardReport: CardReport?, otherCardReport: CardReport?): Boolean {
        return (cardReport == null && otherCardReport == null) ||
                (cardReport != null && otherCardReport != null && cardReport.isSame(otherCardReport))
    }

    /**
     * Compares only the inner discoverMoreCard; the wrapper's own cardContext is never checked
     * here, so wrappers that differ only in that context still match.
     */
    private fun isSameDiscoverMoreCard(
        otherDiscoverMoreCardWithContext: ChangedDiscoverMoreCardWithContext?
    ): Boolean {
        val discoverMoreCard = discoverMoreCardWithContext?.discoverMoreCard
        val othersDiscoverMoreCard = otherDiscoverMoreCardWithContext?.discoverMoreCard
        if (discoverMoreCard == null && othersDiscoverMoreCard == null) {
            return true
        }
        if (discoverMoreCard == null || othersDiscoverMoreCard == null) {
            return false
        }
        if (!discoverMoreCard.cardContext.isSameCard(othersDiscoverMoreCard.cardContext)) {
            return false
        }
        if (discoverMoreCard.featureTitle != othersDiscoverMoreCard.featureTitle) {
            return false
        }
        if (!isSameCardDetail(discoverMoreCard.cardDetail, othersDiscoverMoreCard.cardDetail)) {
            return false
        }
        return isSameActionDetail(
            discoverMoreCard.cardActionDetailWithCaption,
            othersDiscoverMoreCard.cardActionDetailWithCaption
        )
    }

    /**
     * Checks context, illustration, category, CTA indicator and action state in order; category
     * and action state use ==, so their own equality decides.
     */
    private fun isSameFeatureCard(featureCard: FeatureCard?, otherFeatureCard: FeatureCard?): Boolean {
        if (featureCard == null && otherFeatureCard == null) {
            return true
        }
        if (featureCard == null || otherFeatureCard == null) {
            return false
        }
        if (!featureCard.cardContext.isSameCard(otherFeatureCard.cardContext)) {
            return false
        }
        if (!isSameIllustrationDetail(
                featureCard.cardIllustrationDetail, otherFeatureCard.cardIllustrationDetail)) {
            return false
        }
        if (featureCard.category != otherFeatureCard.category) {
            return false
        }
        if (!featureCard.uiCTAIndicator.isSame(otherFeatureCard.uiCTAIndicator)) {
            return false
        }
        return featureCard.featureCardActionState == otherFeatureCard.featureCardActionState
    }

    /**
     * Lists match only with equal length and equal elements at each index, so the same cards in
     * another order count as changed; for example [A, B] against [B, A] fails at index 0.
     */
    private fun isSameFeatureCardList(otherFeatureCardsWithContext: List<ChangedFeatureCardWithContext>?): Boolean {
        val localFeatureCardsWithContext = this.featureCardsWithContext
        if (localFeatureCardsWithContext == null && otherFeatureCardsWithContext == null) {
            return true
        }
        if (localFeatureCardsWithContext == null || otherFeatureCardsWithContext == null) {
            return false
        }
        if (localFeatureCardsWithContext.size != otherFeatureCardsWithContext.size) {
            return false
        }
        // Checks both the wrapper context and the inner card, so entries whose featureCard is null
        // on both sides still match when their contexts agree.
        for ((index, featureCardWithContext) in localFeatureCardsWithContext.withIndex()) {
            val otherFeatureCardWithContext = otherFeatureCardsWithContext[index]
            if (!featureCardWithContext.cardContext.isSameCard(otherFeatureCardWithContext.cardContext)) {
                return false
            }
            if (!isSameFeatureCard(
                    featureCardWithContext.featureCard, otherFeatureCardWithContext.featureCard)) {
                return false
            }

        }
        return true
    }

    /**
     * Walks the protection menu card through every compared field, ending with the optional
     * indicator icon, and returns false at the first mismatch.
     */
    private fun isSameProtectionMenuCard(
        otherProtectionCard: ChangedProtectionMenuCardWithContext?
    ): Boolean {

        val retVal: Boolean
        val protectionMenuCard: ProtectionMenuCard? = protectionMenuCardWithContext?.protectionMenuCard
        val othersProtectionMenuCard: ProtectionMenuCard? = otherProtectionCard?.protectionMenuCard
        if (protectionMenuCard == null && othersProtectionMenuCard == null) {
            return true
        }
        if (protectionMenuCard == null || othersProtectionMenuCard == null) {
            return false
        }
        if (!protectionMenuCard.cardContext.isSameCard(othersProtectionMenuCard.cardContext)) {
            return false
        }
        if (!isSameCardDetail(
                protectionMenuCard.cardDetail, othersProtectionMenuCard.cardDetail)) {
            return false
        }
        if (!isSameIllustrationDetail(
                protectionMenuCard.cardIllustrationDetail,
                othersProtectionMenuCard.cardIllustrationDetail)) {
            return false
        }
        if (protectionMenuCard.protectionCardType != othersProtectionMenuCard.protectionCardType) {
            return false
        }
        if (!isSameCardReport(
                protectionMenuCard.cardReport, othersProtectionMenuCard.cardReport)) {
            return false
        }
        if (!isSameActionDetail(
                protectionMenuCard.cardActionDetailWithCaption,
                othersProtectionMenuCard.cardActionDetailWithCaption)) {
            return false
        }
        if (!protectionMenuCard.uiCTAIndicator.isSame(othersProtectionMenuCard.uiCTAIndicator)) {
            return false
        }
        val indicatorIcon = protectionMenuCard.indicatorIcon
        // Two missing icons match, and a missing icon here against a present one fails; if this
        // side has an icon, its isSame decides against the other icon, which may be null.
        retVal = if (indicatorIcon == null &&
            othersProtectionMenuCard.indicatorIcon == null) {
            true
        } else {
            indicatorIcon != null &&
                    indicatorIcon.isSame(othersProtectionMenuCard.indicatorIcon)
        }
        return retVal
    }

    /**
     * Follows the discover-more pattern: it checks only the inner card's context, detail, action
     * detail and CTA indicator, not the wrapper context.
     */
    private fun isSameUpdateProtectionCard(
        otherUpdateProtectionCardWithContext: ChangedUpdateProtectionCardWithContext?
    ): Boolean {
        val updateProtectionCard = updateProtectionCardWithContext?.updateProtectionCard
        val otherUpdateProtectionCard = otherUpdateProtectionCardWithContext?.updateProtectionCard
        if (updateProtectionCard == null && otherUpdateProtectionCard == null) {
            return true
        }
        if (updateProtectionCard == null || otherUpdateProtectionCard == null) {
            return false
        }
        if (!updateProtectionCard.cardContext.isSameCard(otherUpdateProtectionCard.cardContext)) {
            return false
        }
        if (!isSameCardDetail(updateProtectionCard.cardDetail, otherUpdateProtectionCard.cardDetail)) {
            return false
        }
        if (!isSameActionDetail(
                updateProtectionCard.cardActionDetailWithCaption,
                otherUpdateProtectionCard.cardActionDetailWithCaption)) {
            return false
        }
        return updateProtectionCard.uiCTAIndicator.isSame(otherUpdateProtectionCard.uiCTAIndicator)
    }

    // Keeps only the parts of other that differ from this card; unchanged parts become null.
    fun compare(other: ChangedFeatureCard?): ChangedFeatureCard {
        // A null other gives an all-null card whose isEmpty() is true, while isSame(null) returns
        // false for the same input.
        if (other == null) {
            return ChangedFeatureCard(null, null, null, null)
        }
        // Each differing section is taken from other, not from this, so the result holds the newer
        // values; if only the update-protection card differs, the result is (null, null, other's
        // update card, null).
        val pMenuCard =
            if (isSameProtectionMenuCard(other.protectionMenuCardWithContext))
                null
            else other.protectionMenuCardWithContext
        val uPCard =
            if (isSameUpdateProtectionCard(
                    other.updateProtectionCardWithContext)) null
            else other.updateProtectionCardWithContext
        val dMCard =
            if (isSameDiscoverMoreCard(other.discoverMoreCardWithContext)) null
            else other.discoverMoreCardWithContext
        val fCardList =
            if (isSameFeatureCardList(other.featureCardsWithContext)) null
            else other.featureCardsWithContext
        return ChangedFeatureCard(fCardList, pMenuCard, uPCard, dMCard)
    }

    /**
     * True for a compare result with no differences, or for any card built with all four sections
     * null.
     */
    fun isEmpty(): Boolean {
        return featureCardsWithContext == null &&
                protectionMenuCardWithContext == null &&
                updateProtectionCardWithContext == null &&
                discoverMoreCardWithContext == null
    }

    /**
     * A null other never matches; otherwise all four section checks must pass, and && stops at the
     * first one that fails.
     */
    fun isSame(other: ChangedFeatureCard?): Boolean {
        if (other == null) {
            return false
        }
        return isSameProtectionMenuCard(other.protectionMenuCardWithContext) &&
                isSameUpdateProtectionCard(other.updateProtectionCardWithContext) &&
                isSameDiscoverMoreCard(other.discoverMoreCardWithContext) &&
                isSameFeatureCardList(other.featureCardsWithContext)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("Changed->Facrd:[")
        // index counts only entries with a non-null featureCard, so commas fall between printed
        // ids only; entries [no card, A, B] print "A,B".
        var index = 0
        featureCardsWithContext?.let {
            for (featureCard in it) {
                if (featureCard.featureCard != null) {
                    if (index > 0) {
                        sb.append(',')
                    }
                    index++
                    sb.append(featureCard.featureCard.cardContext.cardId)
                }
            }
        }
        // Each flag reports whether the inner card is present, so a wrapper holding a null card
        // prints false.
        val hasProtectionCard = protectionMenuCardWithContext?.protectionMenuCard != null
        val hasUpdateProtectionCard = updateProtectionCardWithContext?.updateProtectionCard != null
        val hasDiscoverMoreCard = discoverMoreCardWithContext?.discoverMoreCard != null
        sb.append(
            "], hasProtection:[$hasProtectionCard]" +
                    ", hasUpdateProd:[$hasUpdateProtectionCard]" +
                    ", hasMore:[$hasDiscoverMoreCard]"
        )
        return sb.toString()
    }

}
